package com.seldetix.haoxingyun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.seldetix.haoxingyun.util.ActivityCollector;
import com.seldetix.haoxingyun.util.SPUtils;

import io.reactivex.plugins.RxJavaPlugins;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.function.BooleanSupplier;

import stubserver.ApiServer;

/** Base of the tests: the stand-in servers reset to their seed, and helpers to let the app's work run. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected ApiServer server;

    @Before
    public void startServers() throws Exception {
        server = ApiServer.get();
        server.reset();
        stubserver.ImServer.start(server);
    }

    /** The app's static state outlives a test: close the screens left open and drop their event subscriptions. */
    @After
    public void closeScreens() throws Exception {
        // Runs what the main looper holds, ButterKnife's re-arming of its static click guard among it;
        // the rest is cleared even if that fails, so one failing test does not fail the next ones.
        try {
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            ActivityCollector.finishAll();
            App.registerationId = null;
            RxJavaPlugins.reset();
            Field bus = EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
        }
    }

    /** Clicks, then runs what the click posted to the main looper. */
    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Counts the requests the path gets from now on; the next reset brings back the server's own routes. */
    protected int[] count(String path) {
        ApiServer.Route route = server.routes.get(path);
        int[] calls = {0};
        server.routes.put(path, r -> {
            calls[0]++;
            return route.handle(r);
        });
        return calls;
    }

    /** Runs the main looper, and waits for the network, until the condition holds. */
    public static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 2000; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        fail("timed out");
    }

    /** Adds copies of the row to the table, each with its own key, so that a list runs past its first page. */
    protected void copies(String table, Map<String, Object> row, String key, String prefix, int count) {
        for (int i = 0; i < count; i++) {
            Map<String, Object> copy = new LinkedHashMap<>(row);
            copy.put(key, prefix + (10 + i));
            server.rows(table).add(copy);
        }
    }

    /** The list's next page fails once: its footer then offers another try, and a tap on it brings the page. */
    protected void nextPageFailsThenComesOnATap(RecyclerView list, String path) {
        ApiServer.Route route = server.routes.get(path);
        server.routes.put(path, r -> null); // answered 404
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); // a first page past the screen turns load-more back on
        int rows = list.getAdapter().getItemCount();
        list.scrollToPosition(rows - 1);
        waitFor(() -> texts(list).contains("加载失败，请点我重试"));
        server.routes.put(path, route);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains("加载失败，请点我重试")) {
                click(list.getChildAt(i));
            }
        }
        waitFor(() -> list.getAdapter().getItemCount() > rows);
    }

    /** Opens the screen and closes it while the path's answer is held back; the answer that then comes throws nothing. */
    protected void leftBeforeTheAnswer(Class<? extends Activity> screen, String path) throws InterruptedException {
        List<Throwable> thrown = new ArrayList<>();
        RxJavaPlugins.setErrorHandler(thrown::add);
        CountDownLatch left = new CountDownLatch(1);
        ApiServer.Route route = server.routes.get(path);
        int[] answered = {0};
        server.routes.put(path, r -> {
            left.await();
            answered[0]++;
            return route.handle(r);
        });
        Robolectric.buildActivity(screen).setup().pause().stop().destroy();
        left.countDown();
        waitFor(() -> answered[0] == 1);
        long delivered = System.currentTimeMillis() + 500;
        waitFor(() -> System.currentTimeMillis() > delivered);
        assertEquals(Collections.emptyList(), thrown);
    }

    /** Waits for the next activity that this one starts. */
    public static Intent nextStarted(Activity from) {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Logs in on the server as a driver of that account and vehicle, as a finished login leaves the app. */
    protected String loginDriver(String userCode, String vehicleCode) {
        String token = server.login("driver", userCode, vehicleCode).token;
        SPUtils.putSp("driverToken", token);
        SPUtils.putSp("vehicleCode", vehicleCode);
        return token;
    }

    protected String loginLeader(String userCode, String identity) {
        String token = server.login("leader", userCode, null).token;
        SPUtils.putSp("leaderToken", token);
        SPUtils.putSp("leaderUserCode", userCode);
        SPUtils.putSp("identity", identity);
        return token;
    }

    /** Every text shown by the visible views under the root. */
    public static ArrayList<String> texts(View root) {
        ArrayList<String> out = new ArrayList<>();
        if (root.getVisibility() != View.VISIBLE) {
            return out;
        }
        if (root instanceof TextView && ((TextView) root).getText().length() > 0) {
            out.add(((TextView) root).getText().toString());
        }
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                out.addAll(texts(group.getChildAt(i)));
            }
        }
        return out;
    }
}
