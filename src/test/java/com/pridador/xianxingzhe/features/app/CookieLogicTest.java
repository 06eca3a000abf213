/*
 * Checks that the home screen follows login changes. It opens HomeActivity while logged out, logs
 * in through AppRule and then waits until the message badge shows the count from the server.
 * Waiting is needed because both the logout state and the count arrive asynchronously; reading the
 * views straight away could see stale values.
 */
package com.pridador.xianxingzhe.features.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.pridador.xianxingzhe.AppRule;
import com.pridador.xianxingzhe.app.MemoryData;
import com.pridador.xianxingzhe.features.home.HomeActivity;
import com.pridador.xianxingzhe.util.PreferencesUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CookieLogicTest {

    @Rule
    public AppRule app = new AppRule();

    /** HomeActivity hears LoginChangeEvent: the login button and the message count follow it. */
    @Test
    public void anIsLoginCookieThatFlipsPostsLoginChangeAndMemoryDataFollows() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The logged-out state is settled asynchronously after the screen starts, so it is polled
        // for rather than asserted at once.
        AppRule.waitFor("logged-out cookie", () -> !MemoryData.isLogin());
        assertTrue(home.getLoginButton().isShowing());
        // The default passed is true, so a false result proves the key was actually stored as
        // false and is not merely missing.
        assertFalse(PreferencesUtils.getBoolean("isLogin", true));

        AppRule.login("13800000000", "123456");
        assertFalse(home.getLoginButton().isShowing());
        // The badge appears only after the count request has returned, hence the wait before the
        // count is read.
        AppRule.waitFor("message count", () -> HomeActivity.mBadgeMessage.isShown());
        assertEquals("4", HomeActivity.mBadgeMessage.getText().toString());
    }
}
