/*
 * Opens the product details screen with the int extra "productsysno" and checks its name,
 * promotion and price. It adds the product to the cart, seen as a CartCountEvent total, and opens
 * a picture in the photo viewer at that picture's page. Finally it long-presses a picture to save
 * it as a PNG file on external storage. The open helper returns only after the three pictures are
 * in the layout, so the later index lookups are valid.
 */
package com.pridador.xianxingzhe.features.productlist;

import static com.pridador.xianxingzhe.features.cart.FragmentCartTest.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pridador.xianxingzhe.AppRule;
import com.pridador.xianxingzhe.R;

import org.greenrobot.eventbus.EventBus;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)  // the pictures' drawables are shown (made visible) only here
public class ProductDetailsActivityTest {

    @Rule
    public AppRule app = new AppRule();

    /** Opens the details as the lists, the cart and the orders do: the int extra "productsysno". */
    private static ProductDetailsActivity open(int productSysNo) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductDetailsActivity.class);
        intent.putExtra("productsysno", productSysNo);
        ProductDetailsActivity details = Robolectric.buildActivity(ProductDetailsActivity.class, intent).setup().get();
        ViewGroup pictures = details.findViewById(R.id.ll_product_details_images);
        // The pictures load after setup, and the test expects exactly three of them.
        AppRule.waitFor("pictures", () -> pictures.getChildCount() == 3);
        return details;
    }

    @Test
    public void showsTheProductAddsItToTheCartOpensAPictureAtItsPageAndSavesOne() {
        AppRule.login("13800000000", "123456");
        AddToCartFromListTest.CartCounts counts = new AddToCartFromListTest.CartCounts();
        EventBus.getDefault().register(counts);
        ProductDetailsActivity details = open(1001);
        assertEquals("红富士苹果 产地直发 ¥45.00/箱", text(details, R.id.tv_product_details_name) + " "
                + text(details, R.id.tv_product_details_promotion) + " " + text(details, R.id.tv_product_details_price));
        details.findViewById(R.id.btn_product_details_plus).performClick();
        // One tap of plus and then the cart button; the add is seen as the cart-count event
        // carrying total 2.
        details.findViewById(R.id.btn_product_details_cart).performClick();
        AppRule.waitFor("cart count", () -> counts.totals.contains(2));
        assertEquals("加入购物车成功", ShadowToast.getTextOfLatestToast());

        ViewGroup pictures = details.findViewById(R.id.ll_product_details_images);
        // Tapping the second picture opens the viewer with all three pictures and starts it on
        // page 1, the tapped one.
        pictures.getChildAt(1).performClick();
        Intent viewer = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        PhotoViewActivity photos = Robolectric.buildActivity(PhotoViewActivity.class, viewer).setup().get();
        ViewPager pager = photos.findViewById(R.id.photo_view_pager);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        assertEquals(View.VISIBLE, photos.findViewById(R.id.photo_view_dot).getVisibility());
        // Each picture the pager has created must finish loading its image before the test
        // continues.
        for (int i = 0; i < pager.getChildCount(); i++) {
            SimpleDraweeView picture = pager.getChildAt(i).findViewById(R.id.sdv_photo_view);
            AppRule.waitFor("the picture", () -> picture.getHierarchy().hasImage());
        }

        // The long press on the third picture saves it, and a toast confirms the save.
        pictures.getChildAt(2).performLongClick();
        AppRule.waitFor("saved", () -> "图片保存成功".equals(ShadowToast.getTextOfLatestToast()));
        // The pictures are saved in the "blgf" folder, and exactly one non-empty .png is expected
        // there. If the folder was never created, listFiles returns null and the next line throws.
        File[] saved = new File(Environment.getExternalStorageDirectory(), "blgf").listFiles();
        assertEquals(1, saved.length);
        assertEquals(true, saved[0].getName().endsWith(".png") && saved[0].length() > 0);
    }
}
