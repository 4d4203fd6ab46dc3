/*
 * Immutable holder for one site entry, pairing a display name, an address string, an int image
 * value and a WEBTAGS tag; the constructor takes the name before the address.
 */
package com.apps.dacodes.exane.entities;

public class WebSitesEntity {

    /**
     * Fixed tags let callers branch on an entry without comparing its strings.
     */
    public enum WEBTAGS{
        FACEBOOK_ENARM,
        FACEBOOK_MASTERMED,
        INSTAGRAM_MASTERMED,
        WHATSAPP,
        BLOG_ENARM,
        YOUTUBE,
        WEB_MASTERMED
    }

    private String WebSite;
    private int image;
    private WEBTAGS id;
    private String name;

    public WebSitesEntity(String name,String webSite, int image, WEBTAGS id) {
        WebSite = webSite;
        this.image = image;
        this.id = id;
        this.name = name;
    }

    public String getWebSite() {
        return WebSite;
    }

    public int getImage() {
        return image;
    }

    public WEBTAGS getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
