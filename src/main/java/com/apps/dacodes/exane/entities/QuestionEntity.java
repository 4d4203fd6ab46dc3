/*
 * Gson fills these fields from one question record of the API, matching each field to its
 * serialized key. There are no setters, so values come only from parsing. A key missing from the
 * JSON leaves its field null.
 */
package com.apps.dacodes.exane.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One question with its four options. correct is the one-based number of the right option (1 to
 * 4). image is null when the question has none.
 */
public class QuestionEntity {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("question")
    @Expose
    private String question;
    @SerializedName("one")
    @Expose
    private String one;
    @SerializedName("two")
    @Expose
    private String two;
    /**
     * This field is read from the JSON key "tree", so getThree returns whatever arrives under that
     * key.
     */
    @SerializedName("tree")
    @Expose
    private String three;
    @SerializedName("four")
    @Expose
    private String four;
    /**
     * The field is boxed: unboxing it into an int when the key was absent throws a
     * NullPointerException.
     */
    @SerializedName("correct")
    @Expose
    private Integer correct;
    @SerializedName("explanation")
    @Expose
    private String explanation;
    @SerializedName("image")
    @Expose
    private String image;

    public Integer getId() {
        return id;
    }

    public String getQuestion() {
        return question;
    }

    public String getOne() {
        return one;
    }

    public String getTwo() {
        return two;
    }

    public String getThree() {
        return three;
    }

    public String getFour() {
        return four;
    }

    public Integer getCorrect() {
        return correct;
    }

    public String getExplanation() {
        return explanation;
    }

    public String getImage() {
        return image;
    }
}
