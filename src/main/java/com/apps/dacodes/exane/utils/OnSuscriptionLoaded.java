/*
 * Callback fired when a subscription state is updated or when billing is unavailable.
 */
package com.apps.dacodes.exane.utils;

public interface OnSuscriptionLoaded {
    void suscriptionUpdated();

    void noBilling();
}
