/*
 * Retrofit endpoints behind the home, search, category, ranking, article, free-take and
 * product-detail screens. Each method returns an RxJava Observable that sends a POST relative to
 * the configured base URL and yields an HttpResult wrapping the typed response bean. Paged lists
 * take a page number, and actions tied to a user send a uid together with a goods id. The
 * Observables are cold: nothing is sent until subscription, and every new subscription sends the
 * request again.
 */
package com.pelnerix.android.api;

import com.pelnerix.android.bean.EmptyBean;
import com.pelnerix.android.bean.home.AddCollectStatus;
import com.pelnerix.android.bean.home.CategoryListBean;
import com.pelnerix.android.bean.home.CategorySortListBean;
import com.pelnerix.android.bean.home.FreeTakeList;
import com.pelnerix.android.bean.home.GoodsRecommendData;
import com.pelnerix.android.bean.home.HomeBean;
import com.pelnerix.android.bean.home.HomeRecommendData;
import com.pelnerix.android.bean.home.HotLinesData;
import com.pelnerix.android.bean.home.HotSearchBean;
import com.pelnerix.android.bean.home.ProductDetailBean;
import com.pelnerix.android.bean.home.ShareGoodsData;
import com.pelnerix.library.network.HttpResult;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Most methods are form-encoded, so each Field or FieldMap entry becomes a key=value pair in the
 * body. search and categorylist take no parameters and carry no form annotation. For the map
 * methods the caller chooses the keys, and Retrofit rejects null keys or values. The goods id is
 * an int in addCollect but a String in shareGoods and freeBuy, so callers must pass the matching
 * type. details and goodsDetails both return ProductDetailBean, but details takes a map while
 * goodsDetails takes a single id.
 */
public interface HomeApi {

    //首页
    @FormUrlEncoded
    @POST("appinter/Index/index/")
    Observable<HttpResult<HomeBean>> home(@Field("uid") String uid);

    //商品推荐
    @FormUrlEncoded
    @POST("appinter/goods/goodsOrder")
    Observable<HttpResult<GoodsRecommendData>> goodsRecommend(@FieldMap Map<String, Object> params);

    //首页搜索
    @POST("appinter/Index/search")
    Observable<HttpResult<HotSearchBean>> search();

    //商品详情
    @FormUrlEncoded
    @POST("appinter/goods/details")
    Observable<HttpResult<ProductDetailBean>> details(@FieldMap Map<String, String> option);

    //商品分类
    @FormUrlEncoded
    @POST("appinter/Index/findInfo")
    Observable<HttpResult<CategorySortListBean>> findInfo(@FieldMap Map<String, String> param);

    //商品分类列表
    @POST("appinter/Category/index")
    Observable<HttpResult<CategoryListBean>> categorylist();

    //榜单推荐商品拉取
    @FormUrlEncoded
    @POST("appinter/index/goodsPage")
    Observable<HttpResult<HomeRecommendData>> goodsPage(@Field("code") String code, @Field("page") int page);

    //好物侠说
    @FormUrlEncoded
    @POST("appinter/index/articlePage")
    Observable<HttpResult<HotLinesData>> hotLines(@Field("page") int page);

    //好物侠说 商品详情
    @FormUrlEncoded
    @POST("appinter/GoodsActive/goodsDetails")
    Observable<HttpResult<ProductDetailBean>> goodsDetails(@Field("id") String id);

    //分享 商品
    @FormUrlEncoded
    @POST("appinter/active/shareGoods")
    Observable<HttpResult<ShareGoodsData>> shareGoods(@Field("uid") String uid, @Field("goodsId") String goodsId);

    //添加收藏
    @FormUrlEncoded
    @POST("appinter/User/addCollect?")
    Observable<HttpResult<AddCollectStatus>> addCollect(@Field("uid") String uid, @Field("goodsId") int goodsId);

    //产品免费领余量问题
    @FormUrlEncoded
    @POST("appinter/GoodsActive/freeGet")
    Observable<HttpResult<FreeTakeList>> freeGet(@Field("page") int page);

    //免费领玩法
    @FormUrlEncoded
    @POST("appinter/Active/freeBuy")
    Observable<HttpResult<EmptyBean>> freeBuy(@Field("uid") String uid, @Field("goodsId") String goodsId);

}
