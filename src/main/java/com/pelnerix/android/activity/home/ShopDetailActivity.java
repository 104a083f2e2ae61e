/*
 * Shows one shop's page: a header with the shop image and name, a horizontal row of recommended
 * products and a two-column product grid that pages in more items on scroll. Every request goes
 * through the presenter's getShopDetail with the shared shopId, order, rule and page fields, and
 * the answer comes back through success or fail. The sort tabs, pull-to-refresh and the grid's
 * load-more listener each change those fields before asking again. success replaces the grid on
 * page 1 and appends on later pages. fail rolls back a failed load-more page.
 */
package com.pelnerix.android.activity.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.pelnerix.android.R;
import com.pelnerix.android.activity.mine.MyMessageActivity;
import com.pelnerix.android.adapter.HorizontalProductDetailAdapter;
import com.pelnerix.android.adapter.ShopDetailAdapter;
import com.pelnerix.android.base.BaseActivity;
import com.pelnerix.android.bean.business.ShopDetail;
import com.pelnerix.android.contract.OnResponse;
import com.pelnerix.android.presenter.business.ShopDetailPresenter;
import com.pelnerix.android.utils.ScreenUtils;
import com.pelnerix.android.utils.manager.ImageLoaderManager;
import com.pelnerix.android.utils.manager.NoScrollRecycleViewManager;
import com.pelnerix.library.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;

public class ShopDetailActivity extends BaseActivity<ShopDetailPresenter> implements OnResponse {
    @BindView(R.id.rl_title)
    RelativeLayout rl_title;
    @BindView(R.id.rv_horizontal_shop_detail)
    RecyclerView rv_horizontal_shop_detail;
    ShopDetailAdapter detailAdapter;
    HorizontalProductDetailAdapter horizontalProductDetailAdapter;
    @BindView(R.id.rv_list_shop_detail)
    RecyclerView rv_list_shop_detail;
    @BindView(R.id.iv_shop_img)
    ImageView iv_shop_img;
    @BindView(R.id.tv_shop_name)
    TextView tv_shop_name;
    @BindView(R.id.tv_sort_price)
    TextView tv_sort_price;
    @BindView(R.id.tv_sale_num)
    TextView tv_sale_num;
    @BindView(R.id.tv_default)
    TextView tv_default;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Query state sent with every request. order is 1 from the default tab, 2 from the sales tab
     * and 3 from the price tab; rule is the price direction that only the price tab toggles; page
     * is 1-based and reset to 1 by every sort and refresh.
     */
    private String shopId="";
    private   int page=1;
    private  int order=1;
    private  int rule=2;
    /**
     * Set only when a load-more request goes out, and cleared on a ShopDetail success or in fail,
     * so fail can tell a load-more from other requests.
     */
    private boolean isLoadMore=false;
    @Override
    public int getLayoutId() {
        return R.layout.activity_shop_detail;
    }

    @Override
    public void init() {
        goBack();
        ImmersionBar.with(this).statusBarDarkFont(true).navigationBarDarkIcon(true).reset().init();
        // The new params copy the title bar's size but have a top margin equal to the status bar
        // height and zero for the other sides, so the title sits below the status bar.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(rl_title.getLayoutParams());
        lp.setMargins(0, ScreenUtils.getStatusBarHeight(this), 0, 0);
        rl_title.setLayoutParams(lp);
        // Replaces the "" default, with null if the launching intent has no shopId extra.
        shopId=getIntent().getStringExtra("shopId");

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_horizontal_shop_detail.setLayoutManager(layoutManager);
        horizontalProductDetailAdapter = new HorizontalProductDetailAdapter(R.layout.item_horiz_product_detail, new ArrayList<>());
        rv_horizontal_shop_detail.setAdapter(horizontalProductDetailAdapter);
        // The horizontal row holds RecommendBean items and the grid holds GoodsInfoBean items;
        // each click opens the product by its goods id.
        horizontalProductDetailAdapter.setOnItemClickListener((adapter, view, position) -> {
            ShopDetail.RecommendBean bean= (ShopDetail.RecommendBean) adapter.getData().get(position);
            ProductDetailActivity.intentToThis(this,bean.getGoods_id());
        });
        NoScrollRecycleViewManager noScrollLayoutManager = new NoScrollRecycleViewManager(this, 2);
        rv_list_shop_detail.setLayoutManager(noScrollLayoutManager);
        detailAdapter = new ShopDetailAdapter(R.layout.item_home_product, new ArrayList<>());
        rv_list_shop_detail.setAdapter(detailAdapter);
        rv_list_shop_detail.setNestedScrollingEnabled(false);
        rv_list_shop_detail.setHasFixedSize(false);
        detailAdapter.setOnItemClickListener((adapter, view, position) -> {
            ShopDetail.GoodsInfoBean bean= (ShopDetail.GoodsInfoBean) adapter.getData().get(position);
            ProductDetailActivity.intentToThis(this,bean.getGoods_id());
        });
        // Pull-up loading on the refresh layout is off; paging comes only from the adapter's
        // load-more listener on the grid.
        refreshLayout.setEnableLoadMore(false);
        detailAdapter.setOnLoadMoreListener(() -> {
            // After 500 ms the flag is set and page advances before the request, so page already
            // holds the new value when success or fail runs.
            new Handler().postDelayed(() -> {
                isLoadMore=true;
                page++;
                getPresenter().getShopDetail(shopId,order,rule,page,this);
            }, 500);
        }, rv_list_shop_detail);
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            // The spinner closes after 500 ms whether or not the response has arrived.
            refreshLayout.finishRefresh(500);
            // Resets the whole query to the start state (page 1, order 1, rule 2) and restores the
            // down-arrow icon and the default-tab colors to match.
            page=1;
            rule=2;
            Drawable drawable=ContextCompat.getDrawable(this,R.mipmap.ic_sort_bottom);
            drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
            tv_sort_price.setCompoundDrawables(null,null,drawable,null);
            order=1;
            tv_default.setTextColor(ContextCompat.getColor(this,R.color.E4664F));
            tv_sale_num.setTextColor(ContextCompat.getColor(this,R.color.f33333));
            getPresenter().getShopDetail(shopId,order,rule,page,this);
        });
        // The first request uses the field defaults, page 1, order 1 and rule 2, and the default
        // tab is colored to show it.
        getPresenter().getShopDetail(shopId,order,rule,page,this);
        tv_default.setTextColor(ContextCompat.getColor(this,R.color.E4664F));
    }

    @OnClick({R.id.tv_sale_num, R.id.tv_default, R.id.rl_price, R.id.rl_message, R.id.rl_search})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.tv_sale_num:
                sortQuest(2);
                break;
            case R.id.tv_default:
                sortQuest(1);
                break;
            case R.id.rl_message:
                MyMessageActivity.intentToThis(this);
                break;
            case R.id.rl_search:
                SearchActivity.intentToThis(this);
                break;
            case R.id.rl_price:
                sortQuest(3);
                break;
        }
    }

    /**
     * Every sort restarts at page 1. Sorts 1 and 2 leave rule unchanged, so the last chosen price
     * direction is still sent with them.
     */
    private void sortQuest(int order){
        page=1;
        this.order=order;
        Drawable drawable=null;
        switch (order){
            case 1:
                tv_default.setTextColor(ContextCompat.getColor(this,R.color.E4664F));
                tv_sale_num.setTextColor(ContextCompat.getColor(this,R.color.f33333));
                break;
            case 2:
                tv_default.setTextColor(ContextCompat.getColor(this,R.color.f33333));
                tv_sale_num.setTextColor(ContextCompat.getColor(this,R.color.E4664F));
                break;
            // Starting from rule 2, the first price tap sends rule 1 with the up icon and the next
            // sends rule 2 with the down icon. The default and sales tab colors are left as they
            // were.
            case 3:
                // toggle the price sort direction
                if(rule==2){
                   rule=1;
                   drawable=ContextCompat.getDrawable(this,R.mipmap.ic_sort_top);
                }else if(rule==1){
                    rule=2;
                    drawable=ContextCompat.getDrawable(this,R.mipmap.ic_sort_bottom);
                }
                // setCompoundDrawables draws with the drawable's own bounds, so they must be set
                // first or the icon has no size.
                drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
                tv_sort_price.setCompoundDrawables(null,null,drawable,null);
                break;
        }
        getPresenter().getShopDetail(shopId,order,rule,page,this);
    }

    /**
     * Starts this screen with the shop id that init reads back from the "shopId" extra.
     */
    public static void intentToThis(Context context, String shopId) {
        Intent intent = new Intent(context, ShopDetailActivity.class).putExtra("shopId", shopId);
        context.startActivity(intent);
    }

    @Override
    protected ShopDetailPresenter createPresenter() {

        return new ShopDetailPresenter();
    }

    @Override
    public void success(Object o) {
        // Responses of any other type are ignored.
        if (o instanceof ShopDetail) {
            isLoadMore=false;
            // The header is filled only when shopInfo is present, and the image only when its list
            // has an entry, using the first one. The "" + turns a null name into the text "null".
            if(((ShopDetail) o).getShopInfo()!=null){
                if(((ShopDetail) o).getShopInfo().getShop_info().size()>0){
                    ImageLoaderManager.loadImage2(this,((ShopDetail) o).getShopInfo().getShop_info().get(0).getImage_url(),iv_shop_img);
                }
                tv_shop_name.setText(""+((ShopDetail) o).getShopInfo().getShop_name());
            }
            // The recommendation row is replaced on every response, load-more pages included.
            horizontalProductDetailAdapter.setNewData(((ShopDetail) o).getRecommend());
            // An empty goods list ends load-more and returns without changing the grid items.
            if(((ShopDetail) o).getGoodsInfo().size()==0){
                detailAdapter.loadMoreEnd();
                return;
            }
            if(page==1){
                detailAdapter.setNewData(((ShopDetail) o).getGoodsInfo());
            }else {
                // Later pages are added to the adapter's own list, which is then passed back to
                // setNewData to redisplay. For example, page 3 adds its items after those of pages
                // 1 and 2.
                detailAdapter.getData().addAll(((ShopDetail) o).getGoodsInfo());
                detailAdapter.setNewData(detailAdapter.getData());
            }
        }
    }

    @Override
    public void fail(String s) {
        // The message is shown for every failure, whatever request caused it.
        ToastUtils.showToast(this, s);
        // Only a failed load-more steps page back and tells the adapter, so the next load-more
        // asks for the same page again. Sort and refresh requests already use page 1.
        if(page>1&&isLoadMore){
            isLoadMore=false;
            page-=1;
            detailAdapter.loadMoreFail();
        }
    }
}
