/*
 * Base subscriber for API calls that unpacks each HttpResult envelope and hands it to the
 * subclass's onSuccess or onFail callbacks. A missing network at subscription time and any stream
 * error both end in onFail. A code of "0" is treated as a logged-out session: the local cache is
 * wiped except for a few flags, push is stopped and the login screen is opened. Subclasses
 * implement only the two abstract callbacks.
 */
package com.pelnerix.library.network;

import android.content.Intent;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.pelnerix.library.utils.ACache;
import com.pelnerix.library.utils.CommonUtils;
import com.pelnerix.library.utils.NetworkUtil;
import com.pelnerix.library.utils.ToastUtils;

import io.reactivex.observers.DisposableObserver;

import retrofit2.HttpException;

/**
 * 所有数据请求结果观察者的基类
 */
public abstract class BaseObserver<E> extends DisposableObserver<HttpResult> {

    /**
     * 所有的网络请求在接口请求前判断是否有网络
     */
    @Override
    protected void onStart() {
        super.onStart();
        // This runs before the request starts. With no network, the failure is reported through
        // onFail and the request is dropped, so no later answer or error reports it again.
        if (!NetworkUtil.isNetworkAvailable(CommonUtils.getContext())) {
            onFail("当前无网络");
            dispose();
            return;
        }
    }
    // 请求失败
    @Override
    public void onError(Throwable e) {
        // Retrofit HTTP errors report their status message; other errors, such as IO failures,
        // pass their own message, which may be null.
        if(e instanceof HttpException) {
            HttpException exception = (HttpException) e;
            onFail(exception.message());
        }else {
            onFail(e.getMessage());
        }
    }

    @Override
    public void onComplete() {
    }

    // 接口请求并返回数据后的判断
    @Override
    public void onNext(HttpResult result) {
        if(result.getCode().equals("1")) { //自定义  1 成功  0 未登录  其他 失败
            if(result.getData() != null) { //自定义 正常返回
                onSuccess((E) result.getData());
            }else { // 如果数据为空
                onSuccess(null);
            }
        }else
        if(result.getCode().equals("0")){
            // Subclasses still get onSuccess(null) here, so they must handle a null result for
            // both a logged-out reply and an empty one.
            onSuccess(null);
            ACache mCache = ACache.get(CommonUtils.getContext());
            //注销时清掉别名
            if (mCache.getAsObject("vitualId")!=null) {
                JPushInterface.deleteAlias(CommonUtils.getContext(), (Integer) mCache.getAsObject("vitualId"));
                JPushInterface.stopPush(CommonUtils.getContext());
            }
            // These two values are read before clear() and written back after it so they survive
            // the logout wipe; missing ones are stored as empty strings.
            String back_home="";
            if (!TextUtils.isEmpty(mCache.getAsString("back_home"))) {
                back_home=mCache.getAsString("back_home");
            }
            String privacy="";
            if (!TextUtils.isEmpty(mCache.getAsString("privacy"))) {
                privacy=mCache.getAsString("privacy");
            }
            mCache.clear();
            mCache.put("isFirst","1");
            mCache.put("privacy",privacy);
            mCache.put("back_home",back_home);
            ToastUtils.showToast(CommonUtils.getContext(),"请登录");
            Intent intent=new Intent();
            intent.setAction("android.intent.action.view");
            intent.addCategory("android.intent.category.login");
            // Starting an activity from a context that is not an Activity requires the new-task
            // flag.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            CommonUtils.getContext().startActivity(intent);
        }
        else { // 其他状态码视为失败
            onFail(result.getMessage());
        }
    }

    /**
     * 数据请求成功时调用
     * @param returnResult 返回的数据
     */
    public abstract void onSuccess(E returnResult);

    /**
     * 数据请求失败时调用
     * @param errorMessage 错误信息
     */
    public abstract void onFail(String errorMessage);

}
