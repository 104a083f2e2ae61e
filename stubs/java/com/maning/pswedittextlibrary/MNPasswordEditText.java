// Stand-in for MNPasswordEditText (com.maning.pswedittextlibrary.MNPasswordEditText): a numeric password
// EditText of at most 6 digits, usable in XML, that reports every change to its OnTextChangeListener
// with isComplete true once all 6 digits are in.
package com.maning.pswedittextlibrary;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

public class MNPasswordEditText extends EditText {

    private static final int MAX_LENGTH = 6;
    private OnTextChangeListener onTextChangeListener;

    public MNPasswordEditText(Context context) {
        this(context, null);
    }

    public MNPasswordEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Digits appear as an ordinary masked EditText line; the library instead draws its own box
        // or circle for each digit.
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(MAX_LENGTH)});
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (onTextChangeListener != null) {
                    onTextChangeListener.onTextChange(s.toString(), s.length() == MAX_LENGTH);
                }
            }
        });
    }

    public void setOnTextChangeListener(OnTextChangeListener onTextChangeListener) {
        this.onTextChangeListener = onTextChangeListener;
    }

    public interface OnTextChangeListener {
        void onTextChange(String text, boolean isComplete);
    }
}
