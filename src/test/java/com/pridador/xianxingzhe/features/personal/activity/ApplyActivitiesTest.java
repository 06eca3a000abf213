/*
 * Robolectric tests of the two application forms, registration and supplier, which share one
 * layout: the same field ids, the submit button btn_supplier, the error prompt and the success
 * panel. fill types the name, phone, area, address and the last free field. For a supplier that
 * last field is what it supplies; for registration it is the shop name. submitAndGetApplication
 * submits and waits for the success panel, then reads back the single stored application from
 * StubServer, so it can run only once per test. Registration also checks the form's validation
 * messages in order and the server's refusal of a repeated phone number.
 */
package com.pridador.xianxingzhe.features.personal.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pridador.xianxingzhe.AppRule;
import com.pridador.xianxingzhe.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** The registration and the supplier application. */
@RunWith(RobolectricTestRunner.class)
public class ApplyActivitiesTest {

    @Rule
    public AppRule app = new AppRule();

    /**
     * The text is set straight on the field with no keyboard input, and each call overwrites what
     * was there.
     */
    private static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    private static String prompt(Activity a) {
        // Lets the validation run before the prompt is read, since the prompt updates
        // asynchronously.
        AppRule.settle(50);
        return ((TextView) a.findViewById(R.id.tv_error_prompt)).getText().toString();
    }

    /** Opens the area picker once the areas have come and confirms its first district. */
    private static void chooseArea(Activity a) {
        // The click sits inside the condition, so every poll taps the area field again until the
        // areas have loaded and a popup is showing.
        AppRule.waitFor("area picker", () -> {
            a.findViewById(R.id.tv_supplier_area1).performClick();
            PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            return p != null && p.isShowing();
        });
        // Confirms without picking anything, which keeps the first district; the registration test
        // shows this is "辽宁沈阳和平区" with areaSysNo 210102.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.area_confirm).performClick();
    }

    private static void fill(Activity a, String phone, String last) {
        type(a, R.id.et_supplier_name, "王五");
        type(a, R.id.et_supplier_tel, phone);
        chooseArea(a);
        type(a, R.id.et_supplier_addr, "中街1号");
        type(a, R.id.et_supplier_supply, last);
    }

    private static JsonObject submitAndGetApplication(Activity a) throws Exception {
        a.findViewById(R.id.btn_supplier).performClick();
        View done = a.findViewById(R.id.prl_apply_succeed);
        AppRule.waitFor("success panel", () -> done.getVisibility() == View.VISIBLE);
        JsonArray stored = JsonParser.parseString(StubServer.state("applications")).getAsJsonArray();
        // Exactly one stored application is expected, so a second successful submit in the same
        // test would break this check.
        assertEquals(1, stored.size());
        return stored.get(0).getAsJsonObject();
    }

    @Test
    public void supplierApplicationSendsWhatItSupplies() throws Exception {
        SupplierApplyActivity a = Robolectric.buildActivity(SupplierApplyActivity.class).setup().get();
        fill(a, "18512345678", "新鲜蔬菜");

        JsonObject sent = submitAndGetApplication(a);
        // type tells the two forms apart on the server: "1" for a supplier here, "0" for
        // registration below.
        assertEquals("1", sent.get("type").getAsString());
        assertEquals("新鲜蔬菜", sent.get("describe").getAsString());
        assertEquals("18512345678", sent.get("phone").getAsString());
    }

    @Test
    public void registrationRefusesBadEntriesSendsTheChosenAreaAndTheServerRefusesARepeat() throws Exception {
        RegisterActivity a = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        // The checks come in form order: empty name, empty phone, bad phone format, missing area,
        // then a missing shop name.
        a.findViewById(R.id.btn_supplier).performClick();
        assertEquals("姓名不能为空", prompt(a));
        type(a, R.id.et_supplier_name, "王五");
        a.findViewById(R.id.btn_supplier).performClick();
        assertEquals("手机号码不能为空", prompt(a));
        // Both numbers are refused: the first has 11 digits but an unaccepted prefix, and the
        // second has only 10 digits.
        for (String bad : new String[]{"15412345678", "1381234567"}) {
            type(a, R.id.et_supplier_tel, bad);
            a.findViewById(R.id.btn_supplier).performClick();
            assertEquals(bad, "手机号码格式不正确", prompt(a));
        }
        type(a, R.id.et_supplier_tel, "13612345678");
        a.findViewById(R.id.btn_supplier).performClick();
        assertEquals("地区不能为空", prompt(a));

        // The last field is left empty so that the shop-name check is reached.
        fill(a, "13612345678", "");
        assertEquals("辽宁沈阳和平区", ((TextView) a.findViewById(R.id.tv_supplier_area1)).getText().toString());
        a.findViewById(R.id.btn_supplier).performClick();
        assertEquals("请输入您的店名", prompt(a));
        type(a, R.id.et_supplier_supply, "王五超市");
        JsonObject sent = submitAndGetApplication(a);
        assertEquals("0", sent.get("type").getAsString());
        assertEquals("210102", sent.get("areaSysNo").getAsString());
        assertEquals("王五超市", sent.get("shopName").getAsString());
        // Submitting again with the same phone is refused by the server with a toast, and after
        // the refusal the success panel is expected to be gone.
        a.findViewById(R.id.btn_supplier).performClick();
        AppRule.waitFor("refusal", () -> "该手机号已提交过申请".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, a.findViewById(R.id.prl_apply_succeed).getVisibility());
    }
}
