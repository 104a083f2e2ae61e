package com.pelnerix.android.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.pelnerix.android.R;
import com.pelnerix.android.activity.login.LoginActivity;
import com.pelnerix.android.utils.SMSUtils;

import org.junit.Test;

/** Jobs 56–58: login password, pay password and bound phone, from the account-safety screen. */
public class SecurityJobsTest extends MineJobsSupport {

    private AccountSafeActivity safe;

    /** Opens account safety as settings does and taps the row; returns the Intent it started. */
    private Intent fromAccountSafe(int rowId) throws Exception {
        loggedInWithProfile();
        safe = launch(AccountSafeActivity.class);
        click(safe, rowId);
        return nextStarted();
    }

    /** Types each pay password into the six-digit box and taps 确定. */
    private void enter(SettingAndMotifiyPayPswActivity a, String... passwords) {
        for (String p : passwords) {
            type(a, R.id.mPswEditText, p);
            click(a, R.id.tv_sure);
        }
    }

    // 56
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
        waitUntil(a.dialog::isShowing);
        assertEquals("登录密码修改成功", text(a.dialog.getWindow().getDecorView(), R.id.txt2));
        a.dialog.findViewById(R.id.tv_finish).performClick();
        idle();
        assertEquals("654321", server.user(UID).get("password").getAsString());
        assertNull(cache().getAsString("token"));
        assertEquals("1", cache().getAsString("privacy"));
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    /** The server's password rules reach the screen as toasts, in set and in change mode. */
    @Test
    public void loginPasswordRules() {
        logIn();
        MotifiyLoginPswActivity a = launch(MotifiyLoginPswActivity.class, new Intent().putExtra("type", "1"));
        type(a, R.id.tv_old_psw, "000000");
        type(a, R.id.tv_new_psw, "654321");
        type(a, R.id.tv_new_password_confirm, "654321");
        click(a, R.id.tv_sure);
        waitForToast("原密码错误");
        type(a, R.id.tv_old_psw, "123456");
        type(a, R.id.tv_new_password_confirm, "654322");
        click(a, R.id.tv_sure);
        waitForToast("两次输入的密码不一致");
        type(a, R.id.tv_new_psw, "12345");
        type(a, R.id.tv_new_password_confirm, "12345");
        click(a, R.id.tv_sure);
        waitForToast("密码不能少于6位");

        MotifiyLoginPswActivity set = launch(MotifiyLoginPswActivity.class, new Intent().putExtra("type", "0"));
        assertEquals(View.GONE, set.findViewById(R.id.ll_old_psw).getVisibility());
        type(set, R.id.tv_new_psw, "654321");
        type(set, R.id.tv_new_password_confirm, "654321");
        click(set, R.id.tv_sure);
        waitForToast("已设置过登录密码");
        assertEquals("123456", server.user(UID).get("password").getAsString());
        assertFalse(set.dialog.isShowing());
    }

    // 57: set (enter twice), then change (old, new, again)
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
        assertEquals("123456", server.user(UID).get("paypwd").getAsString());
        a.dialog.findViewById(R.id.tv_finish).performClick();
        idle();
        assertEquals(4002, shadowOf(a).getResultCode());
        shadowOf(safe).receiveResult(set, 4002, null);
        assertTrue(safe.isFinishing());
        assertEquals(4003, shadowOf(safe).getResultCode());

        SettingAndMotifiyPayPswActivity c = launch(SettingAndMotifiyPayPswActivity.class, new Intent().putExtra("type", "1"));
        assertEquals("请输入原支付密码", text(c, R.id.tv_tishi));
        enter(c, "123456");
        assertEquals("请输入新密码", text(c, R.id.tv_tishi));
        enter(c, "654321", "654321");
        waitUntil(c.dialog::isShowing);
        assertEquals("支付密码修改成功", text(c.dialog.getWindow().getDecorView(), R.id.txt2));
        assertEquals("654321", server.user(UID).get("paypwd").getAsString());
    }

    /** A refused pay password toasts and starts the entry over. */
    @Test
    public void payPasswordRules() {
        logIn();
        SettingAndMotifiyPayPswActivity set = launch(SettingAndMotifiyPayPswActivity.class, new Intent().putExtra("type", "0"));
        enter(set, "123456", "654321");
        waitForToast("两次输入的密码不一致");
        assertEquals("请设置支付密码,用于支付验证", text(set, R.id.tv_tishi));
        assertEquals("", text(set, R.id.mPswEditText));

        SettingAndMotifiyPayPswActivity change = launch(SettingAndMotifiyPayPswActivity.class, new Intent().putExtra("type", "1"));
        enter(change, "111111", "222222", "222222");
        waitForToast("原支付密码错误");
        assertEquals("请输入原支付密码", text(change, R.id.tv_tishi));
        assertEquals("", server.user(UID).get("paypwd").getAsString());
    }

    // 58
    @Test
    public void changeBoundPhone() throws Exception {
        Intent enterMobile = fromAccountSafe(R.id.rl_motify_mobile);
        MotifiyMobileActivity m = launch(MotifiyMobileActivity.class, enterMobile);
        assertEquals("换绑手机", text(m, R.id.tv_title));
        type(m, R.id.et_mobile, "13512345678");
        click(m, R.id.tv_sure);
        Intent enterCode = nextStarted();
        MotifiyMobileSmsActivity a = launch(MotifiyMobileSmsActivity.class, enterCode);
        click(a, R.id.tv_countdown);
        waitUntil(() -> text(a, R.id.tv_countdown).endsWith("秒"));
        type(a, R.id.et_check_code, server.lastCode("13512345678"));
        click(a, R.id.tv_sure);
        waitUntil(a.dialog::isShowing);
        assertEquals("手机号修改成功", text(a.dialog.getWindow().getDecorView(), R.id.txt2));
        a.dialog.findViewById(R.id.tv_finish).performClick();
        idle();
        assertEquals("13512345678", server.user(UID).get("mobile").getAsString());
        assertEquals("1", cache().getAsString("edit_userinfo"));
        shadowOf(m).receiveResult(enterCode, shadowOf(a).getResultCode(), null);
        shadowOf(safe).receiveResult(enterMobile, shadowOf(m).getResultCode(), null);
        assertTrue(safe.isFinishing());
        assertEquals(5002, shadowOf(safe).getResultCode());
    }

    /** The mobile number check of the screen, and the server's refusals of a new number. */
    @Test
    public void newMobileRules() {
        assertTrue(SMSUtils.isMobile("13800138000"));
        assertFalse(SMSUtils.isMobile("12800138000"));
        assertFalse(SMSUtils.isMobile("1380013800"));
        assertFalse(SMSUtils.isMobile("138001380001"));
        assertFalse(SMSUtils.isMobile(null));

        logIn();
        MotifiyMobileActivity m = launch(MotifiyMobileActivity.class, new Intent().putExtra("type", 2));
        click(m, R.id.tv_sure);
        assertEquals("手机号码不能为空", toast());
        type(m, R.id.et_mobile, "12345678901");
        click(m, R.id.tv_sure);
        assertEquals("手机号码格式错误", toast());
        assertNull(nextStarted());

        String[][] refusals = {{"13800138000", "新手机号与原手机号相同"}, {"13900139000", "该手机号已被使用"}, {"13512345678", "验证码错误"}};
        for (String[] r : refusals) {
            MotifiyMobileSmsActivity a = launch(MotifiyMobileSmsActivity.class, new Intent().putExtra("type", 2).putExtra("mobile", r[0]));
            type(a, R.id.et_check_code, "000000");
            click(a, R.id.tv_sure);
            waitForToast(r[1]);
        }
        assertEquals("13800138000", server.user(UID).get("mobile").getAsString());
    }
}
