package com.apps.dacodes.exane.models;

import com.apps.dacodes.exane.entities.UserEntity;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of signUp: "data" is the new user.
 */
public class UpdateProfileResponse {

    @SerializedName("data")
    private UserEntity data;
}
