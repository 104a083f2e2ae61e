/*
 * Shows a non-cancelable status dialog whose image and text are set by the caller; the finish
 * button is the only control in this code that closes it.
 */
package com.pelnerix.android.custom.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.pelnerix.android.R;

public class MotifiyStatusDialog extends Dialog {
    public MotifiyStatusDialog(Context context) {
        super(context);
        init();
    }

    private void init(){
        setContentView(R.layout.dialog_motifiy_status);
        setCancelable(false);
        findViewById(R.id.tv_finish).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void setBgImage(int bgImage){
        // Sets the image as the view's background rather than its source, taking a drawable
        // resource id.
        findViewById(R.id.iv_status).setBackgroundResource(bgImage);
    }

    public void setTitle(String title){
        TextView textView = findViewById(R.id.txt2);
        textView.setText(title);
    }
}
