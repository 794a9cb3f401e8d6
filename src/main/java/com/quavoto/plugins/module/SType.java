/*
 * The kinds of ad a module plays.
 */
package com.quavoto.plugins.module;

public enum SType {
    Banner,
    Native,
    ScreenAd,
    Video
}
