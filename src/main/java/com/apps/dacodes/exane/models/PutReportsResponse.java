package com.apps.dacodes.exane.models;

import com.apps.dacodes.exane.entities.PointsEntity;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of putReports: "data" is the stored report, which has the same fields as a points entry.
 */
public class PutReportsResponse {

    @SerializedName("data")
    private PointsEntity data;
}
