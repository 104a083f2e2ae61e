/*
 * Confirmation dialog built from dialog_untying: cancel only dismisses, while sure dismisses and
 * then runs the callback set through setSureOnclick, skipped when none is set.
 */
package com.pelnerix.android.custom.view;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.pelnerix.android.R;

/**
 * 确认弹窗（解绑、删除地址等）：取消只关闭，确定先关闭再回调 setSureOnclick 的动作。
 */
public class UntyingDialog extends Dialog {

    private SureOnclick sureOnclick;

    public UntyingDialog(Context context) {
        super(context);
        init();
    }

    private void init() {
        setContentView(R.layout.dialog_untying);
        // Transparent window background, so only the layout's own background shows around the
        // content.
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
        findViewById(R.id.tv_sure).setOnClickListener(v -> {
            dismiss();
            if (sureOnclick != null) {
                sureOnclick.sure();
            }
        });
    }

    /**
     * Can be called any time after construction, because init has already set the content view
     * that holds tv_content.
     */
    public void setContent(String content) {
        TextView textView = findViewById(R.id.tv_content);
        textView.setText(content);
    }

    public void setSureOnclick(SureOnclick sureOnclick) {
        this.sureOnclick = sureOnclick;
    }

    public interface SureOnclick {
        void sure();
    }
}
