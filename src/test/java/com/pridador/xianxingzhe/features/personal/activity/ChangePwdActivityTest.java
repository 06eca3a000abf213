/*
 * Robolectric tests of the change-password screen for a logged-in user. confirm fills the old
 * password and the new one twice, clears earlier toasts and submits; confirmAndSee then waits for
 * the expected toast. A good change hides the form, shows the success panel and logs the user out,
 * and the new password then works for a fresh login. Each bad entry is refused in turn without the
 * screen reaching success.
 */
package com.pridador.xianxingzhe.features.personal.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;
import android.widget.TextView;

import com.pridador.xianxingzhe.AppRule;
import com.pridador.xianxingzhe.R;
import com.pridador.xianxingzhe.app.MemoryData;
import com.pridador.xianxingzhe.features.authentication.LoginActivityTest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Changing the password of the logged-in user. */
@RunWith(RobolectricTestRunner.class)
public class ChangePwdActivityTest {

    @Rule
    public AppRule app = new AppRule();

    /**
     * Set by open, which every test calls first.
     */
    private ChangePwdActivity screen;

    private void open() {
        // The login comes before the screen is built, so the screen starts with a logged-in user.
        AppRule.login("13800000000", "123456");
        screen = Robolectric.buildActivity(ChangePwdActivity.class).setup().get();
    }

    private void confirm(String old, String pwd, String pwd2) {
        ((TextView) screen.findViewById(R.id.et_enter_pwd)).setText(old);
        ((TextView) screen.findViewById(R.id.et_enter_new_pwd)).setText(pwd);
        ((TextView) screen.findViewById(R.id.et_enter_new_pwd2)).setText(pwd2);
        // Clearing the toasts first means a matching toast can only come from this click, even
        // when the same message was shown before.
        ShadowToast.reset();
        screen.findViewById(R.id.btn_confirm).performClick();
    }

    private void confirmAndSee(String old, String pwd, String pwd2, String toast) {
        confirm(old, pwd, pwd2);
        AppRule.waitFor(toast, () -> toast.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void rightEntriesChangeThePasswordForTheNextLogin() {
        open();
        confirm("123456", "abc123", "abc123");
        View done = screen.findViewById(R.id.prl_change_succeed);
        AppRule.waitFor("success panel", () -> done.getVisibility() == View.VISIBLE);

        assertEquals(View.GONE, screen.findViewById(R.id.prl_change_content).getVisibility());
        // A successful change ends the session, so the user has to log in again.
        assertFalse(MemoryData.isLogin());
        // Logging in with the new password proves the server stored the change.
        LoginActivityTest.logInAs("13800000000", "abc123");
    }

    @Test
    public void emptyMismatchedUnchangedOrWrongEntriesAreRefused() {
        open();
        // Each case breaks a single rule: an empty field, two new entries that differ, a new
        // password equal to the old one, and finally a wrong old password.
        confirmAndSee("", "abc123", "abc123", screen.getString(R.string.change_pwd_old));
        confirmAndSee("123456", "", "abc123", screen.getString(R.string.change_pwd_new));
        confirmAndSee("123456", "abc123", "", screen.getString(R.string.change_pwd_new2));
        confirmAndSee("123456", "abc123", "abc124", screen.getString(R.string.compare_old_new));
        confirmAndSee("123456", "123456", "123456", "新密码不能与原密码相同");
        confirmAndSee("654321", "abc123", "abc123", "原密码错误");
        // None of the refused attempts may reach the success panel.
        assertEquals(View.GONE, screen.findViewById(R.id.prl_change_succeed).getVisibility());
    }
}
