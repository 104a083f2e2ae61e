package com.pelnerix.android.activity.mine;

import com.pelnerix.android.custom.view.EccChangeDialog;

/**
 * Holds five strings for later and passes them, plus the int from the dialog, to
 * commitAfterChange.
 */
public final class ECCExChangeCommitListener implements EccChangeDialog.EccChange {
    private final ECCExChangeMeibeiActivity activity;
    private final String value1;
    private final String value2;
    private final String value3;
    private final String value4;
    private final String value5;

    public ECCExChangeCommitListener(ECCExChangeMeibeiActivity activity, String value1, String value2, String value3, String value4, String value5) {
        this.activity = activity;
        this.value1 = value1;
        this.value2 = value2;
        this.value3 = value3;
        this.value4 = value4;
        this.value5 = value5;
    }

    @Override
    public final void change( int value) {
        // The dialog's int goes last, after the five stored strings in order.
        activity.commitAfterChange( value1,  value2,  value3,  value4, value5,  value);

    }
}
