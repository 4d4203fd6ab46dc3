/*
 * Gson data holder for one score record: each field is filled from the JSON key named in its
 * @SerializedName, so a snake_case key such as start_day lands in startDay, and the getters and
 * setters only read and write those fields. All fields are boxed Integer, so a key missing from
 * the JSON leaves the field null rather than 0.
 */
package com.apps.dacodes.exane.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ScoreEntity {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("score")
    @Expose
    private Integer score;
    @SerializedName("type")
    @Expose
    private Integer type;
    @SerializedName("meta")
    @Expose
    private Integer meta;
    @SerializedName("racha")
    @Expose
    private Integer racha;
    @SerializedName("days")
    @Expose
    private Integer days;
    @SerializedName("start_day")
    @Expose
    private Integer startDay;
    @SerializedName("total_correctas")
    @Expose
    private Integer totalCorrectas;
    @SerializedName("last_day")
    @Expose
    private Integer lastDay;
    @SerializedName("user")
    @Expose
    private Integer user;

    public ScoreEntity() {
    }


    /**
     * Getters return the boxed value as stored; assigning a null result to an int unboxes it and
     * throws NullPointerException.
     */
    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getScore() {
        return score;
    }

    public void setScore(Integer score) {
        this.score = score;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public Integer getMeta() {
        return meta;
    }

    public void setMeta(Integer meta) {
        this.meta = meta;
    }

    public Integer getRacha() {
        return racha;
    }

    public void setRacha(Integer racha) {
        this.racha = racha;
    }

    public Integer getDays() {
        return days;
    }

    public void setDays(Integer days) {
        this.days = days;
    }

    public Integer getStartDay() {
        return startDay;
    }

    public void setStartDay(Integer startDay) {
        this.startDay = startDay;
    }

    public Integer getTotalCorrectas() {
        return totalCorrectas;
    }

    public void setTotalCorrectas(Integer totalCorrectas) {
        this.totalCorrectas = totalCorrectas;
    }

    public Integer getLastDay() {
        return lastDay;
    }

    public void setLastDay(Integer lastDay) {
        this.lastDay = lastDay;
    }

    public Integer getUser() {
        return user;
    }

    public void setUser(Integer user) {
        this.user = user;
    }

}
