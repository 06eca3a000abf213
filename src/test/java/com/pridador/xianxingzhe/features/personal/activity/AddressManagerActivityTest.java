/*
 * Robolectric tests of the address list screen, both as the personal centre opens it and as the
 * order screen opens it to choose an address. The address in use is marked "已使用" on its row. From
 * an order, tapping a row finishes the screen and writes the choice back to the order.
 * openFromOrder captures the intent that the order's address row sends, builds the screen from it
 * and waits until at least two rows are laid out. The last test swaps in server data with sixteen
 * addresses, scrolls the list, and checks that recycled rows never carry the label over to a
 * different address.
 */
package com.pridador.xianxingzhe.features.personal.activity;

import static com.pridador.xianxingzhe.features.cart.FragmentCartTest.login;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.pridador.xianxingzhe.AppRule;
import com.pridador.xianxingzhe.R;
import com.pridador.xianxingzhe.features.cart.FragmentCartTest;
import com.pridador.xianxingzhe.features.order.PlaceOrderActivity;
import com.pridador.xianxingzhe.features.order.PlaceOrderActivityTest;
import com.pridador.xianxingzhe.features.personal.PersonalCentre;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

/** The personal centre's address row opens the user's address list; from an order a tap chooses one. */
@RunWith(RobolectricTestRunner.class)
public class AddressManagerActivityTest {

    @Rule
    public AppRule app = new AppRule();

    @Test
    public void listsTheUsersAddressesWithTheDefaultOneInUseOrTheNoDataViewWithoutAny() {
        AppRule.login("13800000000", "123456");
        // The first user has two addresses, and the default one is listed first and marked as in
        // use.
        AddressManagerActivity screen = PersonalCentre.open(R.id.rl_personal_address, AddressManagerActivity.class);
        RecyclerView list = screen.findViewById(R.id.rv_address);
        AppRule.waitFor("address rows", () -> list.getChildCount() == 2);

        assertEquals("张三", text(list.getChildAt(0), R.id.tv_address_name));
        assertEquals("13812345678", text(list.getChildAt(0), R.id.tv_address_phone));
        assertEquals("南京街1号", text(list.getChildAt(0), R.id.tv_address_detail));
        assertEquals("已使用", text(list.getChildAt(0), R.id.tv_address_used));
        assertEquals("青年大街8号", text(list.getChildAt(1), R.id.tv_address_detail));
        // The label of a row not in use is expected to be empty, not hidden.
        assertEquals("", text(list.getChildAt(1), R.id.tv_address_used));
        assertEquals(View.GONE, screen.findViewById(R.id.layout_no_data).getVisibility());

        // The second account has no addresses, so the no-data view must show and the adapter must
        // hold zero items.
        AppRule.login("13900000000", "654321");
        AddressManagerActivity none = PersonalCentre.open(R.id.rl_personal_address, AddressManagerActivity.class);
        View noData = none.findViewById(R.id.layout_no_data);
        AppRule.waitFor("no-data view", () -> noData.getVisibility() == View.VISIBLE);
        assertEquals(0, ((RecyclerView) none.findViewById(R.id.rv_address)).getAdapter().getItemCount());
    }

    /** The address screen as the order screen's address row opens it. */
    private static AddressManagerActivity openFromOrder(PlaceOrderActivity order) {
        order.findViewById(R.id.rl_address_select).performClick();
        // The order's address row is expected to start this screen, so the intent is taken from
        // the application shadow and used to build it.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        AddressManagerActivity screen = Robolectric.buildActivity(AddressManagerActivity.class, next).setup().get();
        RecyclerView list = screen.findViewById(R.id.rv_address);
        // Two rows at least, since the logged-in user's data has two addresses and the later test
        // has sixteen.
        AppRule.waitFor("address rows", () -> list.getChildCount() >= 2);
        return screen;
    }

    @Test
    public void fromAnOrderATapChoosesTheOrdersAddress() {
        // The same cart string goes to both login and PlaceOrderActivityTest.open, so the order is
        // placed for the cart that was just filled.
        login("13800000000", "123456", "1001,2_");
        PlaceOrderActivity order = PlaceOrderActivityTest.open("1001,2_");
        // The receiver line joins the area name and the street with two tabs.
        assertEquals("辽宁沈阳和平区\t\t南京街1号", FragmentCartTest.text(order, R.id.tv_receiver_addr));
        AddressManagerActivity screen = openFromOrder(order);
        RecyclerView list = screen.findViewById(R.id.rv_address);
        assertEquals("已使用", text(list.getChildAt(0), R.id.tv_address_used));
        assertEquals("", text(list.getChildAt(1), R.id.tv_address_used));

        // Tapping the second, unused address chooses it; the screen finishing marks the choice as
        // made.
        AppRule.tap(list, list.getChildAt(1));
        AppRule.waitFor("chosen", screen::isFinishing);
        assertEquals("辽宁沈阳沈河区\t\t青年大街8号", FragmentCartTest.text(order, R.id.tv_receiver_addr));
    }

    @Test
    public void fromAnOrderOnlyTheOrdersAddressIsLabelledAfterScrolling() throws Exception {
        StringBuilder addresses = new StringBuilder();
        // Builds sixteen addresses: adressSysno runs from 40 to 55, detail "路i号" gives each row a
        // distinct text, and only i == 0 has isDefault 1.
        for (int i = 0; i < 16; i++) {
            addresses.append(i == 0 ? "" : ",").append("{\"adressSysno\":\"").append(40 + i)
                    .append("\",\"receiveContact\":\"李四\",\"receiveCellPhone\":\"13700000000\",\"receiveAreaName\":\"\",")
                    .append("\"receiveAddress\":\"路").append(i).append("号\",\"isDefault\":").append(i == 0 ? 1 : 0).append("}");
        }
        // Replaces the server state with one user who has no orders, no points and only these
        // sixteen addresses.
        StubServer.reset("{\"users\":[{\"customerID\":\"13800000000\",\"md5Pwd\":\"e10adc3949ba59abbe56e057f20f883e\","
                + "\"nowDeliverySysno\":1,\"point\":0,\"orders\":[],\"addresses\":[" + addresses + "]}]}");
        login("13800000000", "123456", "1001,2_");
        RecyclerView list = openFromOrder(PlaceOrderActivityTest.open("1001,2_")).findViewById(R.id.rv_address);
        for (int step = 0; step < 3; step++) {                // rows leave at the top and come back below
            list.scrollBy(0, 500);
            // Lets the list lay out and rebind the rows that scrolled into view before they are
            // checked.
            AppRule.settle(30);
            for (int i = 0; i < list.getChildCount(); i++) {
                View row = list.getChildAt(i);
                // The row's detail text is the assertion message, so a failure names the row; only
                // "路0号" may read "已使用", and every other row must be empty.
                assertEquals(text(row, R.id.tv_address_detail), text(row, R.id.tv_address_detail).equals("路0号") ? "已使用" : "",
                        text(row, R.id.tv_address_used));
            }
        }
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
