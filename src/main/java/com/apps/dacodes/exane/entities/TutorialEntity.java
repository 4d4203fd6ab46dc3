package com.apps.dacodes.exane.entities;

/**
 * One tutorial page: header, body and the drawable shown with them. Set once in the constructor.
 */
public class TutorialEntity {

    private String textHeader;
    private String textBody;
    private int imageResource;

    public TutorialEntity(String textHeader, String textBody, int imageResource) {
        this.textHeader = textHeader;
        this.textBody = textBody;
        this.imageResource = imageResource;
    }

    public String getTextHeader() {
        return textHeader;
    }

    public String getTextBody() {
        return textBody;
    }

    public int getImageResource() {
        return imageResource;
    }
}
