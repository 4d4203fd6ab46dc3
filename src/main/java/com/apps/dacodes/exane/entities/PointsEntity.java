package com.apps.dacodes.exane.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A stored points or report entry: the four fields putPoints and putReports send, plus its id.
 */
public class PointsEntity {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("user")
    @Expose
    private Integer user;
    @SerializedName("question")
    @Expose
    private Integer question;
    @SerializedName("text")
    @Expose
    private String text;
    @SerializedName("answer")
    @Expose
    private Integer answer;
}
