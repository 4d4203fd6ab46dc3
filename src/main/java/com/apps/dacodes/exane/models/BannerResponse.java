package com.apps.dacodes.exane.models;

import com.apps.dacodes.exane.entities.BannerEntity;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Holds the JSON "data" array of banners; it is null if the response omits it.
 */
public class BannerResponse {

    @SerializedName("data")
    private List<BannerEntity> data;

    public List<BannerEntity> getData() {
        return data;
    }
}
