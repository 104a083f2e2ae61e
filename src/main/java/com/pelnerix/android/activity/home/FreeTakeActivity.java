/*
 * Shows a paged list of goods that can be claimed for free, loaded through FreeTakePresenter,
 * which reports back through success and fail since the activity is its OnResponse. init wires the
 * list: a claim tap sends freeBuy, a share tap opens the share popup, and a row tap opens the
 * detail page. Pull-to-refresh resets page to 1, and the adapter's load-more raises page after a
 * 500 ms delay. success branches on the reply type. A FreeTakeList replaces or extends the list,
 * an EmptyBean opens the claimed goods' detail, and a ShareGoodsData is turned into a JPEG
 * thumbnail and handed to WXShareManager.shareMiniApp. The fields page and isLoadMore are shared
 * by these listeners and by fail.
 */
package com.pelnerix.android.activity.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.pelnerix.android.R;
import com.pelnerix.android.adapter.FreeTakeAdapter;
import com.pelnerix.android.base.BaseActivity;
import com.pelnerix.android.bean.EmptyBean;
import com.pelnerix.android.bean.home.FreeTakeList;
import com.pelnerix.android.bean.home.ShareGoodsData;
import com.pelnerix.android.contant.Contants;
import com.pelnerix.android.contract.OnResponse;
import com.pelnerix.android.custom.view.CustomPopWindow;
import com.pelnerix.android.presenter.home.FreeTakePresenter;
import com.pelnerix.android.utils.WindowBgUtils;
import com.pelnerix.android.utils.manager.WXShareManager;
import com.pelnerix.library.utils.ACache;
import com.pelnerix.library.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;

/**
 * 商品免费拿列表
 */
public class FreeTakeActivity extends BaseActivity<FreeTakePresenter> implements OnResponse {

    @BindView(R.id.rv_free_take)
    RecyclerView rv_free_take;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Starts empty; its rows are FreeTakeList.DataBean items, as the row-click cast relies on.
     */
    FreeTakeAdapter adapter;
    ACache aCache;
    /**
     * 1-based page number of the last list request; success treats page 1 as replace and any
     * higher page as append.
     */
    private int page = 1;
    /**
     * True only between a load-more request and its reply, so fail can tell a failed load-more
     * from a failed first load or refresh.
     */
    private boolean isLoadMore = false;
    /**
     * Read once in init and used for claim requests; the share path reads the token from the cache
     * again each time.
     */
    private String token = "";
    WXShareManager shareManager;
    /**
     * Id of the goods from the last claim tap, read when the EmptyBean reply arrives.
     */
    private int goods_id;
    public IWXAPI api;

    @Override
    public int getLayoutId() {
        return R.layout.activity_free_take;
    }

    @Override
    public void init() {
        goBack();
        tv_title.setText("商品免费拿");
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true);
        aCache = ACache.get(this);
        token = aCache.getAsString("token");
        //初始化recycleview
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rv_free_take.setLayoutManager(layoutManager);
        adapter = new FreeTakeAdapter(R.layout.item_take_free, new ArrayList<>());
        rv_free_take.setAdapter(adapter);
        adapter.setFreeTakeOnClick(new FreeTakeAdapter.FreeTakeOnClick() {
            @Override
            public void freeTake(int id) {
                //免费领取
                getPresenter().freeBuy(token, id + "", FreeTakeActivity.this);
                // Stored so the EmptyBean reply handled in success can open this goods' detail
                // page.
                goods_id = id;
            }

            @Override
            public void shareFriend(String id) {
                //分享
                showPop(id);
            }
        });
        // The lambda's adapter parameter hides the field; the row's goods_id, not its position,
        // selects the detail page.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            //商品详情
            FreeTakeList.DataBean dataBean = (FreeTakeList.DataBean) adapter.getData().get(position);
            FreeTakeProductDetailActivity.intentToThis(this, dataBean.getGoods_id());
        });
        //refreshlayout
        refreshLayout.setEnableLoadMore(false);
        // The indicator closes after 500 ms whether or not the request has returned. Setting page
        // to 1 makes success replace the list rather than append; paging goes through the
        // adapter's load-more, since the refresh layout's own load-more is switched off.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            refreshLayout.finishRefresh(500);
            page = 1;
            getPresenter().getFreeTakeList(page, FreeTakeActivity.this);
        });
        // After the 500 ms delay, page goes from, say, 2 to 3 and page 3 is requested; isLoadMore
        // is set first so a failure can step back.
        adapter.setOnLoadMoreListener(() -> new Handler().postDelayed(() -> {
            isLoadMore = true;
            page++;
            getPresenter().getFreeTakeList(page, FreeTakeActivity.this);
        }, 500), rv_free_take);
        // First load, with page still 1.
        getPresenter().getFreeTakeList(page, FreeTakeActivity.this);
    }

    /**
     * Dims the window to 0.6 alpha while the bottom popup is shown and restores it to 1 on
     * dismiss. Both share buttons close the popup and request share data for the same goods id.
     * shareManager is assigned here, so it is set before any ShareGoodsData reply is handled.
     */
    private void showPop(String goodsId) {
        shareManager = WXShareManager.getInstance(FreeTakeActivity.this);
        //设置背景
        WindowBgUtils.handleWindow(this, 0.6f);
        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_invitation, null);
        CustomPopWindow popwindow = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(contentView)
                .size(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
                .setAnimationStyle(R.style.mypopwindow_anim_style)
                .setOnDissmissListener(() -> WindowBgUtils.handleWindow(this, 1f))
                .create()
                .showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        //监听事件
        contentView.findViewById(R.id.tv_cancel).setOnClickListener(view -> popwindow.dissmiss());
        //分享到好友
        contentView.findViewById(R.id.tv_share_friend).setOnClickListener(view -> {
            popwindow.dissmiss();
            getPresenter().shareGoods(getACache().getAsString("token"), goodsId, this);
        });
        //分享到朋友圈
        contentView.findViewById(R.id.tv_tv_share_moment).setOnClickListener(view -> {
            popwindow.dissmiss();
            getPresenter().shareGoods(getACache().getAsString("token"), goodsId, this);
        });

    }

    /**
     * Starts the list screen; no extras are needed.
     */
    public static void intentToThis(Context context) {
        Intent intent = new Intent(context, FreeTakeActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected FreeTakePresenter createPresenter() {
        return new FreeTakePresenter();
    }

    @Override
    public void success(Object response) {
        // Page 1 replaces the rows; a later page is added to the adapter's own list, which is then
        // passed back to setNewData.
        if (response instanceof FreeTakeList) {
            isLoadMore = false;
            if (page == 1) {
                adapter.setNewData(((FreeTakeList) response).getData());
            } else {
                adapter.getData().addAll(((FreeTakeList) response).getData());
                adapter.setNewData(adapter.getData());
            }
            // With no rows at all, it returns without calling loadMoreEnd.
            if (adapter.getData().size() == 0) {

                return;
            }
            // A later page that comes back empty calls loadMoreEnd, which stops the adapter asking
            // for more.
            if (((FreeTakeList) response).getData().size() == 0) {
                adapter.loadMoreEnd();
                return;
            }

        }
        // EmptyBean is the reply to freeBuy; it opens the detail page for the goods id saved at
        // the claim tap.
        if (response instanceof EmptyBean) {
            FreeTakeProductDetailActivity.intentToThis(FreeTakeActivity.this, goods_id);
        }
        // Glide's submit(360,480).get() blocks until the image is ready, so it runs in
        // doInBackground; any failure leaves the bitmap null.
        if (response instanceof ShareGoodsData) {
            new AsyncTask<Void, Void, Bitmap>() {
                @Override
                protected Bitmap doInBackground(Void... params) {
                    Bitmap bitmap = null;
                    try {

                        bitmap = Glide.with(FreeTakeActivity.this)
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
                    // Stays zero-length when the bitmap failed to load, so shareMiniApp still gets
                    // a byte array.
                    byte[] result = new byte[0];
                    if (bmp != null) {
                        // Quality-100 bytes are kept as they are when they already fit within
                        // Contants.IMAGE_SIZE, because the loop then never runs.
                        bmp.compress(Bitmap.CompressFormat.JPEG, 100, output);
                        int options = 100;
                        // The first pass repeats quality 100, then goes 90, 80 … 20 and stops when
                        // options reaches 10. The result can still be above Contants.IMAGE_SIZE
                        // bytes after the quality-20 pass.
                        while (output.toByteArray().length > Contants.IMAGE_SIZE && options != 10) {
                            output.reset(); //清空baos
                            bmp.compress(Bitmap.CompressFormat.JPEG, options, output); //这里压缩options%，把压缩后的数据存放到baos中
                            options -= 10;
                        }
                        result = output.toByteArray();
                        try {
                            output.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    // Sends the reply's url, user name, path, title and description with the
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
     * Every failure shows the message as a toast.
     */
    @Override
    public void fail(String message) {
        ToastUtils.showToast(this, message);
        // A failed load-more steps page back and tells the adapter, so the next load-more asks
        // for the same page again.
        if (page > 1 && isLoadMore) {
            isLoadMore = false;
            page--;
            adapter.loadMoreFail();
        }
    }
}
