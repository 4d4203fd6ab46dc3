package com.apps.dacodes.exane.models;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of postBilling. Nothing reads it, so "data" is kept as Gson's generic tree.
 */
public class PostBillingResponse {

    @SerializedName("data")
    private Object data;
}
