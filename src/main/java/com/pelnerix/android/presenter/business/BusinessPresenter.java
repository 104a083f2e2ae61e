/*
 * Requests one page of the business list from BusinessApi and passes the result to the caller's
 * OnResponse. The call is registered through addSubscribe from BasePresenter. On either outcome
 * the view's progress indicator is hidden first, then success or fail is forwarded.
 */
package com.pelnerix.android.presenter.business;

import com.pelnerix.android.api.BusinessApi;
import com.pelnerix.android.base.BasePresenter;
import com.pelnerix.android.base.BaseView;
import com.pelnerix.android.bean.business.BusinessData;
import com.pelnerix.android.contract.BusinessContract;
import com.pelnerix.android.contract.OnResponse;
import com.pelnerix.library.network.BaseObserver;
import com.pelnerix.library.network.HttpService;

public class BusinessPresenter extends BasePresenter<BaseView> implements BusinessContract.BusinessPresenter {


    @Override
    public void getBusinessList(int page, final OnResponse response) {
        // The third argument is true only for the first page: page 1 passes true, while page 2 or
        // 3 passes false.
        addSubscribe(HttpService.createApi(BusinessApi.class).businesslist(page), new BaseObserver<BusinessData>() {
            @Override
            public void onSuccess(BusinessData businessData) {
                getView().hideProgress();
                response.success(businessData);
            }

            @Override
            public void onFail(String message) {
                getView().hideProgress();
                response.fail(message);
            }
        }, page == 1);
    }
}
