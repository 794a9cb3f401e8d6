/*
 * Stand-in for the AnyThink SDK's description of a shown ad; the placement id is all it holds.
 */
package com.anythink.core.api;

public class ATAdInfo {
    public final String placementId;

    public ATAdInfo(String placementId) {
        this.placementId = placementId;
    }
}
