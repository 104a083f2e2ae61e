/*
 * Saves the profile form and uploads a picture as multipart parts. The two calls are not linked
 * here: the save sends whatever head value it is given, so the page has to pass the uploaded
 * picture's address into motifiyUserInfo itself. Both hide the view's progress and report through
 * the caller's OnResponse, with UpLoadImg for the upload and EmptyBean for the save.
 */
package com.pelnerix.android.presenter.mine;

import android.text.TextUtils;

import com.pelnerix.android.api.MineApi;
import com.pelnerix.android.base.BasePresenter;
import com.pelnerix.android.base.BaseView;
import com.pelnerix.android.bean.EmptyBean;
import com.pelnerix.android.bean.mine.UpLoadImg;
import com.pelnerix.android.contract.MineContract;
import com.pelnerix.android.contract.OnResponse;
import com.pelnerix.library.network.BaseObserver;
import com.pelnerix.library.network.HttpService;

import java.util.HashMap;
import java.util.List;

import okhttp3.MultipartBody;

/**
 * 编辑资料：上传头像，提交昵称、性别和头像地址。
 */
public class EditUserInfoPresenter extends BasePresenter<BaseView> implements MineContract.EditUserInfoPresenter {

    @Override
    public void motifiyUserInfo(String uid, String nickname, String sex, String head, OnResponse response) {
        // Only the nickname is required; sex and head may be empty.
        if (TextUtils.isEmpty(nickname)) {
            response.fail("请输入昵称");
            return;
        }
        // 页面传的是性别文字，缓存和接口用编码：0 保密，1 男，2 女
        String sexCode = "0";
        // Any text other than these two exact strings, including null, falls through to "0". For
        // example, "保密" and "" both send "0".
        if ("男".equals(sex)) {
            sexCode = "1";
        } else if ("女".equals(sex)) {
            sexCode = "2";
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("nickname", nickname);
        map.put("sex", sexCode);
        // A null head is sent as an empty string.
        map.put("head_pic", head == null ? "" : head);
        addSubscribe(HttpService.createApi(MineApi.class).motifyUserInfo(map), new BaseObserver<EmptyBean>() {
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
        // The parts go to the API without any check, so an empty list is sent as it is.
        addSubscribe(HttpService.createApi(MineApi.class).userImg(list), new BaseObserver<UpLoadImg>() {
            @Override
            public void onSuccess(UpLoadImg upLoadImg) {
                getView().hideProgress();
                response.success(upLoadImg);
            }

            @Override
            public void onFail(String message) {
                getView().hideProgress();
                response.fail(message);
            }
        }, true);
    }
}
