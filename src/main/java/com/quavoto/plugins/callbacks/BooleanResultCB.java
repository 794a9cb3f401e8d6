/*
 * Answer of an ad, a wait or a load: true on success.
 */
package com.quavoto.plugins.callbacks;

public interface BooleanResultCB {
    void OnResult(boolean value);
}
