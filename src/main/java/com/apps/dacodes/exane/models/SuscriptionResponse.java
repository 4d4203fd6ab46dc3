/*
 * Gson model for a reply whose "data" field holds a list of SuscriptionEntity; getData returns
 * null if the field is missing.
 */
package com.apps.dacodes.exane.models;

import com.apps.dacodes.exane.entities.SuscriptionEntity;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SuscriptionResponse {

    @SerializedName("data")
    private List<SuscriptionEntity> data;

    public List<SuscriptionEntity> getData() {
        return data;
    }

    public void setData(List<SuscriptionEntity> data) {
        this.data = data;
    }

}
