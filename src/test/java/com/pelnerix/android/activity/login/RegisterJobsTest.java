/*
 * Covers creating an account and resetting a password against the test server. typeCode asks a
 * screen for an SMS code and copies the code the server issued. register fills the whole form
 * around it and submits. Each test then reads the toast, the next started screen and the user the
 * server stored. The invite test starts from the QR scanner: a logged-in user is turned away, and
 * a logged-out one lands on the register screen with the inviter fixed.
 */
package com.pelnerix.android.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.pelnerix.android.MainActivity;
import com.pelnerix.android.R;
import com.pelnerix.android.ShopTestBase;
import com.pelnerix.android.activity.home.ScannerActivity;

import org.junit.Test;

/** A new account (typed or from an invite QR) and a forgotten password. */
public class RegisterJobsTest extends ShopTestBase {

    /**
     * Used by the register tests as the new account's mobile; registerRules expects the server to
     * have no user for it.
     */
    private static final String NEW_MOBILE = "13500135000";

    private void tap(Activity activity, int id) {
        // Runs before each click, unlike LoginJobsTest's tap.
        resetTapGuards();
        click(activity, id);
    }

    private String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Asks for a code on the screen and types the one the server sent. */
    private void typeCode(Activity screen, String mobile, int mobileField, int send, int codeField) {
        type(screen, mobileField, mobile);
        tap(screen, send);
        // The code is read only after the label ends with 秒, so lastCode returns the code for this
        // request.
        waitUntil(() -> text(screen, send).endsWith("秒"));
        type(screen, codeField, server.lastCode(mobile));
    }

    /** Fills the register form and submits it; the screen's answer is a toast. */
    private void register(RegisterActivity screen, String name, String psw, String again) {
        type(screen, R.id.et_name, name);
        typeCode(screen, NEW_MOBILE, R.id.et_mobile, R.id.tv_check_code, R.id.et_check_code);
        type(screen, R.id.et_psw, psw);
        type(screen, R.id.et_check_psw, again);
        // The result is left to the caller, which waits for the toast.
        tap(screen, R.id.tv_register);
    }

    @Test
    public void registerNewAccount() {
        LoginActivity login = launch(LoginActivity.class);
        tap(login, R.id.tv_register);
        RegisterActivity screen = follow(RegisterActivity.class);
        register(screen, "newbie", "abc123", "abc123");
        waitForToast("注册成功");

        // A successful registration starts the login screen and closes the register screen.
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(screen.isFinishing());
        JsonObject user = state().user(NEW_MOBILE);
        assertEquals("newbie", user.get("user_name").getAsString());
        assertEquals("abc123", user.get("password").getAsString());
        // Without an invite, first_leader is stored as an empty string.
        assertEquals("", user.get("first_leader").getAsString());
    }

    @Test
    public void registerFromInviteQr() {
        logIn();
        ScannerActivity scanner = launch(ScannerActivity.class);
        // The invite link points at the test server and carries first_leader=100004.
        String invite = server.baseUrl() + "appinter/Register/invite?first_leader=100004";
        scanner.handleResult(new Result(invite, null, null, BarcodeFormat.QR_CODE));
        assertEquals("您已登录，无需再次扫描", toast());
        // The logged-in scan starts nothing.
        assertNull(nextStarted());

        // Removing only the flag sends the second scan down the logged-out path, which clears the
        // token and sets privacy to "1".
        cache().remove("isLogin");
        scanner.handleResult(new Result(invite, null, null, BarcodeFormat.QR_CODE));
        assertTrue(scanner.isFinishing());
        assertNull(cache().getAsString("token"));
        assertEquals("1", cache().getAsString("privacy"));
        RegisterActivity screen = follow(RegisterActivity.class);
        assertEquals("100004", text(screen, R.id.tv_super_id));
        // The inviter id is shown and cannot be focused, so it cannot be edited.
        assertFalse(screen.findViewById(R.id.tv_super_id).isFocusable());

        register(screen, "invited", "abc123", "abc123");
        waitForToast("注册成功");
        // The server stores "4" for the inviter, not the "100004" that is displayed.
        assertEquals("4", state().user(NEW_MOBILE).get("first_leader").getAsString());
    }

    @Test
    public void resetForgottenPassword() {
        LoginActivity login = launch(LoginActivity.class);
        tap(login, R.id.tv_forget);
        ForgetPswActivity forget = follow(ForgetPswActivity.class);
        typeCode(forget, "13800138000", R.id.et_mobile, R.id.tv_send_sms, R.id.et_check_code);
        type(forget, R.id.et_psw, "654321");
        type(forget, R.id.et_check_psw, "654321");
        tap(forget, R.id.tv_sure);
        waitForToast("修改成功");
        assertTrue(forget.isFinishing());

        type(login, R.id.et_name, "13800138000");
        type(login, R.id.et_psw, "123456");
        tap(login, R.id.tv_login);
        // After the reset the old password is rejected and only the new one logs in.
        waitForToast("密码错误");
        type(login, R.id.et_psw, "654321");
        tap(login, R.id.tv_login);
        waitUntil(() -> "1".equals(cache().getAsString("isLogin")));
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void registerRules() {
        RegisterActivity screen = launch(RegisterActivity.class);
        // Only the confirmation differs (abc123 against abc124); the check fails after the code is
        // typed, so no user is created.
        register(screen, "newbie", "abc123", "abc124");
        assertEquals("密码与确认密码不相符", toast());
        assertNull(state().user(NEW_MOBILE));
    }
}
