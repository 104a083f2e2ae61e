/*
 * Reads a code with the camera and uses it to open registration: a ZXingScannerView fills the
 * screen, gets this activity as result handler and starts the camera in onResume, and stops it in
 * onPause. handleResult ignores a scan while the cached isLogin flag is set, finishes on empty
 * text, and otherwise resets the cache and passes the text after the last '=' to RegisterActivity.
 */
package com.pelnerix.android.activity.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.google.zxing.Result;
import com.gyf.immersionbar.ImmersionBar;
import com.pelnerix.android.activity.login.RegisterActivity;
import com.pelnerix.library.utils.ACache;
import com.pelnerix.library.utils.ToastUtils;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

public class ScannerActivity extends Activity implements ZXingScannerView.ResultHandler {

    private static final String TAG = "ScannerActivity";

    private ZXingScannerView mScannerView;

    @Override
    public void onCreate(Bundle state) {
        super.onCreate(state);
        mScannerView = new ZXingScannerView(this);   // Programmatically initialize the scanner view
        setContentView(mScannerView);                // Set the scanner view as the content view
        //重置 状态栏沉浸模式
        ImmersionBar.with(this)
                .reset()
                .init();
    }

    @Override
    public void onResume() {
        super.onResume();
        mScannerView.setResultHandler(this); // Register ourselves as a handler for scan results.
        mScannerView.startCamera();          // Start camera on resume
    }

    @Override
    public void onPause() {
        super.onPause();
        mScannerView.stopCamera();           // Stop camera on pause
    }

    @Override
    public void handleResult(Result rawResult) {
        Log.v(TAG, rawResult.getText()); // Prints scan results
        Log.v(TAG, rawResult.getBarcodeFormat().toString()); // Prints the scan format (qrcode, pdf417 etc.)
        ACache aCache = ACache.get(this);
        if (!TextUtils.isEmpty(aCache.getAsString("isLogin"))) {
            ToastUtils.showToast(this, "您已登录，无需再次扫描");
            return;
        }
        if (TextUtils.isEmpty(rawResult.getText())) {
            finish();
            return;
        }
        try {
            // The value is the last '='-separated piece: "x=y=abc" gives "abc", and text without
            // '=' is used whole.
            String[] strlist = rawResult.getText().split("=");
            // The cache is wiped, then only isFirst and privacy are set back to "1".
            aCache.clear();
            aCache.put("isFirst","1");
            aCache.put("privacy","1");
            finish();
            RegisterActivity.intentToThis(this, strlist[strlist.length - 1]);
        } catch (Exception e) {
            // Text made only of '=' splits to an empty array, so index -1 throws and lands here,
            // with the cache already reset.
            finish();
        }
    }

    public static void intentToThis(Context context) {
        Intent intent = new Intent(context, ScannerActivity.class);
        context.startActivity(intent);
    }
}
