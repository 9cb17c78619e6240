package com.dorvero.chain;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dorvero.chain.config.Constants;
import com.dorvero.chain.manager.ChannelManager;
import com.dorvero.chain.manager.UserManager;
import com.dorvero.chain.ui.activity.MainActivity;
import com.dorvero.chain.ui.base.ActivityManager;
import com.dorvero.chain.utils.AppUtils;
import com.listener.NetworkReceiver;
import com.loopj.android.http.AsyncHttpClient;
import com.network.HttpClient;
import com.network.HttpConstant;
import com.utils.LocalStoreKeeper;
import com.widget.sweetAlert.SweetAlertDialog;

import butterknife.internal.DebouncingOnClickListener;

import org.greenrobot.eventbus.EventBus;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;
import java.util.concurrent.Callable;
import java.util.concurrent.ThreadPoolExecutor;

import stubserver.StubServer;

/**
 * Starts the stub server once, points the app at it through app.server, and resets the app's static state after each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        if (server == null) {
            server = StubServer.start(0);
            System.setProperty("app.server", server.getBaseUrl());
        }
    }

    /** Starts the next test as a fresh process would: the app keeps this state in statics. */
    @After
    public void resetApp() {
        // ButterKnife re-enables its clicks (a static flag) through a post that a test may leave unrun.
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        ActivityManager.destroyAllActivities();
        UserManager.getInstance().clear();
        AppUtils.setAppToken(null);
        // Activities a test left unfinished stay on the default EventBus: a fresh bus.
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
        ReflectionHelpers.setStaticField(NetworkReceiver.class, "isNetConnect", true);
        // A back press within 1.5 s of the last one would exit the process.
        ReflectionHelpers.setStaticField(MainActivity.class, "currentBackPressedTime", 0L);
        ReflectionHelpers.setStaticField(ChannelManager.class, "channelManager", null);
        ReflectionHelpers.setStaticField(ChannelManager.class, "defaultUserChannels", null);
        ReflectionHelpers.setStaticField(ChannelManager.class, "defaultChannels", null);
    }

    /** A tap; the main looper then runs what the tap posted (ButterKnife re-enables clicks through a post). */
    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Idles until no request is in flight and every reply has been handled: a page asks for its rows twice
     * as it is built (first show, onResume), and a reply landing after a pull would be taken for that pull's.
     */
    public static void settle() {
        AsyncHttpClient client = ReflectionHelpers.getField(HttpClient.getInstance(), "client");
        ThreadPoolExecutor pool = (ThreadPoolExecutor) client.getThreadPool();
        waitFor(() -> pool.getActiveCount() == 0 && shadowOf(Looper.getMainLooper()).isIdle());
    }

    /** Runs `action` while the stub server holds back its replies: it answers under its lock. */
    public static void holdingReplies(Runnable action) throws Exception {
        synchronized (serverField("lock")) {
            action.run();
        }
    }

    /** Runs `action` with the app pointed at an address where every request fails (no such page), then waits for the failure's dialog. */
    public static void withFailingServer(Runnable action) {
        String address = HttpConstant.APP_SERVER_IP;
        HttpConstant.APP_SERVER_IP = address + "/pages/missing";
        try {
            action.run();
            waitFor(() -> errorDialog() != null && texts(errorDialog().getWindow().getDecorView()).contains("出现异常！请重新来过～～"));
        } finally {
            HttpConstant.APP_SERVER_IP = address;
        }
    }

    /** The error dialog on show, or null. */
    public static Dialog errorDialog() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof SweetAlertDialog && ((SweetAlertDialog) dialog).getAlerType() == SweetAlertDialog.ERROR_TYPE && dialog.isShowing()) {
                return dialog;
            }
        }
        return null;
    }

    /** A field of the stub server, such as its seed data or its lock. */
    @SuppressWarnings("unchecked")
    public static <T> T serverField(String name) throws Exception {
        Field field = server.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return (T) field.get(server);
    }

    /** Idles the main looper until the condition holds (the server's replies arrive on it), at most 10 s. */
    public static void waitFor(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 10000;
        try {
            while (true) {
                shadowOf(Looper.getMainLooper()).idle();
                if (condition.call()) {
                    return;
                }
                if (System.currentTimeMillis() > end) {
                    fail("timed out waiting");
                }
                Thread.sleep(20);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** The texts of the visible TextViews under root, in tree order. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    /** The activity the given one started last, built and resumed as Android would. */
    public static <T extends Activity> T next(Activity from, Class<T> cls) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || !cls.getName().equals(intent.getComponent().getClassName())) {
            fail("expected " + cls.getSimpleName() + " to start, got " + intent);
        }
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Logs the phone in on the server and stores the session as LoginDialog does; returns the access token. */
    public static String loginStored(String phone) throws Exception {
        post("/v1/api/phone/refresh_code", "phone=" + phone);
        JSONObject data = post("/v1/api/phone/login_with_code", "phone=" + phone + "&code=" + server.lastCode(phone)).getJSONObject("data");
        String token = data.getJSONObject("access").getString("access_token");
        LocalStoreKeeper.saveInfo(Constants.STORE_APP_REFRESH_TOKEN, data.getJSONObject("access").getString("refresh_token"));
        LocalStoreKeeper.saveInfo(Constants.STORE_APP_ACCESS_TOKEN, token);
        LocalStoreKeeper.saveInfo(Constants.STORE_APP_EXPIRES_IN, "" + (System.currentTimeMillis() / 1000 + 7200));
        AppUtils.setAppToken(token);
        return token;
    }

    /** A form POST straight to the stub server, as the app's HttpClient sends it. */
    public static JSONObject post(String path, String form) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(server.getBaseUrl() + path).openConnection();
        connection.setDoOutput(true);
        connection.getOutputStream().write(form.getBytes("UTF-8"));
        Scanner scanner = new Scanner(connection.getInputStream(), "UTF-8").useDelimiter("\\A");
        return JSON.parseObject(scanner.next());
    }

    public static android.content.Context context() {
        return RuntimeEnvironment.getApplication();
    }
}
