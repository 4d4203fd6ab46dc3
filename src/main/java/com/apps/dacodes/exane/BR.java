/*
 * Lists data binding variable ids; only _all exists, numbered 0.
 */
package com.apps.dacodes.exane;

public class BR {
    public static final int _all = 0;
}
