/*
 * Drives the shop home screen. init() sets up the product grid and asks the presenter for home
 * data, and success() is the single callback for both response types. A HomeBean fills the banner,
 * the scrolling headlines, six header areas and the category tabs, then requests the first tab's
 * products. A HomeRecommendData fills or extends the grid. The page, isLoadMore and recommendName
 * fields are shared by the tab, load-more and refresh listeners, success() and fail(), and
 * together decide whether a product response replaces the grid or appends to it.
 */
package com.pelnerix.android.fragment;

import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.pelnerix.android.R;
import com.pelnerix.android.activity.home.CategoryActivity;
import com.pelnerix.android.activity.home.ChooseCityActivity;
import com.pelnerix.android.activity.home.FreeTakeActivity;
import com.pelnerix.android.activity.home.HeadlinesListActivity;
import com.pelnerix.android.activity.home.ProductDetailActivity;
import com.pelnerix.android.activity.home.ScannerActivity;
import com.pelnerix.android.activity.home.SearchActivity;
import com.pelnerix.android.activity.home.SimpleProductListActivity;
import com.pelnerix.android.activity.home.WebViewActivity;
import com.pelnerix.android.activity.login.LoginActivity;
import com.pelnerix.android.activity.mine.MyQRCodeActivity;
import com.pelnerix.android.adapter.HomeProductAdapter;
import com.pelnerix.android.adapter.HomeTejiaAdapter;
import com.pelnerix.android.base.BaseFragment;
import com.pelnerix.android.bean.home.HomeBean;
import com.pelnerix.android.bean.home.HomeRecommendData;
import com.pelnerix.android.contract.OnResponse;
import com.pelnerix.android.presenter.home.HomePresenter;
import com.pelnerix.android.utils.FastClick;
import com.pelnerix.android.utils.Initializer.BannerInitializer;
import com.pelnerix.android.utils.manager.ImageLoaderManager;
import com.pelnerix.library.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.superluo.textbannerlibrary.TextBannerView;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.recyclerview.adapters.AlphaInAnimationAdapter;
import jp.wasabeef.recyclerview.adapters.SlideInBottomAnimationAdapter;

public class TabHomeFragment extends BaseFragment<HomePresenter> implements OnResponse {
    @BindView(R.id.tv_city)
    TextView tv_city;
    @BindView(R.id.rv_product)
    RecyclerView rv_product;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.tab)
    TabLayout ic_tab;
    @BindView(R.id.img1)
    ImageView iv_tuijian1;
    @BindView(R.id.img3)
    ImageView iv_tuijian2;
    @BindView(R.id.img4)
    ImageView iv_tuijian3;
    @BindView(R.id.img5)
    ImageView iv_tuijian4;
    @BindView(R.id.txt2)
    TextView tv_youhui;
    @BindView(R.id.tv2)
    TextView tv_tuijian1;
    @BindView(R.id.tv3)
    TextView tv_tuijian2;
    @BindView(R.id.tv4)
    TextView tv_tuijian3;
    @BindView(R.id.tv5)
    TextView tv_tuijian4;
    @BindView(R.id.iv_youhui1)
    ImageView iv_youhui1;
    @BindView(R.id.iv_youhui2)
    ImageView iv_youhui2;
    @BindView(R.id.txt1)
    TextView tv_free_take;
    @BindView(R.id.iv_free_take1)
    ImageView iv_free_take1;
    @BindView(R.id.iv_free_take2)
    ImageView iv_free_take2;
    @BindView(R.id.tv_banner)
    TextBannerView tv_banner;

    /**
     * Holds the grid's item list. It sits inside two animation wrappers (see initData), so data
     * changes go through this adapter, not through the one set on the RecyclerView.
     */
    private HomeProductAdapter productAdapter;
    private HomeTejiaAdapter tejiaAdapter;

    /**
     * Page of the current tab's product list that the latest request asked for. A value of 1 means
     * the response replaces the grid; anything higher appends to it.
     */
    private int page = 1;
    /**
     * True only between sending a load-more request and getting its response, so fail() can tell a
     * failed load-more from a failed tab switch or refresh.
     */
    private boolean isLoadMore = false;
    /**
     * Name of the selected category tab, sent as the query for product pages. Load-more reuses it,
     * so extra pages stay on the same tab.
     */
    private String recommendName = "";
    /**
     * Last city passed to setCity, or the fallback label when that city was empty.
     */
    private String currentCity = "";
    /**
     * Label ids taken from the first goods item of header entries 2 to 5. Each stays null until a
     * home response with goods for its entry arrives, and is passed on when the matching recommend
     * area is tapped.
     */
    private String tuijianId1;
    private String tuijianId2;
    private String tuijianId3;
    private String tuijianId4;


    @Override
    protected HomePresenter createPresenter() {
        return new HomePresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_layout;
    }

    /**
     * initData runs first so that the adapter and listeners exist before any response reaches
     * success(). The home request carries the token read from the cache.
     */
    @Override
    public void init() {
        initData();
        //初始化数据
        getPresenter().getHomeData(getACache().getAsString("token"), this);


    }

    @OnClick({R.id.ll_tuijian, R.id.iv_more_class, R.id.tv_city, R.id.rl_search, R.id.rl_headlines, R.id.iv_qrcode,
            R.id.ll_free_take, R.id.iv_advertise, R.id.iv_saoma, R.id.rl_tuijian1, R.id.rl_tuijian2, R.id.rl_tuijian3, R.id.rl_tuijian4})
    public void onclick(View view) {
        // Rapid repeat taps are dropped, so one tap opens only one screen.
        if (FastClick.isFastClick()) return;
        switch (view.getId()) {
            case R.id.iv_more_class://点击分类
                CategoryActivity.intentToThis(getActivity());
                break;
            case R.id.tv_city://修改地理位置
                // Request code 1000 is matched in onActivityResult, and the current label is sent
                // so the picker can show it.
                startActivityForResult(new Intent(getActivity(), ChooseCityActivity.class)
                        .putExtra("city", tv_city.getText().toString().trim()), 1000);
                break;
            case R.id.rl_search://搜索
                SearchActivity.intentToThis(getActivity());
                break;
            case R.id.rl_headlines://头条
                HeadlinesListActivity.intentToThis(getActivity());
                break;
            case R.id.iv_qrcode://二维码
                MyQRCodeActivity.intentToThis(getActivity());
                break;
            case R.id.iv_advertise://抽神券
                // With no login flag cached, the user is sent to log in. Otherwise the web page
                // opens with the cached token appended as the uid query value.
                if (TextUtils.isEmpty(getACache().getAsString("isLogin"))) {
                    LoginActivity.intentToThis(getActivity());
                } else
                    WebViewActivity.intentToThis(getActivity(), "抽神券", "https://www.shop-host.example/index.php/home/index/choujiang?uid=" + getACache().getAsString("token"));
                break;
            case R.id.ll_free_take://天天免费拿
                FreeTakeActivity.intentToThis(getActivity());
                break;
            case R.id.ll_tuijian://优惠商品
                // The section title is passed as the list screen's heading, along with the fixed
                // argument 1.
                SimpleProductListActivity.intentToThis(getActivity(), tv_youhui.getText().toString().trim(), 1);
                break;
            case R.id.iv_saoma://扫码
                // The scanner opens only while no login flag is cached; a logged-in user gets a
                // toast instead.
                if (TextUtils.isEmpty(getACache().getAsString("isLogin"))) {
                    ScannerActivity.intentToThis(getActivity());
                } else
                    ToastUtils.showToast(getActivity(), "您已登录，无需再次扫码");
                break;
            case R.id.rl_tuijian1://推荐1
                // tuijianId1 is still null if the home data has not arrived or its entry had no
                // goods.
                SimpleProductListActivity.intentToThis(getActivity(), tv_tuijian1.getText().toString().trim(), tuijianId1);
                break;
            case R.id.rl_tuijian2://推荐2
                SimpleProductListActivity.intentToThis(getActivity(), tv_tuijian2.getText().toString().trim(), tuijianId2);
                break;
            case R.id.rl_tuijian3://推荐3
                SimpleProductListActivity.intentToThis(getActivity(), tv_tuijian3.getText().toString().trim(), tuijianId3);
                break;
            case R.id.rl_tuijian4://推荐4
                SimpleProductListActivity.intentToThis(getActivity(), tv_tuijian4.getText().toString().trim(), tuijianId4);
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a picker result with code 1001 updates the label; any other result leaves it
        // unchanged.
        if (requestCode == 1000 && resultCode == 1001) {
            tv_city.setText("" + data.getStringExtra("city"));
        }
    }

    private void initData() {
        // Two columns of variable-height items, scrolling vertically.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        rv_product.setLayoutManager(staggeredGridLayoutManager);
        rv_product.setNestedScrollingEnabled(false);
        rv_product.setHasFixedSize(false);
        productAdapter = new HomeProductAdapter(R.layout.item_home_product, new ArrayList<>());

        SlideInBottomAnimationAdapter slideInBottomAnimationAdapter = new SlideInBottomAnimationAdapter(productAdapter);
        AlphaInAnimationAdapter alphaInAnimationAdapter = new AlphaInAnimationAdapter(slideInBottomAnimationAdapter);
        // The alpha wrapper wraps the slide wrapper, which wraps productAdapter, so new rows both
        // fade and slide in.
        rv_product.setAdapter(alphaInAnimationAdapter);

        // Paging is left to productAdapter's own load-more listener, so the refresh layout handles
        // only pull-to-refresh.
        refreshLayout.setEnableLoadMore(false);

        // After a 500 ms delay the next page is requested. page is bumped before the call so that
        // success() sees page > 1 and appends. For example, after page 1 the first scroll to the
        // end asks for page 2.
        productAdapter.setOnLoadMoreListener(() -> new Handler().postDelayed(() -> {
            isLoadMore = true;
            page++;
            getPresenter().getHomeRecommendData(recommendName, page, this);
        }, 500), rv_product);
        // Pull-to-refresh resets page to 1 and reloads the home data. The HomeBean response then
        // rebuilds the tabs and loads page 1 of the first tab, which replaces the grid.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            refreshLayout.finishRefresh(500);
            page = 1;
            getPresenter().getHomeData(getACache().getAsString("token"), this);

        });
        productAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The clicked row is read from the adapter's own list, the same list that setNewData
            // installed.
            HomeRecommendData.ListBean bean = (HomeRecommendData.ListBean) adapter.getData().get(position);
            ProductDetailActivity.intentToThis(getActivity(), bean.getGoods_id());
        });
    }


    @Override
    public void onResume() {
        super.onResume();
        //开启轮播
        banner.startAutoPlay();
        tv_banner.startViewAnimator();
    }


    @Override
    public void onStop() {
        super.onStop();
        //结束轮播
        banner.stopAutoPlay();
        tv_banner.stopViewAnimator();
    }

    @Override
    public void initImmersionBar() {

    }


    private void initTab(List<String> list) {
        // a refresh rebuilds the tabs, so drop the ones from the previous load
        ic_tab.clearOnTabSelectedListeners();
        ic_tab.removeAllTabs();
        // Each rebuild applies the custom indicator drawable again.
        ic_tab.setSelectedTabIndicator(ContextCompat.getDrawable(getActivity(), R.drawable.ic_tab));
        for (int i = 0; i < list.size(); i++) {
            // The first added tab becomes selected while no listener is attached, so building the
            // tabs sends no request by itself.
            ic_tab.addTab(ic_tab.newTab().setText(list.get(i)));
        }
        ic_tab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Switching tabs restarts paging for the new category, and the page-1 response
                // replaces the grid.
                recommendName = tab.getText().toString();

                page = 1;
                getPresenter().getHomeRecommendData(recommendName, page, TabHomeFragment.this);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void success(Object data) {
        // The instanceof checks route this shared callback by response type; a home response and a
        // product page are handled by separate branches.
        if (data instanceof HomeBean) {
            //初始化banner
            List<String> images = new ArrayList<>();
            // Each banner entry contributes its ad_code string as an image source, in list order.
            for (int i = 0; i < ((HomeBean) data).getBanner().size(); i++) {
                images.add(((HomeBean) data).getBanner().get(i).getAd_code());
            }
            BannerInitializer.initBanner(banner, true, images);
            List<String> hot_lines = new ArrayList();
            for (int i = 0; i < ((HomeBean) data).getArticle().size(); i++) {
                hot_lines.add(((HomeBean) data).getArticle().get(i).getTitle());
            }
            tv_banner.setDatas(hot_lines);
            // Header entries map by position: 0 fills the free-take area, 1 the discount area, and
            // 2 to 5 the four recommend areas. Entries past index 5 are ignored, and an area whose
            // entry is missing keeps what it showed before.
            for (int i = 0; i < ((HomeBean) data).getHeader().size(); i++) {
                switch (i) {
                    case 0: //天天免单
                        tv_free_take.setText("" + ((HomeBean) data).getHeader().get(i).getName());
                        // Each of the two thumbnails loads only if that many goods exist. With a
                        // single goods item, the second image keeps its previous content.
                        if (((HomeBean) data).getHeader().get(i).getGoods().size() > 0)
                            ImageLoaderManager.loadImage(mContext, ((HomeBean) data).getHeader().get(i).getGoods().get(0).getImage(), iv_free_take1);
                        if (((HomeBean) data).getHeader().get(i).getGoods().size() > 1)
                            ImageLoaderManager.loadImage(mContext, ((HomeBean) data).getHeader().get(i).getGoods().get(1).getImage(), iv_free_take2);
                        break;
                    case 1: //优惠商品
                        tv_youhui.setText("" + ((HomeBean) data).getHeader().get(i).getName());
                        if (((HomeBean) data).getHeader().get(i).getGoods().size() > 0)
                            ImageLoaderManager.loadImage(mContext, ((HomeBean) data).getHeader().get(i).getGoods().get(0).getImage(), iv_youhui1);
                        if (((HomeBean) data).getHeader().get(i).getGoods().size() > 1)
                            ImageLoaderManager.loadImage(mContext, ((HomeBean) data).getHeader().get(i).getGoods().get(1).getImage(), iv_youhui2);
                        break;
                    case 2:
                        tv_tuijian1.setText("" + ((HomeBean) data).getHeader().get(i).getName());
                        if (((HomeBean) data).getHeader().get(i).getGoods().size() > 0) {
                            ImageLoaderManager.loadImage(mContext, ((HomeBean) data).getHeader().get(i).getGoods().get(0).getImage(), iv_tuijian1);
                            // The id comes from the first goods item only and is turned into a
                            // string by concatenation.
                            tuijianId1 = ((HomeBean) data).getHeader().get(i).getGoods().get(0).getLabel_id() + "";
                        }
                        break;
                    case 3:
                        tv_tuijian2.setText("" + ((HomeBean) data).getHeader().get(i).getName());
                        if (((HomeBean) data).getHeader().get(i).getGoods().size() > 0) {
                            ImageLoaderManager.loadImage(mContext, ((HomeBean) data).getHeader().get(i).getGoods().get(0).getImage(), iv_tuijian2);
                            tuijianId2 = ((HomeBean) data).getHeader().get(i).getGoods().get(0).getLabel_id() + "";
                        }
                        break;
                    case 4:
                        tv_tuijian3.setText("" + ((HomeBean) data).getHeader().get(i).getName());
                        if (((HomeBean) data).getHeader().get(i).getGoods().size() > 0) {
                            ImageLoaderManager.loadImage(mContext, ((HomeBean) data).getHeader().get(i).getGoods().get(0).getImage(), iv_tuijian3);
                            tuijianId3 = ((HomeBean) data).getHeader().get(i).getGoods().get(0).getLabel_id() + "";
                        }
                        break;
                    case 5:
                        tv_tuijian4.setText("" + ((HomeBean) data).getHeader().get(i).getName());
                        if (((HomeBean) data).getHeader().get(i).getGoods().size() > 0) {
                            ImageLoaderManager.loadImage(mContext, ((HomeBean) data).getHeader().get(i).getGoods().get(0).getImage(), iv_tuijian4);
                            tuijianId4 = ((HomeBean) data).getHeader().get(i).getGoods().get(0).getLabel_id() + "";
                        }
                        break;
                }
            }
            List<String> tab_name = new ArrayList<>();
            for (int i = 0; i < ((HomeBean) data).getType().size(); i++) {
                tab_name.add(((HomeBean) data).getType().get(i).getName());
            }
            initTab(tab_name);
            // recommendName is set directly because select() on the already selected first tab
            // reaches only onTabReselected, which does nothing. The request below is what loads
            // the tab's products.
            recommendName = tab_name.get(0);
            ic_tab.getTabAt(0).select();

            // page is 1 here on the first load and after a refresh, so this response replaces the
            // grid.
            getPresenter().getHomeRecommendData(recommendName, page, this);
        }

        if (data instanceof HomeRecommendData) {
            // Any product response clears the load-more flag, so a later fail() is not taken for a
            // load-more failure.
            isLoadMore = false;
            // An empty later page ends load-more and returns without touching the list. An empty
            // page 1 goes on to replace the previous tab's items with none.
            if (page > 1 && ((HomeRecommendData) data).getList().size() == 0) {
                productAdapter.loadMoreEnd();
                return;
            }

            if (page == 1)
                productAdapter.setNewData(((HomeRecommendData) data).getList());
            else {
                // Later pages are appended to the adapter's list, and that list is passed back to
                // setNewData so the grid redraws with all rows.
                productAdapter.getData().addAll(((HomeRecommendData) data).getList());
                productAdapter.setNewData(productAdapter.getData());
            }
        }

    }

    @Override
    public void fail(String error_msg) {
        ToastUtils.showToast(getActivity(), error_msg);
        // Only a failed load-more rolls page back. For example, if page 3 fails, page returns to 2
        // and the adapter is told, so the next scroll asks for 3 again. A failed tab switch or
        // refresh keeps page at 1.
        if (page > 1) {
            if (isLoadMore) {
                isLoadMore = false;
                page = page - 1;
                productAdapter.loadMoreFail();
            }

        }
    }

    /**
     * Sets the city label from outside the fragment; it does not go through the picker result
     * path.
     */
    public void setCity(String city_name) {
        // An empty or null name shows a fixed fallback label instead.
        if (TextUtils.isEmpty(city_name))
            currentCity = "定位失败";
        else currentCity = city_name;
        tv_city.setText(currentCity);
    }

}
