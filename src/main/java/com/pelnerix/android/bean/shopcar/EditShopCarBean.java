/*
 * Holds a single integer mood value behind a getter and setter.
 */
package com.pelnerix.android.bean.shopcar;

public class EditShopCarBean {

    private int mood;

    public int getMood() {
        return mood;
    }

    public void setMood(int mood) {
        this.mood = mood;
    }
}
