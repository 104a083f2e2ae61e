package com.pelnerix.android;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.widget.TextView;

import com.pelnerix.android.utils.FastClick;
import com.pelnerix.library.utils.ACache;
import com.pelnerix.library.utils.ToastUtils;

import butterknife.internal.DebouncingOnClickListener;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.stream.Stream;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import stubserver.ServerState;
import stubserver.ShopServer;

/**
 * Each test runs the app under Robolectric against its own stand-in server, started from the seed
 * data and reached through the base-URL setting that HttpService reads.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ShopTestBase {
    /** The seed user: mobile 13800138000, password 123456. */
    protected static final String UID = "1";
    protected static final int VITUAL_ID = 10000001;

    protected ShopServer server;
    private NetworkInfo network;
    private final List<ActivityController<?>> launched = new ArrayList<>();

    @Before
    public void startServer() throws ReflectiveOperationException {
        resetTapGuards();
        toastText().set(null, null); // toast() then reads only a toast of this test
        server = ShopServer.start(0);
        System.setProperty("shop.base.url", server.baseUrl());
    }

    /** Destroys the screens a test launched, so none of them still hears the next test's events. */
    @After
    public void stopServer() {
        for (int i = launched.size() - 1; i >= 0; i--) {
            ActivityController<?> screen = launched.get(i);
            for (Runnable step : new Runnable[]{screen::pause, screen::stop, screen::destroy}) {
                try {
                    step.run();
                } catch (RuntimeException alreadyPast) {
                    // the test itself took the screen past this step
                }
            }
        }
        server.stop();
    }

    /** What the tests read and move on the server: copies of users, carts, orders, feedback; paying, shipping. */
    protected ServerState state() {
        return new ServerState(server);
    }

    /** Turns the network off: each request then fails at once with 当前无网络, until networkUp(). */
    protected void networkDown() {
        network = connectivity().getActiveNetworkInfo();
        shadowOf(connectivity()).setActiveNetworkInfo(null);
    }

    protected void networkUp() {
        shadowOf(connectivity()).setActiveNetworkInfo(network);
    }

    private static ConnectivityManager connectivity() {
        return RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
    }

    protected ACache cache() {
        return ACache.get(RuntimeEnvironment.getApplication());
    }

    /** The session as a password login leaves it. */
    protected void logIn() {
        cache().put("token", UID);
        cache().put("isLogin", "1");
        cache().put("vitualId", VITUAL_ID);
    }

    protected <T extends Activity> T launch(Class<T> screen, Intent intent) {
        ActivityController<T> controller =
                Robolectric.buildActivity(screen, intent.setClass(RuntimeEnvironment.getApplication(), screen));
        launched.add(controller);
        T activity = controller.setup().get();
        idle();
        return activity;
    }

    /** Leaves a launched screen as a user does: pause, stop, destroy. */
    protected void close(Activity screen) {
        controllerOf(screen).pause().stop().destroy();
    }

    /** Leaves a launched screen for another (pause, stop), lets what happens meanwhile run, and comes back (restart, resume). */
    protected void awayAndBack(Activity screen, Runnable meanwhile) {
        ActivityController<?> controller = controllerOf(screen);
        controller.pause().stop();
        meanwhile.run();
        controller.restart().resume();
        idle();
    }

    private ActivityController<?> controllerOf(Activity screen) {
        return launched.stream().filter(c -> c.get() == screen).findFirst().get();
    }

    protected <T extends Activity> T launch(Class<T> screen) {
        return launch(screen, new Intent());
    }

    protected void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds: answers come back from the io threads. */
    protected void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Clicks a view of the screen and runs what it posts. */
    protected void click(Activity activity, int id) {
        resetTapGuards();
        activity.findViewById(id).performClick();
        idle();
    }

    /**
     * Taps stay apart as a user's do: ButterKnife re-enables clicks through a post that an earlier
     * test may have left unrun, and FastClick drops a tap within 800 ms of the last one.
     */
    protected static void resetTapGuards() {
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.set(null, true);
            Field lastClick = FastClick.class.getDeclaredField("lastClickTime");
            lastClick.setAccessible(true);
            lastClick.set(null, 0L);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    protected void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** The next screen the app started, or null. */
    protected Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The next screen the app started, which must be this one, launched with its intent. */
    protected <T extends Activity> T follow(Class<T> screen) {
        Intent next = nextStarted();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return launch(screen, next);
    }

    /** The text of the app's last toast (ToastUtils keeps one toast view), or null before this test's first. */
    protected String toast() {
        try {
            TextView view = (TextView) toastText().get(null);
            return view == null ? null : view.getText().toString();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** ToastUtils' TextView: once set to null, the next toast sets it again. */
    private static Field toastText() throws ReflectiveOperationException {
        Field field = ToastUtils.class.getDeclaredField("textView");
        field.setAccessible(true);
        return field;
    }

    /** Waits for the toast that a request's answer shows. */
    protected void waitForToast(String text) {
        waitUntil(() -> text.equals(toast()));
    }

    /** Whether the screen's own 加载中 dialog (BaseActivity's new ProgressDialog(screen)) shows: a request of its own is out. */
    protected static boolean progressShowing(Activity screen) {
        return progressDialogs(screen).anyMatch(Dialog::isShowing);
    }

    /** Waits for an answer whose only sign on the screen is its own 加载中 dialog: shown for the request, gone once handled. */
    protected void waitAnswered(Activity screen) {
        waitUntil(() -> progressDialogs(screen).findAny().isPresent() && !progressShowing(screen));
    }

    private static Stream<Dialog> progressDialogs(Activity screen) {
        return ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof ProgressDialog && screenOf(d) == screen);
    }

    /** The activity a dialog was made for: its context wraps it. */
    private static Activity screenOf(Dialog dialog) {
        Context context = dialog.getContext();
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity ? (Activity) context : null;
    }

    /**
     * A list's shown last row asks for its next page 500 ms later (the screen's isLoadMore): lets that
     * page come back, so it cannot bump the page under a later answer, which would then be appended,
     * not shown alone. The caller has shown the last row.
     */
    protected void nextPageBack(Object screen) {
        idle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        waitUntil(() -> !(Boolean) get(screen, "isLoadMore"));
    }

    /** A field of the screen, e.g. its page number. */
    protected static Object get(Object screen, String name) {
        try {
            Field field = screen.getClass().getDeclaredField(name);
            field.setAccessible(true);
            return field.get(screen);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
