/*
 * Answer given as text: "0" for a played ad, an open id for a login, an error text otherwise.
 */
package com.quavoto.plugins.callbacks;

public interface StringResultCB {
    void OnResult(String value);
}
