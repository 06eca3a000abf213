/*
 * Tests the product list screen against the stub server. Lists are opened with a ProductListExtra,
 * and for a subject page with plain extras. The shows helper waits until the row titles, as
 * List.toString prints them, match an expected order. The tests cover paging by thirty, the three
 * sort tabs that each toggle between two directions and remember their last one, and the subject
 * page, which hides the sort bar.
 */
package com.pridador.xianxingzhe.features.productlist;

import static com.pridador.xianxingzhe.features.store.FragmentStoreTest.scrollToEnd;
import static com.pridador.xianxingzhe.features.store.FragmentStoreTest.texts;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pridador.xianxingzhe.AppRule;
import com.pridador.xianxingzhe.R;
import com.pridador.xianxingzhe.base.BaseExtra;
import com.pridador.xianxingzhe.features.productlist.model.ProductListExtra;
import com.pridador.xianxingzhe.features.store.FragmentStoreTest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class ProductListActivityTest {

    @Rule
    public AppRule app = new AppRule();

    /** Opens the list as the search page, the store's hot words and the home links do. */
    public static ProductListActivity open(ProductListExtra extra) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductListActivity.class);
        // The extra is stored under the name BaseExtra gives, which is where the screen looks for
        // it.
        intent.putExtra(BaseExtra.getExtraName(), extra);
        return Robolectric.buildActivity(ProductListActivity.class, intent).setup().get();
    }

    private static void shows(ProductListActivity list, String titles) {
        RecyclerView rows = list.findViewById(R.id.product_list_rv_commodity);
        // The titles string is compared in List.toString form, for example "[a, b]", so spacing
        // and order must match exactly.
        AppRule.waitFor(titles, () -> texts(rows, R.id.tv_ware_title).toString().equals(titles));
    }

    @Test
    public void searchWordShowsItsProductsAndScrollingLoadsTheNextThirty() throws Exception {
        // 35 products make a first page of 30 and a second page of 5.
        StubServer.reset(FragmentStoreTest.manyProducts(35));
        ProductListActivity list = open(new ProductListExtra("苹果"));
        RecyclerView rows = list.findViewById(R.id.product_list_rv_commodity);
        AppRule.waitFor("first page", () -> rows.getAdapter().getItemCount() == 30);
        assertEquals("苹果01", texts(rows, R.id.tv_ware_title).get(0)); // best seller first
        scrollToEnd(rows);
        AppRule.waitFor("second page", () -> rows.getAdapter().getItemCount() == 35);
        // The list is scrolled to its end again so the last row is laid out before its title is
        // read.
        scrollToEnd(rows);
        assertEquals("苹果35", texts(rows, R.id.tv_ware_title).get(texts(rows, R.id.tv_ware_title).size() - 1));
    }

    @Test
    public void sortTabsToggleUpAndDownAndEachTabKeepsItsLastDirection() {
        // The list is opened with the five-argument extra rather than a search word.
        ProductListActivity list = open(new ProductListExtra(2, 0, 0, "", -1));
        shows(list, "[纯牛奶, 进口全脂牛奶, 鲜榨橙汁, 台湾芒果汁]"); // most sold first
        View first = ((RecyclerView) list.findViewById(R.id.product_list_rv_commodity)).getChildAt(0);
        // Reads the first row's hot label, its price with units and its crossed-out price as one
        // string.
        assertEquals("热 55.00/箱 ¥60.00/箱", ((TextView) first.findViewById(R.id.tv_ware_hot)).getText() + " "
                + ((TextView) first.findViewById(R.id.tv_ware_price)).getText() + ((TextView) first.findViewById(R.id.tv_price_units)).getText()
                + " " + ((TextView) first.findViewById(R.id.tv_product_list_crossed_price)).getText());

        // The first tap on the sales tab reverses its default order and shows the up arrow.
        list.findViewById(R.id.ll_product_list_sales).performClick();
        shows(list, "[台湾芒果汁, 鲜榨橙汁, 进口全脂牛奶, 纯牛奶]");
        assertEquals(R.mipmap.ic_select_up, shadowOf(((ImageView) list.findViewById(R.id.iv_product_list_sales)).getDrawable()).getCreatedFromResId());
        list.findViewById(R.id.ll_product_list_price).performClick();
        shows(list, "[进口全脂牛奶, 纯牛奶, 台湾芒果汁, 鲜榨橙汁]");
        // A second tap on the same tab flips its direction.
        list.findViewById(R.id.ll_product_list_price).performClick();
        shows(list, "[鲜榨橙汁, 台湾芒果汁, 纯牛奶, 进口全脂牛奶]");
        list.findViewById(R.id.ll_product_list_time).performClick();
        shows(list, "[台湾芒果汁, 进口全脂牛奶, 纯牛奶, 鲜榨橙汁]"); // newest first
        // Going back to sales restores the direction it had last, so the order matches the one
        // after the first sales tap.
        list.findViewById(R.id.ll_product_list_sales).performClick();
        shows(list, "[台湾芒果汁, 鲜榨橙汁, 进口全脂牛奶, 纯牛奶]");
    }

    @Test
    public void subjectPageShowsItsProductsWithoutTheSortBar() {
        // A subject page is opened with these three plain extras instead of a ProductListExtra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductListActivity.class);
        intent.putExtra("where", true);
        intent.putExtra("AppSpecificPageID", 58);
        intent.putExtra("SysNo", 0);
        ProductListActivity list = Robolectric.buildActivity(ProductListActivity.class, intent).setup().get();
        shows(list, "[红富士苹果, 赣南脐橙, 东北大米, 花生油]");
        assertEquals(View.GONE, list.findViewById(R.id.product_list_radio_group).getVisibility());
    }
}
