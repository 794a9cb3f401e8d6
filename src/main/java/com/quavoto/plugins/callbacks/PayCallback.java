/*
 * Outcome of a payment, or of a check of earlier payments, for one payment id.
 */
package com.quavoto.plugins.callbacks;

public interface PayCallback {
    void success(int paymentId);

    void fail(int paymentId, String message);

    void cancel(int paymentId);
}
