/*
 * Reaches the Mine tab's entries, the community join page, the game and its contribution screen,
 * and screens nothing else starts. tab() starts MainActivity on first use and reuses it
 * afterwards, so cache values meant to affect the tabs must be written before the first tab call.
 * fromMine clicks a view in the Mine fragment and returns the intent that click started. The
 * community tests read and change the server's group_id, and the game test calls the page's
 * JavaScript bridge by reflection.
 */
package com.pelnerix.android.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import com.chaychan.library.BottomBarLayout;
import com.pelnerix.android.MainActivity;
import com.pelnerix.android.R;
import com.pelnerix.android.activity.business.BusinessInfoActivity;
import com.pelnerix.android.activity.home.GroupBuyActivity;
import com.pelnerix.android.activity.home.GroupBuyDetailActivity;
import com.pelnerix.android.activity.home.MoreGroupBuyPeopleActivity;
import com.pelnerix.android.activity.home.WebViewActivity;
import com.pelnerix.android.fragment.CooperateFragment;
import com.pelnerix.android.fragment.MineFragment;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The community, game and new-player screens, the screens nothing starts, and the Mine tab's entries that lead to the collection, money and community screens. */
public class CommunityGameJobsTest extends MoneyJobsSupport {

    /**
     * Null at the start of each test, since JUnit makes a new instance per test method; set by the
     * first tab call.
     */
    private MainActivity main;

    /** The tab's fragment, after selecting it in the bottom bar. */
    private <F extends Fragment> F tab(int index, Class<F> type) {
        if (main == null) {
            cache().put("privacy", "1");
            main = launch(MainActivity.class);
        }
        ((BottomBarLayout) main.findViewById(R.id.bbl)).onPageSelected(index);
        idle();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        // Fails with the missing type's name when no attached fragment matches.
        throw new AssertionError(type.getSimpleName());
    }

    /** The screen that a click on the Mine tab's view starts. */
    private Intent fromMine(int id) throws Exception {
        // If the click starts nothing, nextStarted() gives null and the caller's read of it fails.
        tap(tab(4, MineFragment.class).getView().findViewById(id));
        return nextStarted();
    }

    // the Mine entries of the collection, money and community screens reach them with what those screens read
    @Test
    public void mineEntriesOpenTheirScreens() throws Exception {
        logIn();
        // These type values match the ones the collection screen reads.
        assertEquals(2, fromMine(R.id.tv_foot_print).getIntExtra("type", 0));
        assertEquals(1, fromMine(R.id.tv_collect).getIntExtra("type", 0));
        // Parallel arrays: screens[k] is the screen expected from a click on ids[k].
        Class<?>[] screens = {MyGodCouponActivity.class, MyCouponActivity.class, MyAssetsActivity.class, MyWalletActivity.class, RecruitCommunityActivity.class};
        int[] ids = {R.id.tv_my_god_coupon, R.id.tv_my_coupon, R.id.tv_my_assets, R.id.tv_wallet, R.id.rl_zhaomu};
        for (int k = 0; k < ids.length; k++) {
            assertEquals(screens[k].getName(), fromMine(ids[k]).getComponent().getClassName());
        }
        View mine = tab(4, MineFragment.class).getView();
        // For a normal account, the game entry and the asset row are shown.
        assertEquals(View.VISIBLE, mine.findViewById(R.id.tv_game).getVisibility());
        assertEquals(View.VISIBLE, mine.findViewById(R.id.rl_asset).getVisibility());
    }

    // the virtual account sees neither the game, the assets nor the partner section
    @Test
    public void virtualAccountHidesItsSections() {
        cache().put("token", "2");
        cache().put("isLogin", "1");
        // Cached before the first tab call so that MainActivity starts already as this account.
        cache().put("vitualId", 55225565);
        View mine = tab(4, MineFragment.class).getView();
        assertEquals(View.GONE, mine.findViewById(R.id.tv_game).getVisibility());
        assertEquals(View.GONE, mine.findViewById(R.id.rl_asset).getVisibility());
        // Tab 2's section is hidden for the same account.
        assertEquals(View.GONE, tab(2, CooperateFragment.class).getView().findViewById(R.id.ll).getVisibility());
    }

    // the page shows the server's text; joining moves the group up; the top group has no button
    @Test
    public void joinOrUpgradeCommunityGroup() {
        logIn();
        cache().put("token", "4"); // group 3
        RecruitCommunityActivity a = launch(RecruitCommunityActivity.class);
        WebView page = a.findViewById(R.id.webview);
        // The page is filled through loadDataWithBaseURL once the server's text arrives.
        waitUntil(() -> shadowOf(page).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.contains("加入社群"));
        click(a, R.id.iv_up);
        waitUntil(a::isFinishing);
        // Joining raises the user's group_id from 3 to 4 and closes the page.
        assertEquals("4", state().user("4").get("group_id").getAsString());
        RecruitCommunityActivity top = launch(RecruitCommunityActivity.class);
        // Reopened at group 4, the page hides the join button.
        waitUntil(() -> top.findViewById(R.id.iv_up).getVisibility() == View.GONE);
    }

    // before the group answer has come (here it failed) joining sends nothing
    @Test
    public void joinWaitsForTheGroupAnswer() {
        // openedOffline opens the page with the server unreachable, so the group_id stays "1".
        click(openedOffline(RecruitCommunityActivity.class), R.id.iv_up);
        assertEquals("1", state().user(UID).get("group_id").getAsString());
    }

    // the game page for this user; the contribution screen and its ways out
    @Test
    public void miningGameAndContribution() throws Exception {
        logIn();
        Intent game = fromMine(R.id.tv_game);
        WebViewGameActivity g = launch(WebViewGameActivity.class, game);
        assertEquals("美贝挖矿", text(g, R.id.tv_title));
        WebView page = g.findViewById(R.id.webview);
        // The game page is loaded for uid 1, the logged-in user.
        assertTrue(shadowOf(page).getLastLoadedUrl().endsWith("wakuang?uid=1"));

        Object bridge = shadowOf(page).getJavascriptInterface("android");
        // The bridge is registered under the name "android"; its method is called by reflection,
        // since only Object is known here.
        bridge.getClass().getMethod("toGameDetail").invoke(bridge);
        GameDetailActivity a = launch(GameDetailActivity.class, nextStarted());
        // The screen shows the server's contribution value with its unit.
        waitUntil(() -> text(a, R.id.tv_mlz).equals("88.00贡献值"));
        assertEquals(View.VISIBLE, a.findViewById(R.id.rl_cooperate).getVisibility());
        click(a, R.id.tv_wanshan);
        // tv_wanshan starts a screen with to_coopreate set to 1.
        assertEquals(1, nextStarted().getIntExtra("to_coopreate", 0));
        tap(a.findViewById(R.id.tv_yaoqing));
        assertEquals(MyQRCodeActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void newPlayerGuide() throws Exception {
        logIn();
        Intent guide = fromMine(R.id.rl_new_player);
        WebViewActivity a = launch(WebViewActivity.class, guide);
        assertEquals("新手指南", text(a, R.id.tv_title));
        // The guide page's URL ends with the element path.
        assertTrue(shadowOf((WebView) a.findViewById(R.id.webview)).getLastLoadedUrl().endsWith("/home/Index/element"));
    }

    // the screens nothing starts open and show what their code sets
    @Test
    public void unstartedScreensOpen() throws Exception {
        BusinessInfoActivity info = launch(BusinessInfoActivity.class);
        assertEquals("商家信息", text(info, R.id.tv_title));

        GroupBuyActivity list = launch(GroupBuyActivity.class);
        // The group-buy list shows 7 rows with no server call, and its first row opens the detail
        // screen.
        assertEquals(7, count(list, R.id.rv_group_buy));
        row(list.findViewById(R.id.rv_group_buy), 0).performClick();
        GroupBuyDetailActivity detail = launch(GroupBuyDetailActivity.class, nextStarted());
        assertEquals(3, count(detail, R.id.rv_group_buy_detail));
        // Moving the main looper's clock 11 seconds lets the detail's timed update run, after
        // which it shows the finished state and hides the countdown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        assertEquals("拼团成功", text(detail, R.id.tv_people));
        assertEquals(View.GONE, detail.findViewById(R.id.rl_countdown).getVisibility());

        MoreGroupBuyPeopleActivity more = launch(MoreGroupBuyPeopleActivity.class);
        assertEquals("更多拼团", text(more, R.id.tv_title));
        assertEquals(7, count(more, R.id.rv_more_group_buy));

        MyMemberCardActivity card = launch(MyMemberCardActivity.class);
        assertEquals(3, count(card, R.id.rv_membercard));
        row(card.findViewById(R.id.rv_membercard), 0).performClick();
        // Tapping a card row drops the count from 3 to 2 and shows tv_finish, whose tap opens a
        // dialog.
        assertEquals(2, count(card, R.id.rv_membercard));
        assertEquals(View.VISIBLE, card.findViewById(R.id.tv_finish).getVisibility());
        tap(card.findViewById(R.id.tv_finish));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
