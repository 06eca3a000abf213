/*
 * Launches the app the way Android would, walks it forward screen by screen and records each
 * screen. start drives the flow, and nextStarted and open move it from one screen to the next.
 * Robolectric's shadow application keeps the queue of activity launches that these methods share:
 * peekNextStartedActivity only looks at that queue, while getNextStartedActivity takes the next
 * launch off it, so each launch is handled once. For every screen reached, show prints its visible
 * texts, which collect gathers by walking the view tree. show then lays the window out at a fixed
 * size and writes a PNG of it.
 */
package com.pridador.xianxingzhe;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.pridador.xianxingzhe.features.launch.LauncherActivity;
import com.pridador.xianxingzhe.features.siteselection.SiteSelectionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.LinkedHashSet;
import java.util.Set;

import stubserver.StubServer;

/**
 * The host's start command (README): starts the replacement API server, launches the app as
 * Android does (MainApp, then LauncherActivity), runs the main looper until the next screen is
 * up (tapping "skip" when the launch pages wait for the user; on first launch choosing a city, the
 * located one or else the first listed, and then closing the home ads), prints each screen and its
 * texts and writes a PNG of it to target/screens/. Not a test:
 * surefire's default run leaves it out; `mvn test -Dtest=StartApp` runs it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        // Started before any activity exists, because the launcher's first requests go to this
        // server.
        StubServer.ensureStarted();
        Activity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        AppRule.settle(3000); // the server's answers arrive
        show(launcher, "");
        // A peek leaves any queued launch in place, so nextStarted below still receives it. A null
        // here means the launcher is still waiting for the user.
        if (shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() == null) {
            // several launch pages wait for the user: skip them, as a user would
            launcher.findViewById(R.id.tv_skip).performClick();
        }
        // nextStarted takes the launch off the queue, and open builds that activity and records
        // it.
        Activity screen = open(nextStarted("the launch screen did not move on"));
        if (screen instanceof SiteSelectionActivity) {
            // first launch: choose a city as a user would, the located one or else the first listed
            View suggested = screen.findViewById(R.id.tv_suggest_city);
            ListView cities = screen.findViewById(R.id.rv_site_city);
            (suggested.isShown() ? suggested : cities.getChildAt(cities.getHeaderViewsCount()).findViewById(R.id.rl_city)).performClick();
            screen = open(nextStarted("the city choice did not move on"));
        }
        // Some screens reached here have no ads view, so a null lookup means there is nothing to
        // close.
        View ads = screen.findViewById(R.id.rl_ads);
        if (ads != null && ads.isShown()) {
            // the home ads lie over the feed: close them to see it
            screen.findViewById(R.id.iv_close).performClick();
            show(screen, "-feed");
        }
    }

    /**
     * Gives up after 300 rounds, which is 30 s of looper time. Each round advances the main looper
     * by 100 ms and then sleeps 10 ms of real time, so that answers arriving on other threads can
     * post back before the queue is checked.
     */
    private static Intent nextStarted(String failure) throws InterruptedException {
        Intent next = null;
        for (int i = 0; i < 300 && next == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        if (next == null) {
            throw new AssertionError(failure);
        }
        return next;
    }

    private static Activity open(Intent intent) throws Exception {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // The intent is passed to the new activity so that it sees the extras the previous screen
        // put in.
        Activity screen = Robolectric.buildActivity(type, intent).setup().get();
        AppRule.settle(3000);
        show(screen, "");
        return screen;
    }

    private static void show(Activity activity, String suffix) throws Exception {
        // The decor view covers the whole window, including overlays such as the home ads, and not
        // just the content layout.
        View root = activity.getWindow().getDecorView();
        // Keeps texts in first-seen order and drops repeats, so a label that appears in two views
        // is printed once.
        Set<String> texts = new LinkedHashSet<>();
        collect(root, texts);
        System.out.println("Screen: " + activity.getClass().getSimpleName());
        System.out.println("Texts: " + String.join(" | ", texts));
        // 720 x 1280 px is the @Config screen of 360 x 640 dp at xhdpi, where one dp is 2 px.
        int width = 720;
        int height = 1280;
        // EXACTLY forces this size whatever the views ask for, so a window that has never been
        // attached still gets a full layout.
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // a picture fades in from its first draw, on the host's clock, which idle() leaves still
        root.draw(new Canvas(bitmap));
        // The second draw goes into the same bitmap after one more second of looper time, so it
        // paints over the frame that was captured while the fade was still running.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        root.draw(new Canvas(bitmap));
        // The folder goes under the build's basedir property when it is set, and under the working
        // directory otherwise. mkdirs also succeeds quietly when the folder already exists.
        File dir = new File(System.getProperty("basedir", "."), "target/screens");
        dir.mkdirs();
        // The suffix keeps a second picture of the same activity, such as X-feed.png, from
        // overwriting the first, X.png.
        File png = new File(dir, activity.getClass().getSimpleName() + suffix + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture: " + png);
    }

    private static void collect(View view, Set<String> texts) {
        // A hidden or gone view ends the walk for its whole subtree, even where a child is itself
        // VISIBLE.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            // Trimming first makes " a " and "a" count as one entry, and it drops texts that are
            // only whitespace.
            if (text != null && text.toString().trim().length() > 0) {
                texts.add(text.toString().trim());
            }
        }
        // Buttons and other TextView subclasses were already counted above. Only groups recurse.
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }
}
