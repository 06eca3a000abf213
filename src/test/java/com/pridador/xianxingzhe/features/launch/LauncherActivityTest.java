/*
 * Robolectric tests of the launch screen. With launch pages it shows a pager with one indicator
 * dot per page and a skip countdown on the last page. With no pages it moves on after two seconds.
 * On a first launch both paths start SiteSelectionActivity.
 */
package com.pridador.xianxingzhe.features.launch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pridador.xianxingzhe.AppRule;
import com.pridador.xianxingzhe.R;
import com.pridador.xianxingzhe.features.siteselection.SiteSelectionActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)  // the pictures' drawables are shown (made visible) only here
public class LauncherActivityTest {

    @Rule
    public AppRule app = new AppRule();

    @Test
    public void showsAtMostThreeLaunchPagesThenSkipOpensCityChoiceOnFirstLaunch() {
        LauncherActivity activity = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        ViewPager pages = activity.findViewById(R.id.vp_content);
        // The adapter is set only once the launch pages have been fetched.
        AppRule.waitFor("launch pages", () -> pages.getAdapter() != null);

        assertEquals(3, pages.getAdapter().getCount());
        // The indicator row has one dot per page, so both counts must match.
        assertEquals(3, ((LinearLayout) activity.findViewById(R.id.ll_indicator)).getChildCount());
        pages.setCurrentItem(2);                        // the last page: its picture starts the countdown
        TextView skip = activity.findViewById(R.id.tv_skip);
        // The skip text ends in 秒 only while the countdown is running.
        AppRule.waitFor("the countdown", () -> skip.isShown() && skip.getText().toString().endsWith("秒"));
        skip.performClick();

        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The default stub state is a first launch, so skip leads to the city choice.
        assertEquals(SiteSelectionActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void withoutLaunchPagesMovesOnAfterTwoSeconds() throws Exception {
        // No launch pages at all.
        StubServer.reset("{\"launchPages\":null}");
        // Both clocks are sampled, and the assert adds their elapsed times. For example, 1500 ms
        // of wall time plus 500 ms of looper time gives 2000.
        long wall = System.currentTimeMillis();
        long clock = SystemClock.uptimeMillis();
        Robolectric.buildActivity(LauncherActivity.class).setup();
        // Uses peek, so the Intent stays queued for the assertions below.
        AppRule.waitFor("next screen", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);

        // the app counts its 2 s in wall time; its wait for the rest runs on the test's clock
        assertTrue(System.currentTimeMillis() - wall + SystemClock.uptimeMillis() - clock >= 2000);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SiteSelectionActivity.class.getName(), next.getComponent().getClassName());
    }
}
