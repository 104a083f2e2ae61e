/*
 * Drives the account-safety flows end to end: each test logs in, opens AccountSafeActivity through
 * fromAccountSafe, taps a row and launches the captured Intent itself, then fills the form and
 * waits for the success dialog. Every check reads back both sides: the user record kept by state()
 * and the local cache(). Result codes are handed back up the screen chain with receiveResult to
 * check how each calling screen finishes. The field safe is shared state: fromAccountSafe sets it
 * and later asserts in the same test read it.
 */
package com.pelnerix.android.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.pelnerix.android.R;
import com.pelnerix.android.activity.login.LoginActivity;
import com.pelnerix.android.api.LoginApi;
import com.pelnerix.library.network.HttpService;

import java.util.Map;

import org.junit.Test;

/** Login password, pay password and bound phone, from the account-safety screen. */
public class SecurityJobsTest extends MineJobsSupport {

    /**
     * Set only by fromAccountSafe; setLoginPasswordWithNoType never calls it, so there it stays
     * null.
     */
    private AccountSafeActivity safe;

    /** Opens account safety as settings does and taps the row; returns the Intent it started. */
    private Intent fromAccountSafe(int rowId) throws Exception {
        // The session must exist before the launch, so the screen opens for a logged-in user with
        // a profile.
        loggedInWithProfile();
        safe = launch(AccountSafeActivity.class);
        click(safe, rowId);
        // The tap does not open the next screen here; the caller launches this Intent with its
        // extras.
        return nextStarted();
    }

    /** Types each pay password into the six-digit box and taps 确定. */
    private void enter(SettingAndMotifiyPayPswActivity a, String... passwords) {
        for (String p : passwords) {
            type(a, R.id.mPswEditText, p);
            click(a, R.id.tv_sure);
        }
    }

    @Test
    public void changeLoginPassword() throws Exception {
        Intent change = fromAccountSafe(R.id.rl_motify_login_psw);
        assertEquals("修改登录密码", text(safe, R.id.txt3));
        MotifiyLoginPswActivity a = launch(MotifiyLoginPswActivity.class, change);
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_old_psw).getVisibility());
        type(a, R.id.tv_old_psw, "123456");
        type(a, R.id.tv_new_psw, "654321");
        type(a, R.id.tv_new_password_confirm, "654321");
        click(a, R.id.tv_sure);
        // The save goes through the server, so the dialog appears only after the reply.
        waitUntil(a.dialog::isShowing);
        assertEquals("登录密码修改成功", text(a.dialog.getWindow().getDecorView(), R.id.txt2));
        a.dialog.findViewById(R.id.tv_finish).performClick();
        idle();
        // After the dialog is closed, the new password is stored, the token is cleared while the
        // privacy flag stays "1", and the login screen is started.
        assertEquals("654321", state().user(UID).get("password").getAsString());
        assertNull(cache().getAsString("token"));
        assertEquals("1", cache().getAsString("privacy"));
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    // opened with no type, the set form shown sets the password of a user who logged in by SMS and has none
    @Test
    public void setLoginPasswordWithNoType() {
        logIn();
        LoginApi api = HttpService.createApi(LoginApi.class);
        api.mobileLoginGetCode("13512345678").blockingFirst();
        String uid = api.mobileLogin(Map.of("mobile", "13512345678", "code", server.lastCode("13512345678"))).blockingFirst().getData().getToken();
        cache().put("token", uid);
        // No extras: the old-password row is hidden and only new plus confirmation are asked.
        MotifiyLoginPswActivity a = launch(MotifiyLoginPswActivity.class);
        assertEquals(View.GONE, a.findViewById(R.id.ll_old_psw).getVisibility());
        type(a, R.id.tv_new_psw, "654321");
        type(a, R.id.tv_new_password_confirm, "654321");
        click(a, R.id.tv_sure);
        waitUntil(a.dialog::isShowing);
        assertEquals("登录密码设置成功", text(a.dialog.getWindow().getDecorView(), R.id.txt2));
        assertEquals("654321", state().user(uid).get("password").getAsString());
    }

    // set (enter twice), then change (old, new, again)
    @Test
    public void setAndChangePayPassword() throws Exception {
        Intent set = fromAccountSafe(R.id.rl_set_pay_psw);
        assertEquals("设置支付密码", text(safe, R.id.txt4));
        SettingAndMotifiyPayPswActivity a = launch(SettingAndMotifiyPayPswActivity.class, set);
        enter(a, "12345");
        assertEquals("请设置支付密码,用于支付验证", text(a, R.id.tv_tishi));
        enter(a, "123456");
        assertEquals("请再次输入,已确认密码", text(a, R.id.tv_tishi));
        enter(a, "123456");
        waitUntil(a.dialog::isShowing);
        assertEquals("支付密码设置成功", text(a.dialog.getWindow().getDecorView(), R.id.txt2));
        assertEquals("123456", state().user(UID).get("paypwd").getAsString());
        a.dialog.findViewById(R.id.tv_finish).performClick();
        idle();
        // The pay form ends with 4002; handing that to safe makes it finish with its own code
        // 4003.
        assertEquals(4002, shadowOf(a).getResultCode());
        shadowOf(safe).receiveResult(set, 4002, null);
        assertTrue(safe.isFinishing());
        assertEquals(4003, shadowOf(safe).getResultCode());

        // The extra type "1" starts the change flow: old password first, then the new one twice.
        SettingAndMotifiyPayPswActivity c = launch(SettingAndMotifiyPayPswActivity.class, new Intent().putExtra("type", "1"));
        assertEquals("请输入原支付密码", text(c, R.id.tv_tishi));
        enter(c, "123456");
        assertEquals("请输入新密码", text(c, R.id.tv_tishi));
        enter(c, "654321", "654321");
        waitUntil(c.dialog::isShowing);
        assertEquals("支付密码修改成功", text(c.dialog.getWindow().getDecorView(), R.id.txt2));
        assertEquals("654321", state().user(UID).get("paypwd").getAsString());
    }

    @Test
    public void changeBoundPhone() throws Exception {
        // Two screens: the mobile entry starts the SMS screen, whose result must travel back
        // through m to safe.
        Intent enterMobile = fromAccountSafe(R.id.rl_motify_mobile);
        MotifiyMobileActivity m = launch(MotifiyMobileActivity.class, enterMobile);
        assertEquals("换绑手机", text(m, R.id.tv_title));
        type(m, R.id.et_mobile, "13512345678");
        click(m, R.id.tv_sure);
        Intent enterCode = nextStarted();
        MotifiyMobileSmsActivity a = launch(MotifiyMobileSmsActivity.class, enterCode);
        click(a, R.id.tv_countdown);
        // A label ending in 秒 shows the countdown is running, so a code has been issued and
        // lastCode can read it.
        waitUntil(() -> text(a, R.id.tv_countdown).endsWith("秒"));
        type(a, R.id.et_check_code, server.lastCode("13512345678"));
        click(a, R.id.tv_sure);
        waitUntil(a.dialog::isShowing);
        assertEquals("手机号修改成功", text(a.dialog.getWindow().getDecorView(), R.id.txt2));
        a.dialog.findViewById(R.id.tv_finish).performClick();
        idle();
        assertEquals("13512345678", state().user(UID).get("mobile").getAsString());
        // Besides updating the mobile, success leaves the edit_userinfo flag "1" in the cache.
        assertEquals("1", cache().getAsString("edit_userinfo"));
        // Results are relayed in order, SMS screen to m and then m to safe, which then finishes
        // with 5002.
        shadowOf(m).receiveResult(enterCode, shadowOf(a).getResultCode(), null);
        shadowOf(safe).receiveResult(enterMobile, shadowOf(m).getResultCode(), null);
        assertTrue(safe.isFinishing());
        assertEquals(5002, shadowOf(safe).getResultCode());
    }
}
