package com.apps.dacodes.exane.entities;

/**
 * One FAQ entry. collapsed starts true: FaqAdapter opens an item whose flag is true and flips it
 * on every click. hasButton marks the entry that shows the buy button.
 */
public class FaqEntitity {

    private String question;
    private String answer;
    private boolean collapsed = true;
    private boolean hasButton;

    public FaqEntitity(String question, String answer) {
        this.question = question;
        this.answer = answer;
    }

    public String getQuestion() {
        return question;
    }

    public String getAnswer() {
        return answer;
    }

    public boolean isCollapsed() {
        return collapsed;
    }

    public void setCollapsed(boolean collapsed) {
        this.collapsed = collapsed;
    }

    public boolean isHasButton() {
        return hasButton;
    }

    public void setHasButton(boolean hasButton) {
        this.hasButton = hasButton;
    }
}
