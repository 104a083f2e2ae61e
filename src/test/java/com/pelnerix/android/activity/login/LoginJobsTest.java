/*
 * Drives the sign-in and sign-out screens under Robolectric through the shared test base. Each
 * test launches a screen, types into its fields and taps, then checks the cache entries, the push
 * alias and the next started intent. assertLoggedInAs is the common end check for the password,
 * SMS, WeChat, phone-binding and re-login routes. It waits for the cache's login flag before it
 * reads the token, the vitualId and the started screen. The rule tests check that an empty field
 * stops the request with a toast and leaves neither a login flag nor a started screen.
 */
package com.pelnerix.android.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.pelnerix.android.MainActivity;
import com.pelnerix.android.R;
import com.pelnerix.android.ShopTestBase;
import com.pelnerix.android.activity.mine.MotifiyMobileActivity;
import com.pelnerix.android.activity.mine.MotifiyMobileSmsActivity;
import com.pelnerix.android.activity.mine.MySettingActivity;
import com.pelnerix.android.contant.Contants;
import com.pelnerix.android.fragment.MineFragment;
import com.pelnerix.android.fragment.TabHomeFragment;
import com.pelnerix.android.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.channel.a.a;
import com.tencent.mm.opensdk.modelmsg.SendAuth;


import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import cn.jpush.android.api.JPushInterface;

/** The ways in and out of a session, each from its screen. */
public class LoginJobsTest extends ShopTestBase {

    /**
     * The tests expect this mobile with password 123456 to log in as UID and VITUAL_ID.
     */
    static final String MOBILE = "13800138000";

    /**
     * Delegates straight to click; unlike the register tests' tap, it does not call resetTapGuards
     * first.
     */
    private void tap(Activity activity, int id) {
        click(activity, id);
    }

    /**
     * Throws ClassCastException if the id is not a TextView, and NullPointerException if the
     * activity has no view with that id.
     */
    private String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Compares only the class name of an explicit intent; an intent without a component makes
     * getComponent() null and fails with NullPointerException.
     */
    private void assertStarted(Class<?> screen, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }

    /**
     * Returns the first attached fragment of the given type, or null when none is attached, so a
     * caller that dereferences the result fails if the tab was never created.
     */
    private Fragment tab(MainActivity main, Class<? extends Fragment> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return f;
        }
        return null;
    }

    private void assertLoggedInAs(String token, int vitualId) {
        // The login answer arrives asynchronously, so the flag "1" is awaited before anything else
        // is read.
        waitUntil(() -> "1".equals(cache().getAsString("isLogin")));
        assertEquals(token, cache().getAsString("token"));
        // The int is boxed for assertEquals(Object, Object), so getAsObject must return an Integer
        // of the same value, not a String.
        assertEquals(vitualId, cache().getAsObject("vitualId"));
        // The alias must be the decimal text of the id; for example, 55225565 must give
        // "55225565".
        assertEquals(String.valueOf(vitualId), JPushInterface.alias);
        assertFalse(JPushInterface.pushStopped);
        // Read last, so the main screen must be the next intent started after the login.
        assertStarted(MainActivity.class, nextStarted());
    }

    private Intent waitForStart() {
        // The one-element array lets the lambda keep what it polled; each poll consumes one
        // nextStarted() result, and the first non-null intent is returned.
        Intent[] started = new Intent[1];
        waitUntil(() -> (started[0] = nextStarted()) != null);
        return started[0];
    }

    /** Signs in on the login screen with the password. */
    private LoginActivity passwordLogin(String mobile, String password) {
        LoginActivity login = launch(LoginActivity.class);
        type(login, R.id.et_name, mobile);
        type(login, R.id.et_psw, password);
        tap(login, R.id.tv_login);
        // The screen is returned still open, so callers can check isFinishing or type again and
        // retry.
        return login;
    }

    /**
     * The intent WeChat sends back to WXEntryActivity after the user authorises the app: the
     * response bundle plus the extras the SDK's handleIntent checks (token key, sender, and the
     * checksum the SDK itself computes).
     */
    private Intent weChatAnswer(String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = code;
        Bundle bundle = new Bundle();
        // toBundle copies the response fields, including the code, into the bundle that becomes
        // the intent's extras.
        resp.toBundle(bundle);
        // The content string, sdk version 1 and package name are put both in the extras and in the
        // checksum call, so changing one without the others makes them disagree.
        String content = "weixin://sendresp?appid=" + Contants.APP_ID;
        return new Intent().putExtras(bundle)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", 1)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", a.a(content, 1, "com.tencent.mm"));
    }

    // ---------------------------------------------------------------- jobs

    @Test
    public void passwordLogin() {
        LoginActivity login = passwordLogin(MOBILE, "123456");
        assertLoggedInAs(UID, VITUAL_ID);
        // The login screen closes itself after a successful sign-in.
        assertTrue(login.isFinishing());
    }

    @Test
    public void smsLogin() {
        LoginActivity login = launch(LoginActivity.class);
        tap(login, R.id.tv_sms_login);
        SmsLoginActivity sms = follow(SmsLoginActivity.class);
        type(sms, R.id.et_mobile, MOBILE);
        tap(sms, R.id.tv_send_sms);
        // The send button's label must end with 秒, and while it does the button must not be
        // clickable, so a second request cannot start.
        waitUntil(() -> text(sms, R.id.tv_send_sms).endsWith("秒"));
        assertFalse(sms.findViewById(R.id.tv_send_sms).isClickable());

        // lastCode returns the code the test server issued for this mobile, so the send must have
        // reached the server first.
        type(sms, R.id.et_sms_code, server.lastCode(MOBILE));
        tap(sms, R.id.tv_login);
        assertLoggedInAs(UID, VITUAL_ID);
        // The login screen that led to the SMS screen is finished as well.
        assertTrue(login.isFinishing());
    }

    @Test
    public void weChatLoginBindsANewAccountAndLogsInAKnownOne() {
        LoginActivity login = launch(LoginActivity.class);
        tap(login, R.id.iv_wechat);
        // Without the client installed, tapping the icon only shows a toast; the test then hands
        // WXEntryActivity the answer directly.
        assertEquals("您的设备未安装微信客户端", toast());

        // The code "new" maps to an unknown account: the entry screen closes and starts the
        // binding screen with type 1 and openid "openid-new", and no login flag is set.
        WXEntryActivity entry = launch(WXEntryActivity.class, weChatAnswer("new"));
        assertTrue(entry.isFinishing());
        Intent bind = waitForStart();
        assertStarted(MotifiyMobileActivity.class, bind);
        assertEquals(1, bind.getIntExtra("type", 0));
        assertEquals("openid-new", bind.getStringExtra("openId"));
        assertNull(cache().getAsString("isLogin"));

        // The code "seed" maps to the seeded account, so the same entry path ends in a normal
        // login.
        launch(WXEntryActivity.class, weChatAnswer("seed"));
        assertLoggedInAs(UID, VITUAL_ID);
    }

    @Test
    public void bindPhoneToNewWeChatAccount() {
        MotifiyMobileActivity phone = launch(MotifiyMobileActivity.class,
                new Intent().putExtra("type", 1).putExtra("openId", "openid-new"));
        assertEquals("绑定手机", text(phone, R.id.tv_title));
        click(phone, R.id.tv_sure);
        assertEquals("手机号码不能为空", toast());
        // Ten digits: past the empty check, but rejected by the format check.
        type(phone, R.id.et_mobile, "1350013500");
        click(phone, R.id.tv_sure);
        assertEquals("手机号码格式错误", toast());
        type(phone, R.id.et_mobile, "13500135000");
        click(phone, R.id.tv_sure);

        MotifiyMobileSmsActivity sms = follow(MotifiyMobileSmsActivity.class);
        click(sms, R.id.tv_countdown);
        waitUntil(() -> text(sms, R.id.tv_countdown).endsWith("秒"));
        type(sms, R.id.et_check_code, server.lastCode("13500135000"));
        click(sms, R.id.tv_sure);
        waitUntil(() -> "1".equals(cache().getAsString("isLogin"))); // the bind's answer: the account exists by then
        // The new account's id and vitualId come from the server's state, because they did not
        // exist before the bind.
        String uid = state().user("13500135000").get("id").getAsString();
        assertLoggedInAs(uid, state().user(uid).get("vitualId").getAsInt());
        assertEquals("openid-new", state().user(uid).get("openid").getAsString());
    }

    @Test
    public void logOut() {
        logIn();
        // Seeded so the logout can be checked key by key: privacy must survive, isFirst becomes
        // "1", and user_name and search_list are cleared.
        cache().put("privacy", "1");
        cache().put("user_name", "test");
        cache().put("search_list", "鞋");
        MySettingActivity setting = launch(MySettingActivity.class);
        assertEquals("test", text(setting, R.id.tv_name));
        click(setting, R.id.tv_log_out);

        assertNull(cache().getAsString("isLogin"));
        assertNull(cache().getAsString("token"));
        assertNull(cache().getAsString("user_name"));
        assertNull(cache().getAsString("search_list"));
        assertEquals("1", cache().getAsString("privacy"));
        assertEquals("1", cache().getAsString("isFirst"));
        assertTrue(JPushInterface.pushStopped);
        assertNull(JPushInterface.alias);
        MainActivity main = follow(MainActivity.class);
        // 退出后回到首页：back_home 已被 MainActivity 用掉
        assertNull(cache().getAsString("back_home"));
        // The home tab must be the visible one.
        assertFalse(tab(main, TabHomeFragment.class).isHidden());
    }

    @Test
    public void codeZeroAsksForLoginAndGoesHome() {
        // Written before the activity starts, as the other tests that launch MainActivity directly
        // also do.
        cache().put("privacy", "1");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        ((ViewGroup) main.findViewById(R.id.bbl)).getChildAt(4).performClick();
        idle();
        waitForToast("请登录");
        assertEquals("1", cache().getAsString("back_home"));
        Intent intent = nextStarted();
        // resolveActivity matches the intent whether it names its class or only an action, which
        // assertStarted could not handle.
        assertEquals(LoginActivity.class.getName(), RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY).activityInfo.name);

        // 登录页出现时 MainActivity 暂停；回到它时按 back_home 回首页
        controller.pause().resume();
        assertNull(cache().getAsString("back_home"));
        assertTrue(tab(main, MineFragment.class).isHidden());
        assertFalse(tab(main, TabHomeFragment.class).isHidden());

        // Replays the very intent MainActivity started, so the login is reached the way the app
        // reaches it.
        LoginActivity login = launch(LoginActivity.class, intent);
        type(login, R.id.et_name, MOBILE);
        type(login, R.id.et_psw, "123456");
        tap(login, R.id.tv_login);
        assertLoggedInAs(UID, VITUAL_ID);
        // The MainActivity paused behind the login is finished once the login succeeds.
        assertTrue(main.isFinishing());
    }

    // ---------------------------------------------------------------- rules

    @Test
    public void passwordLoginRules() {
        // The mobile is checked before the password; each failure only shows a toast.
        LoginActivity login = passwordLogin("", "123456");
        assertEquals("手机号不能为空", toast());
        type(login, R.id.et_name, MOBILE);
        type(login, R.id.et_psw, "");
        tap(login, R.id.tv_login);
        assertEquals("密码不能为空", toast());
        assertNull(cache().getAsString("isLogin"));
        // No screen may have been started by either rejected tap.
        assertNull(nextStarted());
    }

    @Test
    public void smsLoginRules() {
        SmsLoginActivity sms = launch(SmsLoginActivity.class);
        tap(sms, R.id.tv_send_sms);
        // Sending needs a mobile first; with one, logging in still needs the code.
        assertEquals("手机号不能为空", toast());
        type(sms, R.id.et_mobile, MOBILE);
        tap(sms, R.id.tv_login);
        assertEquals("验证码不能为空", toast());
        assertNull(cache().getAsString("isLogin"));
        assertNull(nextStarted());
    }
}
