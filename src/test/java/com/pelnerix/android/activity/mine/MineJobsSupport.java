package com.pelnerix.android.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.donkingliang.imageselector.ImageSelectorActivity;
import com.pelnerix.android.ShopTestBase;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;

import javax.imageio.ImageIO;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Helpers of the profile, address and security job tests. */
abstract class MineJobsSupport extends ShopTestBase {

    /** The user_* entries that MineFragment caches from User/index for the seed user. */
    void loggedInWithProfile() {
        logIn();
        cache().put("user_name", "小明");
        cache().put("user_sex", "1");
        cache().put("user_head", "");
        cache().put("user_id", "100001");
        cache().put("user_paypwd", "0");
        cache().put("user_login_pwd", "1");
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Shows the list's last row and lets the next page it asks for come back (see nextPageBack). */
    void nextPageIn(Activity screen, RecyclerView list) {
        row(list, list.getAdapter().getItemCount() - 1);
        nextPageBack(screen);
    }

    /**
     * Scrolls to the list's end with the network down, so the next page it asks for fails (当前无网络);
     * then, the network back, scrolls away and back, as a user does to try again, and lets that page come.
     */
    void nextPageFailsThenComes(Activity screen, RecyclerView list) {
        networkDown();
        list.scrollBy(0, 10000);
        nextPageBack(screen);
        waitForToast("当前无网络");
        networkUp();
        list.scrollBy(0, -10000);
        list.scrollBy(0, 10000);
        nextPageBack(screen);
    }

    /** Leaves the screen for another and comes back: its list shows page 1 afresh (10 rows), not its later page again. */
    void awayAndBackShowsPageOne(Activity screen, RecyclerView list) {
        awayAndBack(screen, () -> { });
        waitUntil(() -> list.getAdapter().getItemCount() == 10);
    }

    /** Opens the screen logged in with the network down: its first request fails (当前无网络). */
    <T extends Activity> T openedOffline(Class<T> screen) {
        logIn();
        networkDown();
        T opened = launch(screen);
        waitForToast("当前无网络");
        return opened;
    }

    /** A real PNG photo of the device, as the image chooser would return its path. */
    static File photo(String name) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        ImageIO.write(new BufferedImage(800, 600, BufferedImage.TYPE_INT_RGB), "png", file);
        return file;
    }

    /** The permissions the photo screens ask for before opening the image chooser. */
    static void grantPhotoPermissions() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /** Answers the image chooser the screen just started with the given photos. */
    void choose(Activity screen, File... photos) {
        Intent started = nextStarted();
        assertEquals(ImageSelectorActivity.class.getName(), started.getComponent().getClassName());
        ArrayList<String> paths = new ArrayList<>();
        for (File f : photos) paths.add(f.getAbsolutePath());
        shadowOf(screen).receiveResult(started, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", paths));
        idle();
    }

    static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** The first view of the type (with the text, if given) under root. */
    static <T extends View> T find(View root, Class<T> type, String text) {
        if (type.isInstance(root) && (text == null || text.equals(((TextView) root).getText().toString()))) return type.cast(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type, text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
