package com.pridador.xianxingzhe.features.personal.activity;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.pridador.xianxingzhe.AppRule;
import com.pridador.xianxingzhe.R;
import com.pridador.xianxingzhe.features.personal.PersonalCentre;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 22 (browse): the personal centre's address row opens the user's address list. */
@RunWith(RobolectricTestRunner.class)
public class AddressManagerActivityTest {

    @Rule
    public AppRule app = new AppRule();

    @Test
    public void listsTheUsersAddressesWithTheDefaultOneInUse() {
        PersonalCentre.login("13800000000", "123456");
        AddressManagerActivity screen = PersonalCentre.open(R.id.rl_personal_address, AddressManagerActivity.class);
        RecyclerView list = screen.findViewById(R.id.rv_address);
        AppRule.waitFor("address rows", () -> list.getChildCount() == 2);

        assertEquals("张三", text(list.getChildAt(0), R.id.tv_address_name));
        assertEquals("13812345678", text(list.getChildAt(0), R.id.tv_address_phone));
        assertEquals("南京街1号", text(list.getChildAt(0), R.id.tv_address_detail));
        assertEquals("已使用", text(list.getChildAt(0), R.id.tv_address_used));
        assertEquals("青年大街8号", text(list.getChildAt(1), R.id.tv_address_detail));
        assertEquals("", text(list.getChildAt(1), R.id.tv_address_used));
        assertEquals(View.GONE, screen.findViewById(R.id.layout_no_data).getVisibility());
    }

    @Test
    public void aUserWithoutAddressesSeesTheNoDataView() {
        PersonalCentre.login("13900000000", "654321");
        AddressManagerActivity screen = PersonalCentre.open(R.id.rl_personal_address, AddressManagerActivity.class);
        View noData = screen.findViewById(R.id.layout_no_data);
        AppRule.waitFor("no-data view", () -> noData.getVisibility() == View.VISIBLE);
        assertEquals(0, ((RecyclerView) screen.findViewById(R.id.rv_address)).getAdapter().getItemCount());
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
