package com.apps.dacodes.exane.models;

import com.apps.dacodes.exane.entities.UserEntity;
import com.google.gson.annotations.SerializedName;

/**
 * Log-in reply: "data" holds the logged-in user. It is null if the key is absent.
 */
public class LogInResponse {

    @SerializedName("data")
    private UserEntity data;

    public UserEntity getData() {
        return data;
    }
}
