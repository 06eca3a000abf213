/*
 * Runs the forgotten-password screen through its three fragment steps: phone and code, then the
 * new password, then completion. The screen is entered through the login screen's link, as a user
 * would. type sets field text directly, and tapAndSee clicks a button and waits for a given error
 * prompt. The verification code is read from the stub server's SMS state. The final step logs in
 * with the new password to prove the server stored it.
 */
package com.pridador.xianxingzhe.features.authentication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonParser;
import com.pridador.xianxingzhe.AppRule;
import com.pridador.xianxingzhe.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class ForgetPwdActivityTest {

    @Rule
    public AppRule app = new AppRule();

    private ForgetPwdActivity screen;

    private void type(int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    private void tapAndSee(int button, String prompt) {
        // The prompt view is looked up again on every poll, because a fragment change may replace
        // it or remove it.
        screen.findViewById(button).performClick();
        AppRule.waitFor(prompt, () -> screen.findViewById(R.id.tv_error_prompt) != null
                && prompt.contentEquals(((TextView) screen.findViewById(R.id.tv_error_prompt)).getText()));
    }

    private void openFromLogin() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.tv_login_forget).performClick();
        // The shadow of the login activity returns the intent its forget link started; the intent
        // is consumed here.
        Intent intent = shadowOf(login).getNextStartedActivity();
        screen = Robolectric.buildActivity(ForgetPwdActivity.class, intent).setup().get();
        AppRule.waitFor("step 1", () -> screen.findViewById(R.id.btn_get_code) != null);
    }

    @Test
    public void codeFromTheSmsSetsANewPasswordThatLogsIn() throws Exception {
        openFromLogin();
        type(R.id.et_customer_id, "13800000000");
        tapAndSee(R.id.btn_get_code, screen.getString(R.string.verify_code_sent));
        // The stub server records each sent code in a JSON object keyed by phone number, so the
        // real code is read from there.
        String code = JsonParser.parseString(StubServer.state("sms")).getAsJsonObject()
                .get("13800000000").getAsString();

        // This always picks a code that differs from the real one: 111111 if the real code is
        // 000000, and 000000 otherwise.
        type(R.id.et_verify_code, code.equals("000000") ? "111111" : "000000");
        tapAndSee(R.id.btn_next, "验证码错误");
        type(R.id.et_verify_code, code);
        screen.findViewById(R.id.btn_next).performClick();
        AppRule.waitFor("step 2", () -> screen.findViewById(R.id.et_new_pwd) != null);

        type(R.id.et_new_pwd, "abc123");
        type(R.id.et_new_pwd2, "abc123");
        screen.findViewById(R.id.btn_confirm).performClick();
        AppRule.waitFor("step 3", () -> screen.findViewById(R.id.btn_back_login) != null);
        ImageView third = screen.findViewById(R.id.iv_login_third);
        // The third step's indicator must have been created from the selected mipmap, which shows
        // that the screen reached the last step.
        assertEquals(R.mipmap.third_step_selected, shadowOf(third.getDrawable()).getCreatedFromResId());

        LoginActivityTest.logInAs("13800000000", "abc123");
    }

    @Test
    public void emptyOrMismatchedEntriesAreRefused() {
        openFromLogin();
        tapAndSee(R.id.btn_get_code, screen.getString(R.string.empty_user_id));
        type(R.id.et_customer_id, "13800000000");
        tapAndSee(R.id.btn_next, screen.getString(R.string.empty_verify_code));

        // Skipping straight to step 2 bypasses verification, so the password mismatch can be
        // tested on its own.
        screen.goToNextFragment(ForgetPwdActivity.VERIFY_SETTING);
        AppRule.waitFor("step 2", () -> screen.findViewById(R.id.et_new_pwd) != null);
        type(R.id.et_new_pwd, "abc123");
        type(R.id.et_new_pwd2, "abc124");
        tapAndSee(R.id.btn_confirm, screen.getString(R.string.compare_old_new));
        // The button stays enabled after a refusal, so the user can correct the entries and try
        // again.
        assertTrue(screen.findViewById(R.id.btn_confirm).isEnabled());
    }
}
