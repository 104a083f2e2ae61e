// Stand-in for the pay-password dialog com.example.paydialogutil.PayDialog: a title, a line of content
// (e.g. the amount), a 6-digit password field reported to DialogListener.fillContent on each change,
// and up to three buttons (left, centre, right) shown when their text is not empty. It only collects
// input: it pays nothing.
package com.example.paydialogutil;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

public class PayDialog extends Dialog {

    private final TextView title;
    private final TextView content;
    private final TextView left;
    private final TextView center;
    private final TextView right;
    private DialogListener listener;

    public PayDialog(Context context) {
        super(context);
        int dp = (int) context.getResources().getDisplayMetrics().density;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xFFFFFFFF);
        root.setPadding(16 * dp, 16 * dp, 16 * dp, 16 * dp);
        title = new TextView(context);
        title.setTextSize(18);
        title.setGravity(Gravity.CENTER);
        root.addView(title);
        content = new TextView(context);
        content.setGravity(Gravity.CENTER);
        content.setPadding(0, 8 * dp, 0, 8 * dp);
        root.addView(content);
        EditText password = new EditText(context);
        password.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        password.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
        password.setGravity(Gravity.CENTER);
        password.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (listener != null) {
                    listener.fillContent(s.toString());
                }
            }
        });
        root.addView(password, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        LinearLayout buttons = new LinearLayout(context);
        left = button(buttons, () -> listener.leftBtn());
        center = button(buttons, () -> listener.centerBtn());
        right = button(buttons, () -> listener.rightBtn());
        root.addView(buttons);
        setContentView(root);
    }

    private TextView button(LinearLayout parent, Runnable click) {
        TextView button = new TextView(getContext());
        button.setGravity(Gravity.CENTER);
        int dp = (int) getContext().getResources().getDisplayMetrics().density;
        button.setPadding(0, 12 * dp, 0, 12 * dp);
        button.setOnClickListener(v -> {
            if (listener != null) {
                click.run();
            }
        });
        parent.addView(button, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return button;
    }

    /** 标题、内容、左/中/右按钮文字；按钮文字为空则不显示 */
    public PayDialog setText(String titleText, String contentText, String leftText, String centerText, String rightText) {
        title.setText(titleText);
        content.setText(contentText);
        showButton(left, leftText);
        showButton(center, centerText);
        showButton(right, rightText);
        return this;
    }

    private static void showButton(TextView button, String text) {
        button.setText(text);
        button.setVisibility(TextUtils.isEmpty(text) ? TextView.GONE : TextView.VISIBLE);
    }

    public void setListener(DialogListener listener) {
        this.listener = listener;
    }

    public interface DialogListener {
        void fillContent(String content);

        void leftBtn();

        void centerBtn();

        void rightBtn();
    }
}
