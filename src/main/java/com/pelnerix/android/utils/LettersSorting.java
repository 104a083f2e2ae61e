/*
 * Orders LettersModel objects by the natural String order of their letter values.
 */
package com.pelnerix.android.utils;

import com.pelnerix.android.bean.LettersModel;

import java.util.Comparator;

public class LettersSorting implements Comparator<LettersModel> {
    @Override
    public int compare(LettersModel o1, LettersModel o2) {
        return o1.getLetter().compareTo(o2.getLetter());
    }
}
