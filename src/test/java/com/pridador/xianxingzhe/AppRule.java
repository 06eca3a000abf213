/*
 * JUnit rule for the app's Robolectric tests. Before each test it re-enables ButterKnife clicks
 * and routes the app's HTTP client through a single-thread pool that counts pending requests. It
 * then starts and reseeds the stub API server. After each test it drains those requests on the
 * main looper, then nulls EventBus's default bus and every non-final static field of app type
 * outside MainApp. Static helpers let tests log in, tap views, find dialogs, let time pass, and
 * wait for a condition by idling the main looper in short real-time steps, since the server's
 * answers are posted there from the pool thread.
 */
package com.pridador.xianxingzhe;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.pridador.xianxingzhe.app.MainApp;
import com.pridador.xianxingzhe.app.MemoryData;
import com.pridador.xianxingzhe.features.authentication.LoginLogic;
import com.pridador.xianxingzhe.network.request.RequestManager;
import com.pridador.xianxingzhe.util.MD5Uitls;

import org.greenrobot.eventbus.EventBus;
import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import stubserver.StubServer;

/**
 * Every app test's rule: starts the replacement API server (once per JVM) and puts it back to its
 * seeded state before the test; after it, clears what one Robolectric test leaves in the app's
 * static state for the next (Robolectric gives each test a new Application but keeps the classes):
 * EventBus' default bus, the app's singletons and MemoryData's login flag.
 */
public class AppRule extends ExternalResource {

    /** Requests sent and not yet run to their end (their answer is then on the main looper). */
    private static final AtomicInteger PENDING = new AtomicInteger();

    /**
     * The app's AsyncHttpClient runs its requests here, one at a time. android-async-http 1.4.9
     * hands one HttpContext to all its requests at once; now and then a request reads from it the
     * connection another has just given back and fails with "Connection has been shut down",
     * which a test sees as an answer that never comes.
     */
    private static final ThreadPoolExecutor REQUESTS = new ThreadPoolExecutor(1, 1, 0, TimeUnit.MILLISECONDS,
            new LinkedBlockingQueue<>()) {
        @Override
        public void execute(Runnable request) {
            // The request is counted before it is queued, so PENDING is already nonzero when
            // execute returns, and finishRequests cannot see zero between sending and running.
            PENDING.incrementAndGet();
            super.execute(request);
        }

        @Override
        protected void afterExecute(Runnable request, Throwable t) {
            // afterExecute runs on the pool thread once the task ends, even if it threw, so every
            // counted request is uncounted exactly once.
            PENDING.decrementAndGet();
        }
    };

    /**
     * Null means the plain seed; otherwise this is the patch handed to StubServer.reset.
     */
    private final String mSeedPatch;

    public AppRule() {
        // Default rule: the server is reset to the unpatched seed.
        this(null);
    }

    /** With a seed of the test's own: its top-level keys replace those of stubs/server/seed.json. */
    public AppRule(String seedPatch) {
        mSeedPatch = seedPatch;
    }

    @Override
    protected void before() throws Throwable {
        // ButterKnife's click listeners ignore taps until a posted runnable re-enables them; a
        // test that ends right after a tap leaves them off for the next (the looper is reset)
        Field clicks = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        clicks.setAccessible(true);
        // The target is null because the field is static; setAccessible lets the private field be
        // written.
        clicks.set(null, true);
        // Installed in every test's before(), so each request the test sends runs on the one
        // counting thread.
        RequestManager.getAsyncHttpClient().setThreadPool(REQUESTS);
        StubServer.ensureStarted();
        if (mSeedPatch == null) {
            StubServer.reset();
        } else {
            StubServer.reset(mSeedPatch);
        }
    }

    @Override
    protected void after() {
        // the answers to the requests a test started land in that test, not in the next one
        finishRequests();
        try {
            // Nulling EventBus's defaultInstance makes the next getDefault build a new bus, so
            // subscribers registered during this test receive nothing from the next one.
            Field bus = EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
            for (Class<?> type : appClasses()) {
                for (Field f : type.getDeclaredFields()) {
                    int m = f.getModifiers();
                    // Only static, non-final fields whose declared type is an app class are
                    // cleared; primitives, library-typed fields and constants stay, and MainApp's
                    // own fields are left alone.
                    if (Modifier.isStatic(m) && !Modifier.isFinal(m) && type != MainApp.class
                            && f.getType().getName().startsWith("com.pridador.xianxingzhe.")) {
                        f.setAccessible(true);
                        f.set(null, null);
                    }
                }
            }
            // Leaves the login flag true for the next test; a test that needs a real session calls
            // login, which clears the flag and waits for the app to set it again.
            MemoryData.setIsLogin(true);
        } catch (Exception e) {
            // Reflection failures fail the test rather than leaving stale state for the next test.
            throw new IllegalStateException(e);
        }
    }

    private static List<Class<?>> appClasses() throws Exception {
        // Classes are found by walking the compiled main output under target/classes, starting
        // from the basedir system property or, if it is unset, the working directory. Test classes
        // live elsewhere and are not scanned.
        Path root = Paths.get(System.getProperty("basedir", "."), "target/classes");
        ClassLoader loader = MainApp.class.getClassLoader();
        try (Stream<Path> files = Files.walk(root.resolve("com/pridador/xianxingzhe"))) {
            // Paths are made relative to the root and turned into binary names, so
            // com/pridador/xianxingzhe/a/Foo$Bar.class becomes com.pridador.xianxingzhe.a.Foo$Bar.
            // Directories and names containing $$ are dropped.
            List<String> names = files.map(p -> root.relativize(p).toString())
                    .filter(n -> n.endsWith(".class") && !n.contains("$$"))
                    .map(n -> n.substring(0, n.length() - 6).replace(File.separatorChar, '.'))
                    .collect(Collectors.toList());
            List<Class<?>> types = new java.util.ArrayList<>();
            for (String n : names) {
                // With initialize false, Class.forName loads each class without running its static
                // initializer at this step.
                types.add(Class.forName(n, false, loader));
            }
            return types;
        }
    }

    /** Runs the main looper until every request sent so far is answered and handled. */
    private static void finishRequests() {
        // Both conditions must hold: the pool has run every request, and the main looper has no
        // queued work, which is where answer callbacks are posted.
        waitFor("requests in flight", () -> PENDING.get() == 0 && shadowOf(Looper.getMainLooper()).isIdle());
    }

    /**
     * Logs in through the app's own LoginLogic and waits until the app knows it. Requests still in
     * flight are answered first: sent without the session, each answer's IsLogin=false cookie
     * would otherwise land after the login's and the app would learn of the login only at its
     * next request.
     */
    public static void login(String customerId, String password) {
        finishRequests();
        // The flag is cleared first, so the wait below ends only when this login's answer sets it,
        // not on a leftover true.
        MemoryData.setIsLogin(false);
        // The password is passed to LoginLogic.Login as its MD5 hex digest.
        new LoginLogic(RuntimeEnvironment.getApplication(), 0).Login(customerId, MD5Uitls.md5(password), 1);
        waitFor("login", MemoryData::isLogin);
    }

    /** Runs the main looper until the condition holds (the server's answers arrive on it). */
    public static void waitFor(String what, BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 30_000;  // room for a slow, loaded machine
        // The condition is checked before each pump, so a condition that already holds returns
        // after one final idle.
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                // fail throws AssertionError, which ends the loop and the test.
                fail("timed out waiting for " + what);
            }
            // idle runs everything now queued on the main looper; the 10 ms sleep gives the pool
            // thread and the server time to post more.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        // A last idle runs whatever was queued by the step that made the condition true, before
        // the caller continues.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A finger's tap at (x, y) of the view, for views that react to touches rather than clicks. */
    public static void tap(View view, float x, float y) {
        long t = SystemClock.uptimeMillis();
        // Both events share the down time t, and the up event comes 50 ms later, so gesture code
        // sees a short press rather than a long one.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** A finger's tap on the middle of a row of the list. */
    public static void tap(View list, View row) {
        // Row coordinates are relative to the list, so the middle is left + width/2 and top +
        // height/2; a row at top 120 with height 80 is tapped at y 160.
        tap(list, row.getLeft() + row.getWidth() / 2f, row.getTop() + row.getHeight() / 2f);
    }

    /** Waits until the latest dialog is showing a view of this id, and returns the dialog. */
    public static Dialog dialog(int viewId) {
        // All three checks are needed: a dialog may exist but be dismissed, or another dialog may
        // still be the latest until the expected one replaces it.
        waitFor("a dialog with view " + viewId, () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing() && ShadowDialog.getLatestDialog().findViewById(viewId) != null);
        return ShadowDialog.getLatestDialog();
    }

    /** Runs the main looper in real time for a while, e.g. to see that nothing more happens. */
    public static void settle(long millis) {
        long end = System.currentTimeMillis() + millis;
        // Unlike waitFor, there is no condition: the looper is idled every 10 ms until the time is
        // up, so late answers are handled on the way.
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
