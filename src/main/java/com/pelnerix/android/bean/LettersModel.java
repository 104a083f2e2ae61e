/*
 * Mutable name and letter pair with plain getters and setters; both are null until set.
 */
package com.pelnerix.android.bean;

/**
 * 城市列表的一项：城市名和它拼音的首字母
 */
public class LettersModel {

    private String name;
    private String letter;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLetter() {
        return letter;
    }

    public void setLetter(String letter) {
        this.letter = letter;
    }
}
