/*
 * Runs the app's start under Robolectric as the user meets it: the welcome guide, the splash
 * countdown, then MainActivity with its privacy dialog and its five bottom tabs, checking cached
 * flags and started screens along the way. Further tests cover leaving the splash and coming back,
 * agreeing to the dialog (permissions and location), and the dialog's links and refusal. The tests
 * consume the application's queue of started activities in order through next and loginAsked, so
 * each started screen must be taken before the next is checked. shows walks the view tree for an
 * exact text, and shoot renders the window, plus an optional dialog, into a PNG.
 */
package com.pelnerix.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.chaychan.library.BottomBarLayout;
import com.pelnerix.android.activity.home.PrivacyPolicyActivity;
import com.pelnerix.android.activity.login.StartPageActivity;
import com.pelnerix.android.activity.login.WelcomeActivity;
import com.pelnerix.android.custom.view.PrivacyPolicyDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.time.Duration;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start: the launcher runs as the code joins it (guide → splash → MainActivity with the privacy
 * dialog) into the five tabs, each showing the server's data; a PNG of every screen goes to
 * target/screens (or -Dscreens.dir).
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class AppStartTest extends ShopTestBase {

    @Test
    public void launcherRunsIntoMainAndItsTabs() throws IOException {
        WelcomeActivity welcome = launch(WelcomeActivity.class);
        ((ViewPager) welcome.findViewById(R.id.vp_welcome)).setCurrentItem(2, false);
        // Runs the layout work posted by the page change before the screenshot is drawn.
        idle();
        shoot(welcome, null, "1-welcome");
        click(welcome, R.id.btn_start);
        // The start click writes this flag; it is what makes WelcomeActivity finish at once on the
        // next start.
        assertEquals("1", cache().getAsString("isFirst"));

        // next asserts the welcome screen started the splash, and its intent is reused so the
        // splash gets the same extras.
        StartPageActivity splash = launch(StartPageActivity.class, next(StartPageActivity.class));
        shoot(splash, null, "2-splash");
        // Advances the looper clock by two seconds so the splash countdown runs out and the splash
        // finishes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(splash.isFinishing());

        MainActivity main = launch(MainActivity.class, next(MainActivity.class));
        View tabs = main.findViewById(R.id.rly_content_home);
        // The tab text comes from a server answer on an io thread, so a single idle is not enough;
        // waitUntil repeats idle and sleep for up to ten seconds.
        waitUntil(() -> shows(tabs, "限时特价"));
        Dialog dialog = privacyDialog();
        shoot(main, dialog, "3-main-privacy");
        dialog.findViewById(R.id.tv_yes).performClick();
        idle();
        assertEquals("1", cache().getAsString("privacy"));
        assertTrue(shows(tabs, "夏季T恤怎么选"));
        shoot(main, null, "4-tab-home");
        // the feed of the first home tab, further down the page
        waitUntil(() -> shows(tabs, "纯棉短袖T恤"));
        // The feed sits under R.id.tab's parent; its grandparent is scrolled so the feed starts at
        // the top of the shot.
        View feed = (View) main.findViewById(R.id.tab).getParent();
        ((View) feed.getParent().getParent()).scrollTo(0, feed.getTop());
        shoot(main, null, "4-tab-home-feed");

        BottomBarLayout bar = main.findViewById(R.id.bbl);
        // Children of the bottom bar are the tabs in order, so index 1 is the second tab.
        bar.getChildAt(1).performClick();
        waitUntil(() -> shows(tabs, "服饰") && shows(tabs, "T恤"));
        shoot(main, null, "5-tab-category");
        // logged out, each of the other three tabs asks for a login as its request goes out or its answer comes
        bar.getChildAt(2).performClick();
        waitUntil(() -> shows(tabs, "蓝牙无线耳机"));
        // The login request is already queued once the tab's content shows, so a plain assert
        // suffices here.
        assertTrue(loginAsked());
        shoot(main, null, "6-tab-cooperate");
        bar.getChildAt(3).performClick();
        // For the cart and mine tabs the login request is what is awaited, then the logged-out
        // text is checked.
        waitUntil(() -> loginAsked());
        assertTrue(shows(tabs, "结算(0)"));
        shoot(main, null, "7-tab-cart");
        bar.getChildAt(4).performClick();
        waitUntil(() -> loginAsked());
        assertTrue(shows(tabs, "未登录"));
        shoot(main, null, "8-tab-mine");

        // the next start skips the guide
        assertTrue(launch(WelcomeActivity.class).isFinishing());
        // Takes the splash the finishing welcome started, so the queue is empty for the next test.
        next(StartPageActivity.class);
    }

    // the splash left during its countdown (home button) counts down again when the user is back
    @Test
    public void splashLeftAndReturnedToOpensMain() {
        StartPageActivity splash = launch(StartPageActivity.class);
        // While stopped, the looper clock moves five seconds, well past the two-second countdown;
        // the test then relies on the two seconds after resuming to finish the splash.
        awayAndBack(splash, () -> shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5)));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(splash.isFinishing());
        next(MainActivity.class);
    }

    /** Among the screens started since the last look, the login (the implicit intent). */
    private boolean loginAsked() {
        // Drains started intents one by one; it returns true at the first login intent, leaving
        // any later ones queued, and false once the queue yields null.
        for (Intent intent; (intent = nextStarted()) != null; ) {
            if (intent.hasCategory("android.intent.category.login")) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void agreeingAsksForPermissionsAndLocates() {
        MainActivity main = launch(MainActivity.class);
        // Agreeing is what triggers the permission request checked below.
        privacyDialog().findViewById(R.id.tv_yes).performClick();
        idle();
        assertEquals("1", cache().getAsString("privacy"));

        // A runtime permission request shows up as an activity started for result, with the asked
        // names in this extra.
        ShadowActivity.IntentForResult ask = shadowOf(main).getNextStartedActivityForResult();
        String[] names = ask.intent.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
        assertTrue(Arrays.asList(names).containsAll(Arrays.asList("android.permission.ACCESS_FINE_LOCATION",
                "android.permission.ACCESS_COARSE_LOCATION", "android.permission.CAMERA")));
        // the user allows them; the device has a fix
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(names);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(22.5431);
        fix.setLongitude(113.9365);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        // new int[n] is all zeros, which is PERMISSION_GRANTED for every name.
        shadowOf(main).receiveResult(ask.intent, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[names.length]));

        // the fix comes back without a city (no address service here)
        waitUntil(() -> "22.5431".equals(cache().getAsString("lat")));
        assertEquals("113.9365", cache().getAsString("lng"));
        assertTrue(main.mLocationClient.isStarted());
        assertTrue(shows(main.findViewById(R.id.rly_content_home), "定位失败"));
    }

    @Test
    public void privacyDialogOpensItsTextsAndRefusingClosesTheApp() {
        MainActivity main = launch(MainActivity.class);
        Dialog dialog = privacyDialog();
        TextView content = dialog.findViewById(R.id.content);
        Spanned text = (Spanned) content.getText();
        PrivacyPolicyActivity page = null;
        for (String title : new String[]{"用户协议", "隐私政策"}) {
            // at is the index of the opening bracket; the span covers the title plus both
            // brackets, e.g. a four-character title spans six characters from at.
            int at = text.toString().indexOf("《" + title + "》");
            ClickableSpan[] spans = text.getSpans(at, at + title.length() + 2, ClickableSpan.class);
            assertEquals(1, spans.length);
            assertEquals(at, text.getSpanStart(spans[0]));
            assertEquals(at + title.length() + 2, text.getSpanEnd(spans[0]));
            // Clicking the span starts PrivacyPolicyActivity, which is launched with the intent
            // the app started.
            spans[0].onClick(content);
            page = launch(PrivacyPolicyActivity.class, next(PrivacyPolicyActivity.class));
            assertEquals(title, ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
            assertTrue(((TextView) page.findViewById(R.id.tv)).getText().toString().startsWith(title + "\n"));
        }
        // the dialog is still up over MainActivity: refusing closes every screen
        dialog.findViewById(R.id.tv_no).performClick();
        idle();
        assertTrue(main.isFinishing());
        assertTrue(page.isFinishing());
        // Refusing leaves no privacy flag, so the dialog would show again on the next start.
        assertNull(cache().getAsString("privacy"));
    }

    /** The privacy dialog MainActivity shows (the progress dialogs come and go after it). */
    private static Dialog privacyDialog() {
        // getShownDialogs also keeps dialogs since dismissed, so only one still showing counts.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof PrivacyPolicyDialog && dialog.isShowing()) {
                return dialog;
            }
        }
        throw new AssertionError("no privacy dialog");
    }

    /**
     * Fails with a NullPointerException if nothing was started or the intent has no component.
     */
    private Intent next(Class<?> screen) {
        Intent intent = nextStarted();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** A shown TextView under root holds exactly this text. */
    private static boolean shows(View root, String text) {
        // An invisible or gone view hides its whole subtree; the text must equal the view's whole
        // text, e.g. "结算(0)".
        if (root.getVisibility() != View.VISIBLE) {
            return false;
        }
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return true;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (shows(((ViewGroup) root).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Draws the window (and the dialog's window on top, centred over a dim) into NAME.png. */
    private static void shoot(Activity activity, Dialog dialog, String name) throws IOException {
        View decor = activity.getWindow().getDecorView();
        // The screen size in pixels that the w360dp-h640dp qualifier gives.
        int w = activity.getResources().getDisplayMetrics().widthPixels;
        int h = activity.getResources().getDisplayMetrics().heightPixels;
        // The activity window is forced to fill the screen exactly.
        layOut(decor, w, h, View.MeasureSpec.EXACTLY);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        decor.draw(canvas);
        if (dialog != null) {
            View top = dialog.getWindow().getDecorView();
            // The dialog is measured AT_MOST so it wraps its content, then is centred: on a
            // 720-pixel-wide screen a 600-pixel dialog is moved 60 pixels right.
            layOut(top, w, h, View.MeasureSpec.AT_MOST);
            // Half-opaque black over the screen dims it below the dialog.
            canvas.drawColor(Color.argb(128, 0, 0, 0));
            canvas.translate((w - top.getWidth()) / 2f, (h - top.getHeight()) / 2f);
            top.draw(canvas);
        }
        // screens.dir overrides the folder; each name overwrites its earlier PNG.
        File dir = new File(System.getProperty("screens.dir", System.getProperty("user.dir") + "/target/screens"));
        dir.mkdirs();
        try (OutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            // PNG is lossless, so the quality argument has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static void layOut(View view, int w, int h, int mode) {
        // A view already laid out and not waiting for layout is drawn as it stands, so a scroll
        // done before the shot is kept.
        if (view.getWidth() == 0 || view.getHeight() == 0 || view.isLayoutRequested()) {
            view.measure(View.MeasureSpec.makeMeasureSpec(w, mode), View.MeasureSpec.makeMeasureSpec(h, mode));
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        }
    }
}
