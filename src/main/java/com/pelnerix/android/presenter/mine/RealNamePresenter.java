/*
 * Handles real-name identity verification. upLoadImage posts multipart image parts, and
 * authentication submits the name, ID number and front and back photo values as one form map. Both
 * methods pass the network result to the caller's OnResponse and hide the view's progress on
 * success and on failure alike. authentication checks its inputs locally first and reports the
 * first missing one without sending anything.
 */
package com.pelnerix.android.presenter.mine;

import android.text.TextUtils;

import com.pelnerix.android.api.MineApi;
import com.pelnerix.android.base.BasePresenter;
import com.pelnerix.android.base.BaseView;
import com.pelnerix.android.bean.mine.AuthBean;
import com.pelnerix.android.bean.mine.UpLoadImg;
import com.pelnerix.android.contract.MineContract;
import com.pelnerix.android.contract.OnResponse;
import com.pelnerix.library.network.BaseObserver;
import com.pelnerix.library.network.HttpService;

import java.util.HashMap;
import java.util.List;

import okhttp3.MultipartBody;

public class RealNamePresenter extends BasePresenter<BaseView> implements MineContract.RealNamePresenter {
    /**
     * Posts the parts exactly as given. The UpLoadImg result goes to response.success unchanged,
     * and a failure message goes to response.fail.
     */
    @Override
    public void upLoadImage(List<MultipartBody.Part> file, OnResponse response) {
        addSubscribe(HttpService.createApi(MineApi.class).formUpload(file), new BaseObserver<UpLoadImg>() {
            @Override
            public void onSuccess(UpLoadImg baseBean) {

                // Progress is hidden before the caller's callback on both paths, so the view is
                // cleared whatever the caller does next.
                getView().hideProgress();
                response.success(baseBean);
            }

            @Override
            public void onFail(String msg) {

                getView().hideProgress();
                response.fail(msg);
            }
        }, true);
    }

    /**
     * Checks name, ID number, front photo and back photo in that order, so only the first gap is
     * reported. For example, with name and code filled but id_zheng empty, only the front-photo
     * prompt reaches response.fail. A failed check returns before any request is made, and
     * hideProgress is not called on that path. uid is not checked.
     */
    @Override
    public void authentication(String uid, String code, String id_zheng, String id_fan, String name, OnResponse response) {

        if (TextUtils.isEmpty(name)) {
            response.fail("请输入真实姓名");
            return;
        }
        if (TextUtils.isEmpty(code)) {
            response.fail("请输入身份证号");
            return;
        }
        if (TextUtils.isEmpty(id_zheng)) {
            response.fail("请添加身份证正面照片");
            return;
        }
        if (TextUtils.isEmpty(id_fan)) {
            response.fail("请添加身份证反面照片");
            return;
        }

        // The server keys differ from the parameter names: code goes under idcode, id_zheng under
        // idcode_z and id_fan under idcode_f.
        HashMap<String, String> param = new HashMap<>();
        param.put("uid", uid);
        param.put("idcode", code);
        param.put("idcode_z", id_zheng);
        param.put("idcode_f", id_fan);
        param.put("name", name);

        addSubscribe(HttpService.createApi(MineApi.class).authentication(param), new BaseObserver<AuthBean>() {
            @Override
            public void onSuccess(AuthBean baseBean) {

                getView().hideProgress();
                response.success(baseBean);
            }

            @Override
            public void onFail(String msg) {

                getView().hideProgress();
                response.fail(msg);
            }
        }, true);

    }
}
