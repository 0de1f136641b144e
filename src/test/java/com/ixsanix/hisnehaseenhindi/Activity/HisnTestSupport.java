package com.ixsanix.hisnehaseenhindi.Activity;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import androidx.startup.AppInitializer;
import androidx.startup.InitializationProvider;

import com.ixsanix.hisnehaseenhindi.adhelper.HisnMyAdsIds;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

/**
 * What the tests share: the backend (an HTTP server on the address native-lib was built with),
 * waiting on the paused main looper, the ad ids and the ad stand-ins' log.
 */
final class HisnTestSupport {
    static final String BACKEND = System.getProperty("backend.url");
    static final String[] CONFIG_KEYS = {"ad_appopen", "ad_banner", "ad_full", "ad_native", "fb_banner",
            "fb_full", "fb_native", "startapp", "qureka", "MAppId", "MAppKey", "placementId_MBanner",
            "UnitID_MBanner", "placementId_MInterstitial", "UnitID_MInterstitial", "placementId_MNative",
            "UnitID_MNative"};
    private static final Map<String, byte[]> ROUTES = new ConcurrentHashMap<>();
    static final List<String> SERVED = new CopyOnWriteArrayList<>();
    private static HttpServer server;

    private HisnTestSupport() {
    }

    /** Starts the backend once; each call forgets the documents and requests of the test before. */
    static void startBackend() throws IOException {
        ROUTES.clear();
        SERVED.clear();
        if (server != null) {
            return;
        }
        URI uri = URI.create(BACKEND);
        server = HttpServer.create(new InetSocketAddress(uri.getHost(), uri.getPort()), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            SERVED.add(path);
            byte[] body = ROUTES.get(path);
            exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
            if (body != null) {
                exchange.getResponseBody().write(body);
            }
            exchange.close();
        });
        server.start();
    }

    static void serve(String path, String body) {
        serve(path, body.getBytes(StandardCharsets.UTF_8));
    }

    static void serve(String path, byte[] body) {
        ROUTES.put(path, body);
    }

    /** The ad configuration with every key the splash reads, each id "id-KEY". */
    static String config(String success, String update) {
        try {
            JSONObject addata = new JSONObject();
            for (String key : CONFIG_KEYS) {
                addata.put(key, "id-" + key);
            }
            addata.put("update", update).put("value", "hisnehaseen.pdf").put("title", "Hisne Haseen").put("tag", "2");
            return new JSONObject().put("success", success).put("addata", addata).toString();
        } catch (JSONException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the main looper, advancing its clock, until the condition holds (15 s at most). */
    static void waitFor(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            if (condition.getAsBoolean()) {
                return;
            }
            sleep();
        }
        fail("condition not met in 15 s");
    }

    static void idleFor(long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            sleep();
        }
    }

    private static void sleep() {
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** Sets every ad id to the given value (null: no ids, as before the configuration is read). */
    static void setAdIds(String id) {
        HisnMyAdsIds ids = HisnMyAdsIds.getInstance();
        ids.setAdMobAppOpen(id);
        ids.setAdMobBanner(id);
        ids.setAdMobInter(id);
        ids.setAdMobNative(id);
        ids.setFbBanner(id);
        ids.setFbInter(id);
        ids.setFbNative(id);
        ids.setMintegralAppId(id);
        ids.setMintegralAppKey(id);
        ids.setMintegralBanner_pId(id);
        ids.setMintegralBanner_unitId(id);
        ids.setMintegralInterstitial_pId(id);
        ids.setMintegralInterstitial_unitId(id);
        ids.setMintegralNative_pId(id);
        ids.setMintegralNative_unitId(id);
    }

    /** The no-fill answers of the ad stand-ins, in order, as "NETWORK: AD". */
    static List<String> adLog() {
        return ShadowLog.getLogs().stream()
                .filter(l -> List.of("AdMob", "AudienceNetwork", "Mintegral", "StartApp").contains(l.tag))
                .map(l -> l.tag + " " + l.msg.replace(": no fill", ""))
                .collect(Collectors.toList());
    }

    static List<String> logs(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(l -> l.msg).collect(Collectors.toList());
    }

    /**
     * The host's part of starting the process: the manifest's startup provider, which starts
     * ProcessLifecycleOwner. AppInitializer's instance outlives each test's application, so it is
     * cleared first.
     */
    static void startProcessLifecycle() throws ReflectiveOperationException {
        Field instance = AppInitializer.class.getDeclaredField("sInstance");
        instance.setAccessible(true);
        instance.set(null, null);
        Context app = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(InitializationProvider.class, app.getPackageName() + ".androidx-startup");
    }
}
