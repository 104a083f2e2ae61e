/*
 * Each test sends one real request through HttpService on the io scheduler, observes it on the
 * main thread, and waits until the Recorder has heard from a callback. The assertions show which
 * callback of BaseObserver ran and with what, and, for the logout case, what it did to the cache,
 * the push client and the next started activity.
 */
package com.pelnerix.library.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.pelnerix.android.ShopTestBase;
import com.pelnerix.android.api.LoginApi;
import com.pelnerix.android.api.MineApi;
import com.pelnerix.android.bean.login.LoginBean;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import cn.jpush.android.api.JPushInterface;

/** The rules that BaseObserver applies to an answer, through the real HttpService. */
public class BaseObserverTest extends ShopTestBase {

    /** What an observer was told: the data of onSuccess, or the message of onFail. */
    private static class Recorder<E> extends BaseObserver<E> {
        /**
         * Either callback sets done; call() waits on it, so a request that reaches neither
         * callback would keep the wait going.
         */
        boolean done;
        E data;
        String failure;

        @Override
        public void onSuccess(E returnResult) {
            done = true;
            data = returnResult;
        }

        @Override
        public void onFail(String errorMessage) {
            done = true;
            failure = errorMessage;
        }
    }

    private <E> Recorder<E> call(Observable<HttpResult<E>> request) {
        Recorder<E> recorder = new Recorder<>();
        // Observing on the main thread puts the callbacks on the looper that waitUntil has to run
        // before done can change.
        request.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(recorder);
        waitUntil(() -> recorder.done);
        return recorder;
    }

    private Observable<HttpResult<LoginBean>> login(String password) {
        Map<String, String> form = new HashMap<>();
        form.put("account", "13800138000");
        form.put("password", password);
        return HttpService.createApi(LoginApi.class).login(form);
    }

    @Test
    public void codeOneGivesTheData() {
        Recorder<LoginBean> recorder = call(login("123456"));
        assertNull(recorder.failure);
        // The token of a login is the user's uid, so the seed user's token equals UID.
        assertEquals(UID, recorder.data.getToken());
    }

    @Test
    public void otherCodesGiveTheMessage() {
        Recorder<LoginBean> recorder = call(login("wrong"));
        assertNull(recorder.data);
        assertEquals("密码错误", recorder.failure);
    }

    @Test
    public void noNetworkFailsOnceAndDropsTheRequest() {
        networkDown();
        Recorder<LoginBean> recorder = call(login("123456"));
        assertEquals("当前无网络", recorder.failure);
        // After the no-network failure the subscription is disposed, so nothing more reaches the
        // recorder.
        assertTrue(recorder.isDisposed());
    }

    @Test
    public void codeZeroLogsOutAndAsksForLogin() {
        logIn();
        // Keys are set beforehand to show which ones the logout clears (token, search_list) and
        // which it keeps (privacy, back_home).
        cache().put("privacy", "1");
        cache().put("back_home", "1");
        cache().put("search_list", "鞋");
        // The call with "999" is expected to get code 0, which goes to neither data nor failure.
        Recorder<?> recorder = call(HttpService.createApi(MineApi.class).mineInfo("999"));

        assertNull(recorder.data);
        assertNull(recorder.failure);
        assertNull(cache().getAsString("token"));
        assertNull(cache().getAsString("search_list"));
        assertEquals("1", cache().getAsString("privacy"));
        assertEquals("1", cache().getAsString("back_home"));
        assertEquals("1", cache().getAsString("isFirst"));
        // The push stub records stopPush in its static field, so this shows that the logout
        // stopped push.
        assertEquals(true, JPushInterface.pushStopped);
        Intent login = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The login screen is reached by action and category strings, written in lowercase as
        // here, not by class.
        assertEquals("android.intent.action.view", login.getAction());
        assertEquals(true, login.hasCategory("android.intent.category.login"));
    }
}
