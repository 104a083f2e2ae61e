package com.pelnerix.android.activity.home;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pelnerix.android.MainActivity;
import com.pelnerix.android.R;
import com.pelnerix.android.ShopTestBase;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import org.robolectric.RuntimeEnvironment;

import stubserver.ShopServer;

/** What the home, product and shop job tests share: taps, list rows, following screens, paging. */
abstract class HomeJobsSupport extends ShopTestBase {

    /** MainActivity past the privacy dialog (agreed before), its home tab loaded. */
    protected MainActivity home() {
        cache().put("privacy", "1");
        MainActivity main = launch(MainActivity.class);
        waitUntil(() -> count(list(main, R.id.rv_product)) > 0);
        while (nextStarted() != null) {
            // drops the location start's permission request
        }
        return main;
    }

    protected static <F extends Fragment> F fragment(MainActivity main, Class<F> type) {
        return type.cast(main.getSupportFragmentManager().getFragments().stream().filter(type::isInstance).findFirst().get());
    }

    /** A user's tap: FastClick drops taps less than 800 ms apart, a user waits that long. */
    protected void tap(View view) {
        resetTapGuards();
        view.performClick();
        idle();
    }

    protected void tap(Activity activity, int id) {
        tap(activity.findViewById(id));
    }

    protected static RecyclerView list(Activity activity, int id) {
        return activity.findViewById(id);
    }

    protected static int count(RecyclerView list) {
        return list == null || list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** The item view at a position, after a layout pass of its window. */
    protected static View row(RecyclerView list, int position) {
        layOut(list.getRootView());
        list.scrollToPosition(position);
        layOut(list.getRootView());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void layOut(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    /** The text of a view in each row of the list, in order. */
    protected static List<String> texts(RecyclerView list, int id) {
        List<String> out = new ArrayList<>();
        row(list, 0);
        for (int i = 0; i < count(list); i++) {
            RecyclerView.ViewHolder shown = list.findViewHolderForAdapterPosition(i);
            out.add(text(shown != null ? shown.itemView : row(list, i), id));
        }
        return out;
    }

    protected static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    protected static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    /** Types into a box and presses Enter. */
    protected static void enter(Activity screen, int id, String text) {
        EditText box = screen.findViewById(id);
        box.setText(text);
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
    }

    /** Taps an entry of the sort popup on show, which closes it. */
    protected void sortBy(String entry) {
        PopupWindow pop = shadowOf(app()).getLatestPopupWindow();
        tap(row(pop.getContentView().findViewById(R.id.sot_rv), asList("综合", "信用", "价格降序", "价格升序").indexOf(entry)));
        assertFalse(pop.isShowing());
    }

    /** The first shown TextView under root with this text, or null. */
    protected static View find(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) return null;
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Scrolls to the last row, which asks for the next page after 500 ms; waits for the answer (see nextPageBack). */
    protected void loadMore(Object screen, RecyclerView list) {
        row(list, count(list) - 1);
        nextPageBack(screen);
    }

    /** Restarts the server on the seed plus copies of goods 1 named "T恤款1".."T恤款n", dearer each. */
    protected void moreTees(int n) throws Exception {
        reseed(seed -> {
            JsonArray goods = seed.getAsJsonArray("goods");
            for (int k = 1; k <= n; k++) {
                JsonObject g = goods.get(0).getAsJsonObject().deepCopy();
                g.addProperty("goods_id", 100 + k);
                g.addProperty("goods_name", "T恤款" + k);
                g.addProperty("shop_price", 100 + k);
                goods.add(g);
            }
        });
    }

    /** Restarts the server on the seed as the edit leaves it. */
    protected void reseed(Consumer<JsonObject> edit) throws Exception {
        JsonObject seed = JsonParser.parseString(new String(Files.readAllBytes(new File("stubs/server/seed.json").toPath()),
                StandardCharsets.UTF_8)).getAsJsonObject();
        edit.accept(seed);
        File file = File.createTempFile("seed", ".json");
        file.deleteOnExit();
        Files.write(file.toPath(), seed.toString().getBytes(StandardCharsets.UTF_8));
        server.stop();
        System.setProperty("shop.seed", file.getPath());
        try {
            server = ShopServer.start(0);
        } finally {
            System.clearProperty("shop.seed");
        }
        System.setProperty("shop.base.url", server.baseUrl());
    }

    protected static Application app() {
        return RuntimeEnvironment.getApplication();
    }
}
