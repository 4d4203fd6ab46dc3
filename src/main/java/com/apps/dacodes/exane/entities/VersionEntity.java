package com.apps.dacodes.exane.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of api/version_app/, not wrapped in "data".
 */
public class VersionEntity {

    @SerializedName("version")
    @Expose
    private String version;
}
