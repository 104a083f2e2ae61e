/*
 * Submits feedback text with image addresses, and separately uploads images as multipart parts.
 * feedBack does not upload anything itself, so the img string it receives must already hold
 * addresses from an earlier upload. Both calls hide the view's progress and pass the result or
 * failure message to the caller's OnResponse.
 */
package com.pelnerix.android.presenter.mine;

import android.text.TextUtils;

import com.pelnerix.android.api.MineApi;
import com.pelnerix.android.base.BasePresenter;
import com.pelnerix.android.base.BaseView;
import com.pelnerix.android.bean.EmptyBean;
import com.pelnerix.android.bean.mine.UpLoadFeedBackImg;
import com.pelnerix.android.contract.MineContract;
import com.pelnerix.android.contract.OnResponse;
import com.pelnerix.library.network.BaseObserver;
import com.pelnerix.library.network.HttpService;

import java.util.HashMap;
import java.util.List;

import okhttp3.MultipartBody;

/**
 * 意见反馈：先上传图片，再提交图片地址（逗号分隔）和反馈内容。
 */
public class FeedBackPresenter extends BasePresenter<BaseView> implements MineContract.FeedBackPresenter {

    @Override
    public void feedBack(String uid, String img, String content, OnResponse response) {
        // Only the content is required, so feedback without images is accepted.
        if (TextUtils.isEmpty(content)) {
            response.fail("请输入反馈内容");
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("uid", uid);
        // No images is sent as an empty string rather than null.
        map.put("img", img == null ? "" : img);
        map.put("content", content);
        addSubscribe(HttpService.createApi(MineApi.class).feedback(map), new BaseObserver<EmptyBean>() {
            @Override
            public void onSuccess(EmptyBean emptyBean) {
                getView().hideProgress();
                response.success(emptyBean);
            }

            @Override
            public void onFail(String message) {
                getView().hideProgress();
                response.fail(message);
            }
        }, true);
    }

    @Override
    public void upLoadImage(List<MultipartBody.Part> list, OnResponse response) {
        // This uses feedbackUpload and answers with UpLoadFeedBackImg, an endpoint and type
        // separate from the profile picture upload.
        addSubscribe(HttpService.createApi(MineApi.class).feedbackUpload(list), new BaseObserver<UpLoadFeedBackImg>() {
            @Override
            public void onSuccess(UpLoadFeedBackImg img) {
                getView().hideProgress();
                response.success(img);
            }

            @Override
            public void onFail(String message) {
                getView().hideProgress();
                response.fail(message);
            }
        }, true);
    }
}
