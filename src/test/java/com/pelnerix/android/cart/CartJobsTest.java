/*
 * Tests the cart from both ends: the spec picker on ProductDetailActivity and the ShopCarFragment
 * tab. Each check covers both the screen and the cart kept in state() for UID. Most tests start
 * from seedCart, three shop groups with one line each, and address lines by group and position
 * through cartLine. Any action that calls the server is followed by waitUntil or waitForToast
 * before asserting; footer changes made locally are asserted right after the tap. The last two
 * tests cover no network and no session, where footer taps must not act on a cart that never came.
 */
package com.pelnerix.android.cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.pelnerix.android.MainActivity;
import com.pelnerix.android.R;
import com.pelnerix.android.activity.home.ConfirmOrderActivity;
import com.pelnerix.android.activity.home.ProductDetailActivity;
import com.pelnerix.android.activity.login.LoginActivity;
import com.pelnerix.android.fragment.ShopCarFragment;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The cart, from the product screen and the cart tab, against the stand-in server. */
public class CartJobsTest extends CartTestBase {

    /** The cart tab of the logged-in seed user, once it shows the seed cart (3 shops). */
    private ShopCarFragment seedCart() {
        // Waiting for all three groups lets tests index cartLine(cart, 2, 0) without racing the
        // load.
        logIn();
        ShopCarFragment cart = openCart(main());
        waitUntil(() -> groups(cart) == 3);
        return cart;
    }

    /**
     * The cart ids in server order; for example, deleting the third shop's line leaves [1, 2].
     */
    private List<Integer> cartIds() {
        return state().cart(UID).stream().map(c -> c.get("cart_id").getAsInt()).collect(Collectors.toList());
    }

    private ProductDetailActivity detail(int goodsId, String name) {
        // Waiting on the title ensures the product has loaded before the buttons are tapped.
        ProductDetailActivity detail = launch(ProductDetailActivity.class, new Intent().putExtra("goodsId", goodsId));
        waitUntil(() -> name.equals(text(detail, R.id.tv_title)));
        return detail;
    }

    /** A spec and a quantity from the picker go to Cart/create; back on the cart tab it shows them. */
    @Test
    public void addToCartWithSpecAndQuantity() {
        logIn();
        agreed();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        ShopCarFragment cart = openCart(main.get());
        waitUntil(() -> groups(cart) == 3);
        main.pause().stop();

        ProductDetailActivity detail = detail(2, "防风连帽外套");
        click(detail, R.id.tv_add_shopcar);
        View sheet = detail.getSupportFragmentManager().findFragmentByTag("SpecSelectFragment").getView();
        row(sheet.findViewById(R.id.rv_child), 1).findViewById(R.id.tv).performClick();
        sheet.findViewById(R.id.tv_add).performClick();
        sheet.findViewById(R.id.tv_add).performClick();
        assertEquals("已选：卡其", text(sheet, R.id.tv_guige));
        sheet.findViewById(R.id.tv_sure).performClick();
        waitForToast("加入购物车成功");
        // The seed cart holds three lines, so the new one is appended at index 3.
        JsonObject line = state().cart(UID).get(3);
        assertEquals(202, line.get("item_id").getAsInt());
        assertEquals(3, line.get("num").getAsInt());

        main.restart().resume();
        // The added goods belong to the first shop, which now holds 2 lines; the new one is at
        // position 1 with count 3.
        waitUntil(() -> ((RecyclerView) row(cart.getView().findViewById(R.id.rv_shopcar), 0)
                .findViewById(R.id.rv_shopcar_child)).getAdapter().getItemCount() == 2);
        assertEquals("3", text(cartLine(cart, 0, 1), R.id.tv_count));
    }

    /** The picker sends nothing until every spec is chosen, nor for a combination out of stock. */
    @Test
    public void pickerRefusesIncompleteOrSoldOutSpecs() {
        logIn();
        ProductDetailActivity detail = detail(1, "纯棉短袖T恤");
        click(detail, R.id.tv_add_shopcar);
        View sheet = detail.getSupportFragmentManager().findFragmentByTag("SpecSelectFragment").getView();
        // Confirming with nothing picked sends nothing; the toast names the first spec row still
        // open.
        sheet.findViewById(R.id.tv_sure).performClick();
        assertEquals("请选择颜色", ShadowToast.getTextOfLatestToast());
        ViewGroup specs = sheet.findViewById(R.id.ll);
        // The second option in each of the two spec rows gives a combination with no stock, so the
        // cart stays at 3 lines.
        row(specs.getChildAt(0).findViewById(R.id.rv_child), 1).findViewById(R.id.tv).performClick();
        row(specs.getChildAt(1).findViewById(R.id.rv_child), 1).findViewById(R.id.tv).performClick();
        assertEquals("已选：黑色-L", text(sheet, R.id.tv_guige));
        sheet.findViewById(R.id.tv_sure).performClick();
        // Runs pending main-looper work so the refusal toast is shown before it is read.
        idle();
        assertEquals("该规格已无库存！", ShadowToast.getTextOfLatestToast());
        assertEquals(3, state().cart(UID).size());
    }

    /** The cart tab shows Cart/index grouped by shop. */
    @Test
    public void cartIsGroupedByShop() {
        ShopCarFragment cart = seedCart();
        RecyclerView shops = cart.getView().findViewById(R.id.rv_shopcar);
        assertEquals("衣橱优选店", text(row(shops, 0), R.id.tv_shop_name));
        assertEquals("数码生活馆", text(row(shops, 1), R.id.tv_shop_name));
        View charger = cartLine(cart, 1, 0);
        assertEquals("20W快充充电器", text(charger, R.id.tv_name));
        assertEquals("2", text(charger, R.id.tv_count));
        assertEquals("¥ 39.0", text(charger, R.id.tv_price));
    }

    /** + and − change the quantity through Cart/update; the row shows the server's number. */
    @Test
    public void changeQuantity() {
        ShopCarFragment cart = seedCart();
        View tee = cartLine(cart, 0, 0);
        // tee stays bound to the same row, and the count shown is the server's number, hence the
        // waits after each tap.
        tee.findViewById(R.id.tv_add).performClick();
        waitUntil(() -> "2".equals(text(tee, R.id.tv_count)));
        assertEquals(2, state().cart(UID).get(0).get("num").getAsInt());
        tee.findViewById(R.id.tv_sub).performClick();
        waitUntil(() -> "1".equals(text(tee, R.id.tv_count)));
        assertEquals(1, state().cart(UID).get(0).get("num").getAsInt());
    }

    /** Delete the checked lines in manage mode, and one line by long-press. */
    @Test
    public void deleteLines() {
        ShopCarFragment cart = seedCart();
        View root = cart.getView();
        // Manage mode turns the commit button into delete with the checked count; deleting the
        // only line of the third shop removes that group.
        tap(root.findViewById(R.id.tv_manage));
        cartLine(cart, 2, 0).findViewById(R.id.rl).performClick();
        assertEquals("删除(1)", text(root, R.id.tv_commit));
        tap(root.findViewById(R.id.tv_commit));
        waitUntil(() -> groups(cart) == 2);
        assertEquals(Arrays.asList(1, 2), cartIds());

        cartLine(cart, 1, 0).performLongClick();
        // The long-press menu is a PopupWindow, taken as the latest one the application shadow
        // saw.
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        tap(pop.getContentView().findViewById(R.id.tv_del));
        waitUntil(() -> groups(cart) == 1);
        assertEquals(Arrays.asList(1), cartIds());
    }

    /** The checked lines go to ConfirmOrderActivity (type 2), which quotes them with freight. */
    @Test
    public void checkOutTheCheckedLines() {
        ShopCarFragment cart = seedCart();
        cartLine(cart, 0, 0).findViewById(R.id.rl).performClick();
        tap(cart.getView().findViewById(R.id.tv_commit));
        Intent next = nextStarted();
        // ids holds the cart_id of the checked line, here the first seed line.
        assertEquals("[1]", next.getStringExtra("ids"));
        assertEquals(2, next.getIntExtra("type", 0));
        ConfirmOrderActivity confirm = launch(ConfirmOrderActivity.class, next);
        waitUntil(() -> "共1件 ".equals(text(confirm, R.id.tv_num)));
        // The total includes freight: the 59 line plus 10 postage gives 69.0.
        assertEquals("¥ 69.0", text(confirm, R.id.tv_total_price));
        assertEquals("10.0元", text(confirm, R.id.tv_postage));
    }

    /** The footer total: price × quantity of the checked lines only, again after a quantity change; select all. */
    @Test
    public void totalOfTheCheckedLines() {
        ShopCarFragment cart = seedCart();
        View root = cart.getView();
        cartLine(cart, 1, 0).findViewById(R.id.rl).performClick();
        // Only checked lines count: charger 39 × 2 = 78; adding the tee (59) gives 137.
        assertEquals("¥ 78.0", text(root, R.id.tv_total_price));
        View tee = cartLine(cart, 0, 0);
        tee.findViewById(R.id.rl).performClick();
        assertEquals("¥ 137.0", text(root, R.id.tv_total_price));
        assertEquals("结算(2)", text(root, R.id.tv_commit));
        tee.findViewById(R.id.tv_add).performClick();
        // Raising the tee to 2 gives 78 + 118 = 196; select all adds the third line's 68 for 264,
        // and a second tap clears to 0.0.
        waitUntil(() -> "¥ 196.0".equals(text(root, R.id.tv_total_price)));
        tap(root.findViewById(R.id.rl_all_choose));
        assertEquals("¥ 264.0", text(root, R.id.tv_total_price));
        assertEquals("结算(3)", text(root, R.id.tv_commit));
        tap(root.findViewById(R.id.rl_all_choose));
        assertEquals("¥ 0.0", text(root, R.id.tv_total_price));
    }

    /** No cart came in (no network): manage and select-all change nothing, go-home still goes. */
    @Test
    public void footerBeforeTheCartCameIn() {
        logIn();
        // The network is down before the tab opens, so no cart arrives.
        networkDown();
        ShopCarFragment cart = openCart(main());
        View root = cart.getView();
        waitForToast("当前无网络");
        tap(root.findViewById(R.id.tv_manage));
        tap(root.findViewById(R.id.rl_all_choose));
        // Manage does not switch mode with no cart; the label stays 管理 and the total stays 0.0.
        assertEquals("管理", text(root, R.id.tv_manage));
        assertEquals("¥ 0.0", text(root, R.id.tv_total_price));
        tap(root.findViewById(R.id.tv_go_home));
        // Go-home still works, hiding the cart fragment.
        assertTrue(cart.isHidden());
    }

    /** Logged out: buy now and the cart footer open the login; the server refuses cart requests with "请登录". */
    @Test
    public void loggedOutGates() {
        ProductDetailActivity detail = detail(4, "20W快充充电器");
        // Buy-now opens LoginActivity at once, with no server call.
        click(detail, R.id.tv_buy);
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        click(detail, R.id.tv_add_shopcar);
        // Add-to-cart reaches the server, which answers "请登录"; the login Intent starts after that
        // reply, hence waitStarted.
        Intent login = waitStarted();
        assertEquals("android.intent.action.view", login.getAction());
        assertTrue(login.hasCategory("android.intent.category.login"));
        assertEquals("请登录", toast());

        ShopCarFragment cart = openCart(main());
        // Opening the cart tab while logged out also gets refused and starts the same login
        // Intent.
        assertEquals("android.intent.action.view", waitStarted().getAction());
        tap(cart.getView().findViewById(R.id.tv_commit));
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
