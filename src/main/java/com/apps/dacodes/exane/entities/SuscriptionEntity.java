package com.apps.dacodes.exane.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A subscription offered by the API. serial is the store SKU id, for example "premium_mensual_01".
 */
public class SuscriptionEntity {

    @SerializedName("serial")
    @Expose
    private String serial;

    public String getSerial() {
        return serial;
    }
}
