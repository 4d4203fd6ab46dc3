/*
 * Gson model for a reply whose "data" field holds a list of PointsEntity; data stays null when
 * that field is absent.
 */
package com.apps.dacodes.exane.models;

import com.apps.dacodes.exane.entities.PointsEntity;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetPointsResponse {

    @SerializedName("data")
    private List<PointsEntity> data = null;

    public List<PointsEntity> getData() {
        return data;
    }

    public void setData(List<PointsEntity> data) {
        this.data = data;
    }

}
