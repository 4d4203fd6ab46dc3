package com.apps.dacodes.exane.models;

import com.apps.dacodes.exane.entities.ScoreEntity;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of updateScore: "data" is the score as stored.
 */
public class UpdateScoreResponse {

    @SerializedName("data")
    private ScoreEntity data;
}
