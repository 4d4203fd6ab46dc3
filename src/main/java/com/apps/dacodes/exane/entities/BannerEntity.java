package com.apps.dacodes.exane.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A promotional banner. url_img is a file name that PremiumFragment appends to its image base
 * address; url_promo is the full address the "Visitar sitio" button opens.
 */
public class BannerEntity {

    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("text")
    @Expose
    private String text;
    @SerializedName("url_img")
    @Expose
    private String urlImg;
    @SerializedName("url_promo")
    @Expose
    private String urlPromo;

    public String getTitle() {
        return title;
    }

    public String getText() {
        return text;
    }

    public String getUrlImg() {
        return urlImg;
    }

    public String getUrlPromo() {
        return urlPromo;
    }
}
