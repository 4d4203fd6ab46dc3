package com.apps.dacodes.exane.models;

import com.apps.dacodes.exane.entities.ScoreEntity;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of getScore: "data" is the array of stored scores.
 */
public class ScoreResponse {

    @SerializedName("data")
    private List<ScoreEntity> data;
}
