/*
 * Shows a dialog that only its two buttons can close, with a fixed text in which two character
 * ranges are clickable spans. The constructor builds it through init(). Both button handlers call
 * the registered ArgeeClick without a check, so setArgeeClick must be called before either button
 * is tapped. Each button dismisses the dialog first and then calls agress or refues.
 */
package com.pelnerix.android.custom.view;

import android.app.Dialog;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.pelnerix.android.R;

/**
 * 隐私政策
 */
public class PrivacyPolicyDialog extends Dialog {

    private Context context;
    ArgeeClick click;

    public PrivacyPolicyDialog(Context context) {
        super(context);
        this.context = context;
        init();
    }

    private void init() {
        setContentView(R.layout.dialog_privacy_policy);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // The back key and outside touches no longer close the dialog, so the user must pick one
        // of the two buttons.
        setCancelable(false);
        findViewById(R.id.tv_yes).setOnClickListener(view -> {
            dismiss();
            click.agress();
        });
        findViewById(R.id.tv_no).setOnClickListener(view -> {
            dismiss();
            click.refues();
        });
        setText();
    }

    private void setText() {
        //设置内容里面的单击事件
        TextView tv = ((TextView) findViewById(R.id.content));
        String content = "请你务必审慎阅读，充分理解\"用户协议\"和\"隐私政策\"各条款，包括但不限于：为了向你提供即时通讯，内容分享等服务，我们需要收集你的设备信息，操作日志等个人信息，你可以在\"设置\"中查看、变更、删除个人信息并管理你的授权。\n你可阅读《用户协议》和《隐私政策》了解详细信息。如你同意请点击\"同意\"开始接受我们的服务。";
        SpannableString spannableString = new SpannableString(content);
        WebClickableSpan agreementSpan = new WebClickableSpan(context, "#3a76ed", 1);
        WebClickableSpan privacySpan = new WebClickableSpan(context, "#3a76ed", 2);
        // The span ranges are fixed character indices into content, so any edit to the text before
        // them changes which characters become links.
        spannableString.setSpan(agreementSpan, 113, 119, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(privacySpan, 120, 126, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the TextView would not pass taps on to the spans.
        tv.setMovementMethod(LinkMovementMethod.getInstance());
        tv.setHighlightColor(ContextCompat.getColor(context, android.R.color.transparent));
        tv.setText(spannableString);
    }

    public void setArgeeClick(ArgeeClick click) {
        this.click = click;
    }

    public interface ArgeeClick {
        void agress();

        void refues();
    }

}
