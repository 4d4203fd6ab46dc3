/*
 * Gson model for a reply whose "data" field holds a list of QuestionEntity; getData returns null
 * if the field is missing.
 */
package com.apps.dacodes.exane.models;

import com.apps.dacodes.exane.entities.QuestionEntity;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class QuestionsResponse {


    @SerializedName("data")
    private List<QuestionEntity> data ;

    public List<QuestionEntity> getData() {
        return data;
    }

    public void setData(List<QuestionEntity> data) {
        this.data = data;
    }


}
