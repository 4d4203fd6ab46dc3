package com.apps.dacodes.exane.models;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of getBilling. Nothing reads it yet, so "data" is kept as Gson's generic tree.
 */
public class BillingResponse {

    @SerializedName("data")
    private Object data;
}
