/*
 * Shows one free-take goods item, requested by the goodsId extra that intentToThis puts on the
 * intent. The ProductDetailBean reply fills the banner, the prices, the limit, the claimed count
 * and the HTML description shown in the WebView, and it also keeps the spec data. The claim button
 * sends freeBuy, and its EmptyBean reply either opens the spec dialog or goes straight to
 * ConfirmOrderActivity when the goods has no specs. Sharing follows the same path as the list
 * screen: popup, shareGoods, Glide bitmap, JPEG bytes no larger than Contants.IMAGE_SIZE where
 * possible, then shareMiniApp. onDestroy takes the WebView down before the base class runs.
 */
package com.pelnerix.android.activity.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.os.AsyncTask;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.pelnerix.android.R;
import com.pelnerix.android.base.BaseActivity;
import com.pelnerix.android.bean.EmptyBean;
import com.pelnerix.android.bean.home.ProductDetailBean;
import com.pelnerix.android.bean.home.ShareGoodsData;
import com.pelnerix.android.contant.Contants;
import com.pelnerix.android.contract.OnResponse;
import com.pelnerix.android.custom.view.CustomPopWindow;
import com.pelnerix.android.presenter.home.FreeTakeProductDetailPresenter;
import com.pelnerix.android.utils.Initializer.BannerInitializer;
import com.pelnerix.android.utils.Initializer.WebViewSettingsInitializer;
import com.pelnerix.android.utils.SkuUtil;
import com.pelnerix.android.utils.manager.WXShareManager;
import com.pelnerix.library.utils.ToastUtils;
import com.youth.banner.Banner;

import io.github.solbevel.skulibray.specSelect.SpecSelectFragment;
import io.github.solbevel.skulibray.specSelect.bean.SpecBean;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 免费拿商品详情
 */
public class FreeTakeProductDetailActivity extends BaseActivity<FreeTakeProductDetailPresenter> implements OnResponse {

    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.tv_product_name)
    TextView tv_product_name;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_old_price)
    TextView tv_old_price;
    @BindView(R.id.tv_limit)
    TextView tv_limit;
    @BindView(R.id.tv_free_people)
    TextView tv_free_people;
    @BindView(R.id.web_prodcut_detail)
    WebView webView;

    /**
     * Goods id from the intent; it is 0 when the extra is missing. It is used in every request and
     * in the order ids.
     */
    private int goodsId;
    /**
     * Null until the detail reply arrives; ShowDiaLog does nothing while it is null.
     */
    private ProductDetailBean productDetailBean;
    /**
     * Spec data built by SkuUtil.checkData from the detail reply and passed to the spec dialog.
     */
    SpecBean bean;
    /**
     * Kept in a field so the popup's click lambdas can dismiss it.
     */
    CustomPopWindow popwindow;
    WXShareManager shareManager;

    @Override
    public int getLayoutId() {
        return R.layout.activity_free_take_product_detail;
    }

    @Override
    public void init() {
        goBack();
        initWebview();
        //原价中划线
        tv_old_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        // The key must match the one used by intentToThis.
        goodsId = getIntent().getIntExtra("goodsId", 0);
        getPresenter().freeBuyDetial(goodsId + "", this);
        // Obtained here so that onPostExecute can use it when a share reply arrives.
        shareManager = WXShareManager.getInstance(FreeTakeProductDetailActivity.this);
    }

    /**
     * 分享与免费领取
     */
    @OnClick({R.id.rl_share, R.id.rl_take_free})
    public void onclick(View view) {
        // The share button opens the popup. The claim button sends freeBuy with the cached token,
        // and its EmptyBean reply leads to ShowDiaLog.
        switch (view.getId()) {
            case R.id.rl_share:
                //分享
                showPop();
                break;
            case R.id.rl_take_free:
                //立即领取
                getPresenter().freeBuy(getACache().getAsString("token"), goodsId + "", this);
                break;
            default:
                break;
        }
    }

    /**
     * Collects each goods_img entry's image_url in order; a goods with no images gives the banner
     * an empty list.
     */
    private void initBanner(ProductDetailBean data) {
        List<String> images = new ArrayList<>();
        images.clear();
        for (int i = 0; i < data.getGoods_img().size(); i++) {
            images.add(data.getGoods_img().get(i).getImage_url());
        }
        BannerInitializer.initBanner(banner, images);
    }

    /**
     * Applies the shared WebView settings, then turns zoom and its controls off.
     */
    private void initWebview() {
        WebViewSettingsInitializer.createWebView(webView);
        webView.getSettings().setBuiltInZoomControls(false);
        webView.getSettings().setSupportZoom(false);
        webView.getSettings().setDisplayZoomControls(false);
    }

    /**
     * The window is dimmed to 0.6 while the popup shows, and the dismiss listener restores it to
     * 1. Both share buttons close the popup and request share data for goodsId.
     */
    private void showPop() {
        //设置背景
        handleWindow(0.6f);
        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_invitation, null);
        popwindow = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(contentView)
                .size(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
                .setAnimationStyle(R.style.mypopwindow_anim_style)
                .setOnDissmissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        handleWindow(1f);
                    }
                })
                .create()
                .showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        //监听事件
        contentView.findViewById(R.id.tv_cancel).setOnClickListener(view -> popwindow.dissmiss());
        //分享到好友
        contentView.findViewById(R.id.tv_share_friend).setOnClickListener(view -> {
            popwindow.dissmiss();
            getPresenter().shareGoods(getACache().getAsString("token"), goodsId+"", this);
        });
        //分享到朋友圈
        contentView.findViewById(R.id.tv_tv_share_moment).setOnClickListener(view -> {
            popwindow.dissmiss();
            getPresenter().shareGoods(getACache().getAsString("token"), goodsId+"", this);
        });

    }

    /**
     * Sets the alpha of the whole activity window.
     */
    private void handleWindow(float alpha) {
        Window window = getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.alpha = alpha;
        window.setAttributes(wl);
    }

    @Override
    protected FreeTakeProductDetailPresenter createPresenter() {
        return new FreeTakeProductDetailPresenter();
    }

    /**
     * Puts goodsId under the key that init reads.
     */
    public static void intentToThis(Context context, int goodsId) {
        Intent intent = new Intent(context, FreeTakeProductDetailActivity.class)
                .putExtra("goodsId", goodsId);
        context.startActivity(intent);
    }

    /**
     * Goods without spec entries (ggdata null or empty) go straight to ConfirmOrderActivity. That
     * path passes an empty fourth argument and "1" as the fifth, where the dialog path passes the
     * chosen combination's id and count.
     */
    private void ShowDiaLog() {
        if (productDetailBean == null) {
            return;
        }
        if (productDetailBean.getGgdata() == null || productDetailBean.getGgdata().size() == 0) {
            List<Integer> list = new ArrayList<>();
            list.add(goodsId);
            // For example, goodsId 12 gives the JSON "[12]".
            String ids = new Gson().toJson(list);
            ConfirmOrderActivity.intentToThis(this, ids, 1, "", "1");
            return;
        }
        // Opens the spec dialog with the goods' original image and the bean from SkuUtil, and "2"
        // as the last argument. Images load through Glide with ic_logo as a placeholder, and
        // submitting a combination opens ConfirmOrderActivity with that combination's id and
        // quantity.
        SpecSelectFragment.showDialog(FreeTakeProductDetailActivity.this, productDetailBean.getGoods().getOriginal_img(), null, bean, "该规格已无库存！", 2)
                .setShowGoodImgListener((iv, imgUrl) -> Glide.with(FreeTakeProductDetailActivity.this)
                        .load(imgUrl)
                        .placeholder(R.mipmap.ic_logo)
                        .into(iv))
                .setSubmitSpecCombListener((combBean, num, statusRestoreList) -> {
                    List<Integer> list = new ArrayList<>();
                    list.add(goodsId);
                    String ids = new Gson().toJson(list);
                    ConfirmOrderActivity.intentToThis(FreeTakeProductDetailActivity.this, ids, 1, combBean.getId() + "", num + "");
                });
    }


    @Override
    public void success(Object response) {
        if (response instanceof ProductDetailBean) {
            initBanner((ProductDetailBean) response);
            // productDetailBean and bean are set here, so ShowDiaLog only works after this reply
            // has arrived.
            productDetailBean = (ProductDetailBean) response;
            bean = SkuUtil.checkData((ProductDetailBean) response);
            tv_price.setText("¥ " + ((ProductDetailBean) response).getGoods().getShop_price());
            tv_old_price.setText("¥ " + ((ProductDetailBean) response).getGoods().getMarket_price());
            tv_limit.setText("限量 | " + ((ProductDetailBean) response).getGoods().getStore_count() + "件");
            tv_free_people.setText(((ProductDetailBean) response).getGoods().getVirtual_sales_sum() + "人已领取");
            //设置富文本
            String head = "<head><style>" + "* {font-size:25px}{color:#000000;}img{max-width: 100%; width:100%; height: auto;}" + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, maximum-scale=1.0, user-scalable=0\"></head></style></head>";
            String resultStr = "<html>" + head + "<body>" + ((ProductDetailBean) response).getGoods().getGoods_content() + "</body></html>";
            webView.loadDataWithBaseURL(null, resultStr, "text/html", "utf-8", null);
        }
        // EmptyBean is the reply to freeBuy.
        if (response instanceof EmptyBean) {
            //弹出规格
            ShowDiaLog();
        }
        // The bitmap is fetched in doInBackground because Glide's get() blocks; a failed load
        // leaves it null.
        if (response instanceof ShareGoodsData) {
            //分享给好友
            new AsyncTask<Void, Void, Bitmap>() {
                @Override
                protected Bitmap doInBackground(Void... params) {
                    Bitmap bitmap = null;
                    try {

                        bitmap = Glide.with(FreeTakeProductDetailActivity.this)
                                .asBitmap()
                                .load(((ShareGoodsData) response).getImage())
                                .submit(360,480)
                                .get();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return bitmap;
                }
                @Override
                protected void onPostExecute(Bitmap bmp) {
                    //Bitmap转Byte
                    ByteArrayOutputStream output = new ByteArrayOutputStream();
                    // Stays empty when the bitmap is null, so shareMiniApp then receives zero
                    // bytes.
                    byte[] result = new byte[0];
                    if (bmp != null) {
                        bmp.compress(Bitmap.CompressFormat.JPEG, 100, output);
                        int options = 100;
                        // Each pass overwrites output, so the loop ends either at the first
                        // quality whose bytes fit within Contants.IMAGE_SIZE or after the
                        // quality-20 pass.
                        while (output.toByteArray().length > Contants.IMAGE_SIZE && options != 10) {
                            output.reset(); //清空baos
                            bmp.compress(Bitmap.CompressFormat.JPEG, options, output); //这里压缩options%，把压缩后的数据存放到baos中
                            options -= 10;
                        }
                        // Not recycled: Glide owns the bitmap and may hand it out again.
                        result = output.toByteArray();
                        try {
                            output.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    // Passes the reply's url, user name, path, title and description with the
                    // thumbnail bytes.
                    shareManager.shareMiniApp(((ShareGoodsData) response).getUrl(), ((ShareGoodsData) response).getUserName(),
                            ((ShareGoodsData) response).getPath(),
                            ((ShareGoodsData) response).getTitle(),
                            ((ShareGoodsData) response).getDescription(), result);
                }

            }.execute();


        }
    }

    /**
     * Shows the message only; no state is changed.
     */
    @Override
    public void fail(String message) {
        ToastUtils.showToast(this, message);
    }

    /**
     * Loads an empty page, clears history and detaches the WebView from its parent before
     * destroy(), because a WebView must leave the view tree before it is destroyed; the field is
     * then nulled, and all this happens before super.onDestroy.
     */
    @Override
    public void onDestroy() {
        if (webView != null) {
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            webView.clearHistory();
            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }
}
