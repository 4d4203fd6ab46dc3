package com.apps.dacodes.exane.models;

import java.io.Serializable;

/**
 * A question passed to QuestionActivity as an intent extra. texts holds the question first, then
 * its options; correct is the one-based number of the right option.
 */
public class Questions implements Serializable {

    private String[] texts;
    private int correct;

    public Questions(String[] texts, int correct) {
        this.texts = texts;
        this.correct = correct;
    }
}
