/*
 * Shows the user's own QR card. On start it styles the status bar and title, then asks the
 * presenter for the code data with the cached token. The answer in success fills the avatar,
 * nickname and ID and draws the QR bitmap from the returned code string; fail only shows a toast.
 */
package com.pelnerix.android.activity.mine;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.pelnerix.android.R;
import com.pelnerix.android.base.BaseActivity;
import com.pelnerix.android.bean.mine.MyQrCode;
import com.pelnerix.android.contract.OnResponse;
import com.pelnerix.android.presenter.mine.QrCodePresenter;
import com.pelnerix.android.utils.QRCodeUtils;
import com.pelnerix.android.utils.manager.ImageLoaderManager;
import com.pelnerix.library.utils.ToastUtils;

public class MyQRCodeActivity extends BaseActivity<QrCodePresenter> implements OnResponse {

    @BindView(R.id.iv_head)
    ImageView iv_head;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_id)
    TextView tv_id;
    @BindView(R.id.iv_qrcode)
    ImageView iv_qrcode;
    @BindView(R.id.rl_title)
    RelativeLayout rl_title;

    public int getLayoutId() {
        return R.layout.activity_qrcode;
    }

    public void init() {
        goBack();
        setTitle("我的二维码");
        ImmersionBar.with(this)
                .fitsSystemWindows(true)//使用该属性,必须指定状态栏颜色
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .statusBarColor(R.color.FAFAFA)
                .init();

        // Gives the title bar the same color as the status bar set just above, so the two read as
        // one header.
        rl_title.setBackgroundColor(ContextCompat.getColor(this,R.color.FAFAFA));
        getPresenter().getQrCode(getACache().getAsString("token"),this);
    }

    public static void intentToThis(Context context){
        Intent intent = new Intent(context, MyQRCodeActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected QrCodePresenter createPresenter() {
        return new QrCodePresenter();
    }

    @Override
    public void success(Object object) {
        if (object instanceof MyQrCode){
            ImageLoaderManager.loadCircleImage(this,((MyQrCode) object).getUserInfo().getHead_pic(),iv_head);
            // Prefixing "" turns the value into a String, so a null nickname appears as the text
            // "null".
            tv_name.setText(""+((MyQrCode) object).getUserInfo().getNickname());
            tv_id.setText("ID:"+((MyQrCode) object).getData());
            try{
                // The bitmap is a square whose side is the dp_250 dimension converted to pixels
                // and truncated to int; the string arguments pass unchanged to QRCodeUtils.
                Bitmap qrCode = QRCodeUtils.createQRCodeBitmap(((MyQrCode) object).getCodeimg(), (int) getResources().getDimension(R.dimen.dp_250), (int) getResources().getDimension(R.dimen.dp_250), "UTF-8", "H", "1",
                        Color.BLACK, Color.WHITE);
                iv_qrcode.setImageBitmap(qrCode);
            }catch (Exception e){
                // If building the bitmap throws, the screen closes instead of showing a blank
                // code.
                finish();
            }
        }
    }

    @Override
    public void fail(String msg) {
        ToastUtils.showToast(this,msg);
    }
}
