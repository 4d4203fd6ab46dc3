package com.apps.dacodes.exane.models;

import com.apps.dacodes.exane.entities.PointsEntity;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of putPoints: "data" is the stored entry.
 */
public class PointsResponse {

    @SerializedName("data")
    private PointsEntity data;
}
