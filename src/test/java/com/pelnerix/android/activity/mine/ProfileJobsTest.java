/*
 * Robolectric tests that drive the profile-side screens of the Mine section against the test
 * server and check what they show, what they start, what they cache and what the server records.
 * Each test logs in, or seeds the profile cache with loggedInWithProfile, then launches a screen
 * and works its views through the support helpers. It waits for answers with waitUntil,
 * waitForToast or waitAnswered, then asserts on view text, started intents, the cache, or state()
 * records for UID. Screens that another screen starts are launched here with the intent
 * nextStarted returned. The paging tests first add server records through the API interfaces with
 * blockingFirst, so their lists run to two pages.
 */
package com.pelnerix.android.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.pelnerix.android.MainActivity;
import com.pelnerix.android.R;
import com.pelnerix.android.activity.home.PrivacyPolicyActivity;
import com.pelnerix.android.activity.home.WebViewActivity;
import com.pelnerix.android.api.ShopCarApi;
import com.pelnerix.android.fragment.MineFragment;
import com.pelnerix.library.network.HttpService;

import java.io.File;
import java.time.Duration;
import java.time.LocalDate;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** Profile, settings, real name, feedback, cache, about, QR code, team, sign-in, messages. */
public class ProfileJobsTest extends MineJobsSupport {

    /** The Mine tab of a MainActivity, once it shows the seed user. */
    private View mineTab(MainActivity main) {
        ((ViewGroup) main.findViewById(R.id.bbl)).getChildAt(4).performClick();
        // The click on the fifth bar child only queues the switch; idling lets the fragment be
        // added before the manager's fragments are searched.
        idle();
        // The last MineFragment found is kept; the lookup assumes the Mine tab has added one,
        // since getView is called on it next.
        Fragment mine = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f instanceof MineFragment) mine = f;
        View v = mine.getView();
        // The name comes from the seed user's answer, so waiting for it means the tab has loaded
        // before any caller asserts on it.
        waitUntil(() -> "小明".equals(text(v, R.id.tv_name)));
        return v;
    }

    @Test
    public void mineShowsTheProfileAndDialsService() throws Exception {
        logIn();
        // Both MainActivity tests cache privacy as "1" before launching.
        cache().put("privacy", "1");
        View v = mineTab(launch(MainActivity.class));
        assertEquals("ID :100001", text(v, R.id.tv_id));
        // These values come from the server answer, since logIn alone does not cache them as
        // loggedInWithProfile does.
        assertEquals("0", cache().getAsString("user_paypwd"));
        assertEquals("1", cache().getAsString("user_login_pwd"));
        // Drains every intent started so far, so the nextStarted below returns the one the service
        // button starts.
        while (nextStarted() != null) { }
        // Without this reset the fast-click guard could swallow the click that follows the tab's
        // own clicks.
        resetTapGuards();
        v.findViewById(R.id.iv_kefu).performClick();
        idle();
        Intent dial = nextStarted();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-800-1234", dial.getDataString());
    }

    // another account logged in meanwhile; the tab shown again shows it
    @Test
    public void mineShownAgainShowsTheAccountNow() {
        logIn();
        cache().put("privacy", "1");
        MainActivity main = launch(MainActivity.class);
        View v = mineTab(main);
        // Switches the cached token to another account, whose name is 小红, while the tab keeps its
        // old view.
        cache().put("token", "3");
        ViewGroup bar = main.findViewById(R.id.bbl);
        // Leaving for tab 0 and coming back to tab 4 shows the fragment again; the same view v
        // must then show the new account's name.
        bar.getChildAt(0).performClick();
        idle();
        bar.getChildAt(4).performClick();
        waitUntil(() -> "小红".equals(text(v, R.id.tv_name)));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the photo is decoded and drawn for real
    public void editAvatarAndSex() throws Exception {
        // The cached user_sex of "1" is what makes the screen open on 男.
        loggedInWithProfile();
        EditUserInfoActivity a = launch(EditUserInfoActivity.class);
        assertEquals("男", text(a, R.id.tv_sex));
        click(a, R.id.civ_header);
        choose(a, photo("me.png"));
        click(a, R.id.rl_choose_sex);
        ViewGroup picker = (ViewGroup) latestDialog().findViewById(android.R.id.content);
        NumberPicker wheel = find(picker, NumberPicker.class, null);
        // Wheel value 2 is the one that reads 女 here and that the server stores as sex "2".
        wheel.setValue(2);
        find(picker, TextView.class, "确定").performClick();
        assertEquals("女", text(a, R.id.tv_sex));
        click(a, R.id.tv_finish);
        waitUntil(a::isFinishing);
        assertEquals(3002, shadowOf(a).getResultCode());
        JsonObject user = state().user(UID);
        assertEquals("2", user.get("sex").getAsString());
        // The uploaded photo's address lies under the server's uploads path, built by swapping
        // index.php/ for uploads/ in the base address.
        assertTrue(user.get("head_pic").getAsString().startsWith(server.baseUrl().replace("index.php/", "uploads/")));
        assertEquals("1", cache().getAsString("edit_userinfo"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the photo is decoded and drawn for real
    public void realNameWithTwoIdPhotos() throws Exception {
        logIn();
        grantPhotoPermissions();
        RealNameActivity a = launch(RealNameActivity.class);
        type(a, R.id.et_real_name, "张小明");
        type(a, R.id.et_id_card, "11010119900101123X");
        click(a, R.id.tv_commit);
        // Commit checks the front photo first and the back photo second, each with its own toast.
        assertEquals("请添加身份证正面照片", toast());
        click(a, R.id.iv_idcard1);
        choose(a, photo("front.png"));
        // Lets the answer to the chosen photo's request arrive before the next commit.
        waitAnswered(a);
        click(a, R.id.tv_commit);
        assertEquals("请添加身份证反面照片", toast());
        click(a, R.id.iv_idcard2);
        choose(a, photo("back.png"));
        waitAnswered(a);
        click(a, R.id.tv_commit);
        waitUntil(a::isFinishing);
        JsonObject user = state().user(UID);
        assertEquals(1, user.get("is_renzheng").getAsInt());
        assertTrue(user.get("idcode_z").getAsString().contains("/uploads/"));
        assertTrue(user.get("idcode_f").getAsString().contains("/uploads/"));
        // Front and back photos must be stored at different addresses, not one upload saved twice.
        assertFalse(user.get("idcode_z").getAsString().equals(user.get("idcode_f").getAsString()));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the photo is decoded and drawn for real
    public void feedbackWithPhotos() throws Exception {
        logIn();
        grantPhotoPermissions();
        FeedBackActivity a = launch(FeedBackActivity.class);
        click(a, R.id.tv_commit);
        assertEquals("请输入反馈内容", toast());
        GridView grid = a.findViewById(R.id.registration_calendar_gv);
        // Cell 0 is the one whose image opens the chooser; the idle lets that start happen before
        // choose reads it.
        grid.getAdapter().getView(0, null, grid).findViewById(R.id.iv_img).performClick();
        idle();
        choose(a, photo("f1.png"), photo("f2.png"));
        // Two chosen photos give three cells, so the grid keeps one cell beyond the photos.
        assertEquals(3, grid.getAdapter().getCount());
        type(a, R.id.tv_note, "希望增加夜间模式");
        click(a, R.id.tv_commit);
        waitUntil(a::isFinishing);
        List<JsonObject> notes = state().feedback(UID);
        assertEquals("希望增加夜间模式", notes.get(0).get("content").getAsString());
        // The images are stored as one comma-joined string, so two photos split into two parts.
        assertEquals(2, notes.get(0).get("img").getAsString().split(",").length);
    }

    @Test
    public void clearTheCache() throws Exception {
        loggedInWithProfile();
        File junk = new File(RuntimeEnvironment.getApplication().getCacheDir(), "junk.bin");
        // 5 × 1024 = 5120 bytes, which the settings screen shows as 5.00KB.
        java.nio.file.Files.write(junk.toPath(), new byte[5 * 1024]);
        MySettingActivity a = launch(MySettingActivity.class);
        assertEquals("5.00KB", text(a, R.id.tv_cache));
        click(a, R.id.rl_clear);
        assertFalse(junk.exists());
        // The cache label is read only after idling the main looper for a second, by which time it
        // shows 0K.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("0K", text(a, R.id.tv_cache));
        // Clearing the cache leaves the login token in place.
        assertEquals(UID, cache().getAsString("token"));
    }

    @Test
    public void aboutOpensAgreementAndPolicy() {
        loggedInWithProfile();
        click(launch(MySettingActivity.class), R.id.rl_about);
        // Robolectric does not start the next activity itself, so the intent the click started is
        // launched by hand.
        AboutActivity about = launch(AboutActivity.class, nextStarted());
        assertEquals("V1.0", text(about, R.id.tv_version));
        click(about, R.id.tv1);
        assertEquals("用户协议", text(launch(PrivacyPolicyActivity.class, nextStarted()), R.id.tv_title));
        click(about, R.id.tv2);
        PrivacyPolicyActivity policy = launch(PrivacyPolicyActivity.class, nextStarted());
        assertEquals("隐私政策", text(policy, R.id.tv_title));
        assertFalse(text(policy, R.id.tv).isEmpty());
    }

    // the code shown is the server's invite link
    @Test
    public void inviteQrCode() throws Exception {
        loggedInWithProfile();
        click(launch(MySettingActivity.class), R.id.rl_qrcode);
        MyQRCodeActivity a = launch(MyQRCodeActivity.class, nextStarted());
        waitUntil(() -> "ID:100001".equals(text(a, R.id.tv_id)));
        assertEquals("小明", text(a, R.id.tv_name));
        // The bitmap's pixels are read back and decoded as a QR code, so the test checks the drawn
        // code itself, not just some image.
        Bitmap qr = ((BitmapDrawable) ((ImageView) a.findViewById(R.id.iv_qrcode)).getDrawable()).getBitmap();
        int[] px = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(px, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        String link = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), px)))).getText();
        // The decoded text is the invite link carrying the seed user's id 100001 as first_leader.
        assertEquals(server.baseUrl() + "appinter/Register/invite?first_leader=100001", link);
    }

    @Test
    public void teamAndLevelRules() {
        logIn();
        MyFansActivity a = launch(MyFansActivity.class);
        // A fans count of 1 means the first page's answer has been shown.
        waitUntil(() -> "1".equals(text(a, R.id.tv_fans_count)));
        RecyclerView list = a.findViewById(R.id.rv_myfans_list);
        assertEquals("王团长", text(row(list, 0), R.id.tv_name));
        assertEquals("团长", text(row(list, 0), R.id.tv_status));
        nextPageIn(a, list);
        TabLayout tab = a.findViewById(R.id.tab);
        tab.getTabAt(1).select();
        // The count is checked first because row cannot find a holder in an empty list.
        waitUntil(() -> list.getAdapter().getItemCount() > 0 && "小红".equals(text(row(list, 0), R.id.tv_name)));
        click(a, R.id.tv_finish);
        Intent rules = nextStarted();
        assertEquals(WebViewActivity.class.getName(), rules.getComponent().getClassName());
        assertEquals("等级规则", rules.getStringExtra("title"));
    }

    // the month's calendar, one sign-in a day, the history
    @Test
    public void dailySignInAndHistory() {
        logIn();
        MySignedActivity a = launch(MySignedActivity.class);
        waitUntil(() -> "积分: 120".equals(text(a, R.id.tv_jifen)));
        assertEquals("点击签到", text(a, R.id.tv_sign));
        LocalDate today = LocalDate.now();
        // getValue gives Monday 1 through Sunday 7, and % 7 turns Sunday into 0, giving the number
        // of blank cells before day 1 in a Sunday-first grid. A month starting on Wednesday gives
        // 3, so a 31-day month has 34 cells.
        int first = today.withDayOfMonth(1).getDayOfWeek().getValue() % 7;
        GridView grid = a.findViewById(R.id.registration_calendar_gv);
        assertEquals(first + today.lengthOfMonth(), grid.getAdapter().getCount());
        click(a, R.id.tv_sign);
        waitUntil(() -> "已签到".equals(text(a, R.id.tv_sign)));
        // One sign-in adds 10 points: 120 + 10 = 130.
        assertEquals("积分: 130", text(a, R.id.tv_jifen));
        for (int day = 1; day <= today.lengthOfMonth(); day++) {
            TextView cell = (TextView) grid.getAdapter().getView(first + day - 1, null, grid).findViewById(R.id.tv_day);
            assertEquals(String.valueOf(day), cell.getText().toString());
            // Only today's cell, and no other, is drawn in white.
            assertEquals("day " + day, day == today.getDayOfMonth(), cell.getCurrentTextColor() == Color.WHITE);
        }
        // A second sign-in the same day is refused, and the server's points stay at 130.
        click(a, R.id.tv_sign);
        waitForToast("今日已签到");
        assertEquals(130, state().user(UID).get("jifen").getAsInt());

        click(a, R.id.tv_sign_record);
        SignRecordActivity record = launch(SignRecordActivity.class, nextStarted());
        RecyclerView list = record.findViewById(R.id.rv_sign_record);
        // The history holds only today's sign-in, dated by LocalDate's yyyy-MM-dd text.
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(today.toString(), text(row(list, 0), R.id.tv_time));
        assertEquals("+10", text(row(list, 0), R.id.tv_jifen));
    }

    @Test
    public void messageCentre() {
        logIn();
        MyMessageActivity a = launch(MyMessageActivity.class);
        RecyclerView list = a.findViewById(R.id.rv_my_message);
        // At least two rows are awaited, since both the first and second rows are read.
        waitUntil(() -> list.getAdapter().getItemCount() >= 2);
        assertEquals("活动通知", text(row(list, 0), R.id.tv_name));
        assertEquals("新人神券已发放到您的账户", text(row(list, 1), R.id.tv_desc));
        assertEquals(View.GONE, a.findViewById(R.id.rl_empty).getVisibility());
    }

    // with no sex cached (never saved, or expired) the screen opens with the layout's label
    @Test
    public void editProfileWithNoCachedSex() {
        logIn();
        // Without loggedInWithProfile no user_sex is cached, so the label stays as the layout has
        // it.
        assertEquals("保密", text(launch(EditUserInfoActivity.class), R.id.tv_sex));
    }

    // before the sign data has come (here it failed) the record button opens nothing
    @Test
    public void signRecordWaitsForTheSignData() {
        // openedOffline leaves the first request failed, so the sign data never arrived before the
        // click.
        click(openedOffline(MySignedActivity.class), R.id.tv_sign_record);
        assertNull(nextStarted());
    }

    // a next page that failed comes on the next scroll; back from another screen, page 1 afresh
    @Test
    public void messagePagesAfterAFailureAndOnReturn() {
        logIn();
        // Each order below leaves a message; nine of them bring the list to 11, ten on page one
        // and one on page two.
        Map<String, String> order = Map.of("uid", UID, "goodsId", "{\"goodsId\":[{\"goodsId\":5,\"num\":1,\"item_id\":0}]}",
                "addressId", "1", "note", "", "type", "2", "mysqlid", "");
        for (int k = 0; k < 9; k++) HttpService.createApi(ShopCarApi.class).addOrder(order).blockingFirst(); // each leaves a message: 11
        MyMessageActivity a = launch(MyMessageActivity.class);
        RecyclerView list = a.findViewById(R.id.rv_my_message);
        // A first page holds 10 rows, so the eleventh waits for the next page.
        waitUntil(() -> list.getAdapter().getItemCount() == 10);
        nextPageFailsThenComes(a, list);
        waitUntil(() -> list.getAdapter().getItemCount() == 11);
        awayAndBackShowsPageOne(a, list);
    }
}
