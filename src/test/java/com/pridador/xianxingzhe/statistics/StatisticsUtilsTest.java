/*
 * Tests StatisticsUtils. The home page's requests and taps are appended as lines to its file, and
 * a LauncherActivity start uploads the file to the stub server once its size passes the threshold.
 * The server's state under statistics:<device id> records what was uploaded. It stays "null" while
 * the file is under the threshold.
 */
package com.pridador.xianxingzhe.statistics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import com.pridador.xianxingzhe.AppRule;
import com.pridador.xianxingzhe.R;
import com.pridador.xianxingzhe.features.home.HomeActivity;
import com.pridador.xianxingzhe.features.launch.LauncherActivity;
import com.pridador.xianxingzhe.util.CommonUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Files;
import java.util.List;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class StatisticsUtilsTest {

    @Rule
    public AppRule app = new AppRule();

    /**
     * Waiting for the pager adapter shows that launch has run, which is where the upload check
     * happens.
     */
    private static void launch() {
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        AppRule.waitFor("launch pages", () -> ((ViewPager) launcher.findViewById(R.id.vp_content)).getAdapter() != null);
    }

    @Test
    public void savesTheRecordedActionsAndUploadsThemAtLaunchOnceOverTheThreshold() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        AppRule.waitFor("home feed", () -> ((RecyclerView) home.findViewById(R.id.rv_home_fragment)).getAdapter().getItemCount() > 7);
        StatisticsUtils stats = StatisticsUtils.getInstance(home);
        List<String> lines = Files.readAllLines(stats.getFile().toPath());
        // Exactly one line per home request, with view 1 and action 1 on the first.
        assertEquals(2, lines.size()); // the two home requests
        assertTrue(lines.get(0).contains("\"view\":1,\"action\":1"));
        String uploads = "statistics:" + CommonUtils.getDeviceID(home);

        launch();
        assertEquals("null", StubServer.state(uploads)); // under the threshold

        int taps = 0;
        // Each tap on the location bar adds one line; at most 50 taps, so a threshold that is
        // never reached ends the loop, and the asserts below fail.
        while (!stats.isFilesSizeMoreThan() && taps < 50) {
            home.findViewById(R.id.ll_titlebar_home_location).performClick();
            shadowOf(Looper.getMainLooper()).idle(); // the next tap comes later
            taps++;
        }
        lines = Files.readAllLines(stats.getFile().toPath());
        assertEquals(2 + taps, lines.size());
        launch();
        // The file is deleted after a successful upload.
        AppRule.waitFor("upload", () -> !stats.getFile().exists());
        String uploaded = StubServer.state(uploads);
        // The last recorded line must be in the upload with its quotes escaped, so the lines are
        // sent inside a JSON string.
        assertTrue(uploaded.contains(lines.get(2 + taps - 1).replace("\"", "\\\"")));
        assertFalse(stats.isFilesSizeMoreThan());
    }
}
