/*
 * Shows one product: init reads goodsId from the launching intent and asks ProductDetailPresenter
 * for its detail with the cached token, and every presenter reply comes back through success or
 * fail. success branches on the reply's type: a ProductDetailBean fills the banner, price, reward
 * line, shop block, HTML description, collect icon and spec data; an EmptyBean confirms an
 * add-to-cart; an AddCollectStatus flips the collect icon. productDetailBean stays null until that
 * first reply, and each click path that reads it returns early before then. The cart and buy
 * buttons go through ShowDiaLog, which acts at once for products without spec data and otherwise
 * opens a spec picker.
 */
package com.pelnerix.android.activity.home;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.pelnerix.android.MainActivity;
import com.pelnerix.android.R;
import com.pelnerix.android.activity.login.LoginActivity;
import com.pelnerix.android.adapter.HorizontalProductDetailAdapter;
import com.pelnerix.android.adapter.SimpleProductGridAdapter;
import com.pelnerix.android.base.BaseActivity;
import com.pelnerix.android.bean.EmptyBean;
import com.pelnerix.android.bean.home.AddCollectStatus;
import com.pelnerix.android.bean.home.ProductDetailBean;
import com.pelnerix.android.contract.OnResponse;
import com.pelnerix.android.custom.view.CustomPopWindow;
import com.pelnerix.android.presenter.home.ProductDetailPresenter;
import com.pelnerix.android.utils.FastClick;
import com.pelnerix.android.utils.Initializer.BannerInitializer;
import com.pelnerix.android.utils.Initializer.WebViewSettingsInitializer;
import com.pelnerix.android.utils.SkuUtil;
import com.pelnerix.android.utils.manager.ImageLoaderManager;
import com.pelnerix.library.utils.ACache;
import com.pelnerix.library.utils.ActivityManager;
import com.pelnerix.library.utils.ToastUtils;
import com.youth.banner.Banner;

import io.github.solbevel.skulibray.specSelect.SpecSelectFragment;
import io.github.solbevel.skulibray.specSelect.bean.SpecBean;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Description:商品详情
 */
public class ProductDetailActivity extends BaseActivity<ProductDetailPresenter> implements OnResponse {

    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_shop_name)
    TextView tv_shop_name;
    @BindView(R.id.tv_shop_content)
    TextView tv_shop_content;
    @BindView(R.id.web_prodcut_detail)
    WebView webView;
    @BindView(R.id.iv_shop_img)
    ImageView iv_shop_img;
    @BindView(R.id.rv_recommend_product)
    RecyclerView rv_recommend_product;
    @BindView(R.id.rv_horizontal_product)
    RecyclerView rv_horizontal_product;
    @BindView(R.id.tv_collect)
    TextView tv_collect;
    @BindView(R.id.tv_give_meibei)
    TextView tv_give_meibei;

    int goodsId;  //商品ID
    /**
     * Multiplier for the reward line in success, taken from the intent extra "count"; it stays 1
     * when the extra is absent, as with the one- and two-argument intentToThis.
     */
    int MLZ_count = 1;
    HorizontalProductDetailAdapter horizontalProductDetailAdapter;  //横向商品列表
    /**
     * Built by SkuUtil.checkData in success only when ggdata is non-null, then handed to the spec
     * picker; ShowDiaLog opens the picker only when ggdata has entries, so bean is set by then.
     */
    SpecBean bean;  //多规格数据

    /**
     * Detail from the ProductDetailBean reply, null until it arrives; the collect branch of
     * success updates its sc flag in place.
     */
    private ProductDetailBean productDetailBean;

    SimpleProductGridAdapter gridAdapter;   //推荐商品列表
    ACache aCache;
    CustomPopWindow popwindow;

    @Override
    public int getLayoutId() {
        return R.layout.activity_prodcut_detail;
    }

    @Override
    public void init() {
        goBack();
        aCache = ACache.get(this);
        // A missing extra gives 0, which is still sent to the presenter; the no-argument
        // intentToThis launches this way.
        goodsId = getIntent().getIntExtra("goodsId", 0);
        getPresenter().getProductDetail(aCache.getAsString("token"), goodsId, this);
        initWebview();
        MLZ_count = getIntent().getIntExtra("count", 1);
    }

    /**
     * 点击事件
     *
     * @param view
     */
    @OnClick({R.id.rl_search, R.id.rl_shop_car, R.id.rl_choose, R.id.tv_add_shopcar, R.id.tv_buy, R.id.tv_call_shop, R.id.tv_collect, R.id.tv_go_shop, R.id.tv_shop})
    public void onclick(View view) {
        // Drops the tap when FastClick.isFastClick() returns true, so rapid repeat taps it reports
        // do not open two screens or send two requests.
        if (FastClick.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_shop:
            case R.id.tv_go_shop:
                if (productDetailBean == null) return;
                ShopDetailActivity.intentToThis(this, productDetailBean.getGoodsOffer().getShopInfo().getShop_id());
                break;
            case R.id.tv_collect:   //收藏
                // Sends the token and goodsId; the icon changes later, when the AddCollectStatus
                // reply reaches success.
                getPresenter().addCollect(getACache().getAsString("token"), goodsId, this);
                break;
            case R.id.rl_search:    //搜索
                SearchActivity.intentToThis(this);
                break;

            case R.id.tv_call_shop: //打电话给商家
                if (productDetailBean == null) return;
                String phone = productDetailBean.getGoodsOffer().getShopInfo().getShop_phone();
                if (TextUtils.isEmpty(phone)) {
                    return;
                }
                // ACTION_DIAL opens the dialer with the number filled in and leaves placing the
                // call to the user, so no call permission is needed.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:" + phone);
                intent.setData(data);
                startActivity(intent);
                break;
            case R.id.rl_shop_car:  //浏览购物车
                // ActivityManager.finishBesidesActivity is given MainActivity as the one to keep
                // before MainActivity is started with to_shopcar = 1.
                ActivityManager.finishBesidesActivity(MainActivity.class);
                startActivity(new Intent(this, MainActivity.class).putExtra("to_shopcar", 1));

                break;
            case R.id.rl_choose:    //选择购买类型，参数，数量
                buy_type = 0;   //默认点的是加入购物车
                if (productDetailBean == null) return;
                // Unlike tv_buy and tv_add_shopcar, this entry refuses a product with no spec data
                // and shows a toast; those two let ShowDiaLog act directly with quantity 1.
                if (productDetailBean.getGgdata() == null || productDetailBean.getGgdata().size() == 0) {
                    ToastUtils.showToast(this, "该商品暂无规格");
                    return;
                }
                ShowDiaLog(buy_type);
                break;
            case R.id.tv_buy:   //立即购买
                buy_type = 1;
                ShowDiaLog(buy_type);
                break;
            case R.id.tv_add_shopcar:
                buy_type = 0;   //默认点的是加入购物车
                ShowDiaLog(buy_type);
                break;
        }
    }

    int count = 1; //购买的数量
    private int buy_type = 0;   //0表示加入购物车，1表示立即购买

    /**
     * 弹出自定义dialog
     *
     * @param type 0表示加入购物车，1表示立即购买
     */
    private void ShowDiaLog(int type) {
        // Nothing happens before the detail has loaded.
        if (productDetailBean == null) return;
        // No spec data: skip the picker and act at once with quantity 1 and an empty spec id.
        if (productDetailBean.getGgdata() == null || productDetailBean.getGgdata().size() == 0) {
            if (type == 0) { //若是加入购物车
                getPresenter().addShopCar(aCache.getAsString("token"), getIntent().getIntExtra("goodsId", 0), "" + 1, "", this);
            } else if (type == 1) { //若是立即购买
                // Buying needs the cached isLogin flag; when it is empty the login screen opens
                // and no order screen is started.
                if (TextUtils.isEmpty(getACache().getAsString("isLogin"))) {
                    LoginActivity.intentToThis(this);
                    return;
                }
                List<Integer> list = new ArrayList<>();
                list.add(goodsId);
                // Gson turns the one-element list into a JSON array, e.g. goodsId 42 gives "[42]",
                // which ConfirmOrderActivity receives as the id list.
                String ids = new Gson().toJson(list);
                list.clear();
                list.add(1);
                ConfirmOrderActivity.intentToThis(this, ids, 1, "", "" + 1);
            }
            return;
        }

        // The picker receives the main image, the spec data in bean, the out-of-stock message and
        // type, and reports the choice through the two listeners set below.
        SpecSelectFragment.showDialog(
                this,
                productDetailBean.getGoods().getOriginal_img(),
                null,
                bean,
                "该规格已无库存！",
                type
        )
                .setShowGoodImgListener((iv, imgUrl) -> {
                    // Loads the image URL the picker asks for into its view, with ic_err_img as
                    // placeholder while it loads.
                    Glide.with(this)
                            .load(imgUrl)
                            .placeholder(R.mipmap.ic_err_img)
                            .into(iv);
                })
                .setSubmitSpecCombListener((combBean, num, statusRestoreList) -> {  //此方法是用来获取选中的结果
                    // Same split as the no-spec branch, but with the picked quantity num and the
                    // chosen combination's id; e.g. num 3 and combination id 17 send "3" and "17".
                    if (type == 0) { //若是加入购物车
                        getPresenter().addShopCar(aCache.getAsString("token"), getIntent().getIntExtra("goodsId", 0), "" + num, "" + combBean.getId(), this);
                    } else if (type == 1) { //若是立即购买
                        if (TextUtils.isEmpty(getACache().getAsString("isLogin"))) {
                            LoginActivity.intentToThis(this);
                            return;
                        }
                        List<Integer> list = new ArrayList<>();
                        list.add(goodsId);
                        String ids = new Gson().toJson(list);
                        ConfirmOrderActivity.intentToThis(this, ids, 1, "" + combBean.getId(), "" + num);
                    }
                });
    }

    /**
     * 跳转到商品详情页
     *
     * @param context
     */
    public static void intentToThis(Context context) {
        // Sends no goodsId, so init falls back to id 0.
        Intent intent = new Intent(context, ProductDetailActivity.class);
        context.startActivity(intent);
    }

    /**
     * 跳转到商品详情页
     *
     * @param context
     */
    public static void intentToThis(Context context, int goodsId) {
        // No count extra, so the reward line multiplies by 1.
        Intent intent = new Intent(context, ProductDetailActivity.class).putExtra("goodsId", goodsId);
        context.startActivity(intent);
    }

    /**
     * 跳转到商品详情页
     *
     * @param context
     */
    public static void intentToThis(Context context, int goodsId, int count) {
        Intent intent = new Intent(context, ProductDetailActivity.class)
                .putExtra("goodsId", goodsId)
                .putExtra("count", count);
        context.startActivity(intent);
    }

    private void initBanner(ProductDetailBean productDetailBean) {
        List<String> images = new ArrayList<>();
        images.clear();
        // Collects each goods_img entry's image_url in order for BannerInitializer.
        for (int i = 0; i < productDetailBean.getGoods_img().size(); i++) {
            images.add(productDetailBean.getGoods_img().get(i).getImage_url());
        }
        BannerInitializer.initBanner(banner, images);
    }

    private void initWebview() {
        WebViewSettingsInitializer.createWebView(webView);
        // After the shared setup, pinch and button zoom are switched off; the viewport meta built
        // in success also sets user-scalable=0.
        webView.getSettings().setBuiltInZoomControls(false);
        webView.getSettings().setSupportZoom(false);
        webView.getSettings().setDisplayZoomControls(false);
    }

    @Override
    public void success(Object o) {
        if (o instanceof ProductDetailBean) {
            // Stored first so the click handlers and the collect toggle can read it.
            productDetailBean = (ProductDetailBean) o;
            initBanner((ProductDetailBean) o);
            tv_price.setText("¥ " + ((ProductDetailBean) o).getGoods().getShop_price());
            // Reward = price × MLZ_count, computed in BigDecimal and shown as a double: price 12.5
            // with count 2 gives "赠送 25.0魅力值".
            BigDecimal price = new BigDecimal(((ProductDetailBean) o).getGoods().getShop_price());
            BigDecimal count = new BigDecimal(MLZ_count);
            BigDecimal mlz = price.multiply(count);
            tv_give_meibei.setText("赠送 " + mlz.doubleValue() + "魅力值");
            tv_title.setText(((ProductDetailBean) o).getGoods().getGoods_name());
            // The shop logo is loaded only when the shop has at least one image URL; otherwise
            // iv_shop_img keeps what it had.
            if (((ProductDetailBean) o).getGoodsOffer().getShopInfo().getImage_url().size() > 0) {
                ImageLoaderManager.loadImage2(this, ((ProductDetailBean) o).getGoodsOffer().getShopInfo().getImage_url().get(0), iv_shop_img);
            }
            tv_shop_name.setText("" + ((ProductDetailBean) o).getGoodsOffer().getShopInfo().getShop_name());

            // Wraps the product HTML with a 25px font on every element, images stretched to full
            // width with auto height, and a viewport that fixes the scale at 1.
            String head = "<head>" +
                    "<style>* {font-size:25px}" +
                    "{color:#000000;}" +
                    "img{max-width: 100%; width:100%; height: auto;}" +
                    "</style>" +
                    "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, maximum-scale=1.0, user-scalable=0\">" +
                    "</head>";

            String resultStr = "<html>" + head + "<body>" + ((ProductDetailBean) o).getGoods().getGoods_content() + "</body></html>";
            // With a null base URL the string is shown as given; goods_content goes into the body
            // unchanged.
            webView.loadDataWithBaseURL(null, resultStr, "text/html", "utf-8", null);

            // sc == 1 means already collected and picks ic_collect; any other value shows
            // ic_shoucang, both drawn above the label.
            if (((ProductDetailBean) o).getSc() == 1) {
                tv_collect.setCompoundDrawablesWithIntrinsicBounds(
                        null,
                        ContextCompat.getDrawable(this, R.mipmap.ic_collect),
                        null,
                        null
                );
            } else {
                tv_collect.setCompoundDrawablesWithIntrinsicBounds(
                        null,
                        ContextCompat.getDrawable(this, R.mipmap.ic_shoucang),
                        null,
                        null
                );
            }
            // Keeps a dp_4 gap between the icon and the label.
            tv_collect.setCompoundDrawablePadding(((int) getResources().getDimension(R.dimen.dp_4)));

            // Without spec data bean is not rebuilt, and ShowDiaLog then skips the picker.
            if (((ProductDetailBean) o).getGgdata() == null) return;
            bean = SkuUtil.checkData((ProductDetailBean) o);
        }

        // Any EmptyBean reply is treated as a successful add-to-cart; the flag shopcar_refresh is
        // left in the cache as "1".
        if (o instanceof EmptyBean) {
            ToastUtils.showToast(this, "加入购物车成功");
            aCache.put("shopcar_refresh", "1");
            if (popwindow != null) {
                popwindow.dissmiss();
            }
        }

        // The reply's content is not read; the new state is derived from the stored sc.
        if (o instanceof AddCollectStatus) {
            // The local flip follows the server toggle. Values other than 0 or 1, or no detail
            // loaded, leave the icon unchanged.
            if (productDetailBean == null) return;
            if (productDetailBean.getSc() == 0) {   //还未收藏
                productDetailBean.setSc(1);
                tv_collect.setCompoundDrawablesWithIntrinsicBounds(
                        null,
                        ContextCompat.getDrawable(this, R.mipmap.ic_collect),
                        null,
                        null
                );
            } else if (productDetailBean.getSc() == 1) {    //已收藏
                productDetailBean.setSc(0);
                tv_collect.setCompoundDrawablesWithIntrinsicBounds(
                        null,
                        ContextCompat.getDrawable(this, R.mipmap.ic_shoucang),
                        null,
                        null
                );
            }
            tv_collect.setCompoundDrawablePadding(((int) getResources().getDimension(R.dimen.dp_4)));

        }
    }

    @Override
    public void fail(String s) {
        // The presenter's error text is shown as is.
        ToastUtils.showToast(this, s);
    }

    @Override
    protected ProductDetailPresenter createPresenter() {
        return new ProductDetailPresenter();
    }

    @Override
    public void onDestroy() {
        // The WebView is blanked, its history cleared and it is removed from its parent before
        // destroy(), and the field is nulled afterwards.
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
