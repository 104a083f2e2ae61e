package com.pelnerix.android.cart;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelnerix.android.MainActivity;
import com.pelnerix.android.R;
import com.pelnerix.android.ShopTestBase;
import com.pelnerix.android.fragment.ShopCarFragment;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.robolectric.RuntimeEnvironment;

/** What the cart and checkout tests share: taps, list rows, the cart tab, WeChat's answer. */
abstract class CartTestBase extends ShopTestBase {

    /** A user's tap on a view of a fragment, a list row or a popup (click() is for a screen's own views). */
    protected void tap(View view) {
        resetTapGuards();
        view.performClick();
        idle();
    }

    /** The privacy dialog agreed and the permissions that MainActivity asks for granted. */
    protected void agreed() {
        cache().put("privacy", "1");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.ACCESS_COARSE_LOCATION",
                "android.permission.ACCESS_FINE_LOCATION", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA");
    }

    protected MainActivity main() {
        agreed();
        return launch(MainActivity.class);
    }

    /** The item view at a position, after a layout pass. */
    protected View row(RecyclerView list, int position) {
        View root = list.getRootView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** A line of the cart tab: shop group, line in it. */
    protected View cartLine(ShopCarFragment cart, int group, int line) {
        return row(row(cart.getView().findViewById(R.id.rv_shopcar), group).findViewById(R.id.rv_shopcar_child), line);
    }

    protected static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** The text of the screen's own view with that id, not of a list row's. */
    protected static String text(Activity activity, int id) {
        return ((TextView) own(activity.getWindow().getDecorView(), id)).getText().toString();
    }

    private static View own(View view, int id) {
        if (view.getId() == id) {
            return view;
        }
        if (view instanceof ViewGroup && !(view instanceof RecyclerView)) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = own(((ViewGroup) view).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    protected Intent waitStarted() {
        Intent[] next = new Intent[1];
        waitUntil(() -> (next[0] = nextStarted()) != null);
        return next[0];
    }

    /** Taps the cart tab of MainActivity; the cart request goes out. */
    protected ShopCarFragment openCart(MainActivity main) {
        ((ViewGroup) main.findViewById(R.id.bbl)).getChildAt(3).performClick();
        idle();
        return (ShopCarFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ShopCarFragment).findFirst().get();
    }

    /** The number of shop groups the cart tab shows. */
    protected static int groups(ShopCarFragment cart) {
        return ((RecyclerView) cart.getView().findViewById(R.id.rv_shopcar)).getAdapter().getItemCount();
    }

    /** WeChat's answer to a PayReq, as WeChat starts wxapi.WXPayEntryActivity with it. */
    protected static Intent weChatAnswer(int errCode) {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        int sdk = 638058496;
        return new Intent().putExtras(bundle)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_sdkVersion", sdk)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(null, sdk, "com.tencent.mm"));
    }
}
