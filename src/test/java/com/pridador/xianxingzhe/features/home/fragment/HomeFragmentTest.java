/*
 * Robolectric tests of the home feed, covering the blocks loaded from the stub server, the
 * flash-sale countdown, pull-to-refresh and the update dialog that queues a DownloadManager
 * request. The feed test steps one activity through three stub-server states in turn, and each
 * StubServer.reset changes only what the app's next request gets. blocks() reads the adapter's
 * live data list, so it reflects every reload.
 */
package com.pridador.xianxingzhe.features.home.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pridador.xianxingzhe.AppRule;
import com.pridador.xianxingzhe.R;
import com.pridador.xianxingzhe.features.home.HomeActivity;
import com.pridador.xianxingzhe.features.home.model.HomeBeanResponse;
import com.pridador.xianxingzhe.util.PreferencesUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.List;

import in.srain.cube.views.ptr.PtrFrameLayout;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2400dp")
public class HomeFragmentTest {

    @Rule
    public AppRule app = new AppRule();

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * The adapter is typed only as RecyclerView.Adapter, so the cast to BaseQuickAdapter is
     * unchecked.
     */
    @SuppressWarnings("unchecked")
    private static List<HomeBeanResponse.DataBean> blocks(RecyclerView feed) {
        return ((BaseQuickAdapter<HomeBeanResponse.DataBean, ?>) feed.getAdapter()).getData();
    }

    @Test
    public void showsTheCitysBlocksWithFlashSaleCountdownsAndPullReloads() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        RecyclerView feed = home.findViewById(R.id.rv_home_fragment);
        // Seven is the default stub feed's block count.
        AppRule.waitFor("home feed", () -> blocks(feed).size() == 7);

        // Expected item types in feed order; the 11 at position 1 is the flash-sale row read
        // below.
        int[] types = {1, 11, 2, 3, 4, 6, 8};
        for (int i = 0; i < types.length; i++) {
            assertEquals(types[i], blocks(feed).get(i).getItemType());
        }
        assertEquals("http://img.shop.example/home/banner-ne-1.jpg", blocks(feed).get(0).getList().get(0).getImg());
        // findViewHolderForAdapterPosition only returns rows that are laid out. The tall
        // w360dp-h2400dp qualifier keeps position 1 on screen.
        View running = feed.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("后结束", text(running, R.id.tv_home_spike_status));
        assertEquals("马上抢", text(running, R.id.tv_home_spike_tip));
        assertEquals("01", text(running, R.id.tv_home_spike_hour)); // ends in under two hours
        // The spike list holds one item more than the two sale products it is checked for.
        assertEquals(2, ((RecyclerView) running.findViewById(R.id.rcv_home_spike)).getAdapter().getItemCount() - 1);
        String second = text(running, R.id.tv_home_spike_second);
        // One second of looper time must change the seconds text. The holder is looked up again
        // because a rebind may replace the row view.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertNotEquals(second, text(feed.findViewHolderForAdapterPosition(1).itemView, R.id.tv_home_spike_second));

        // A feed with a single type-1 block, so a finished reload shows as a size of one.
        StubServer.reset("{\"homePages\":[{\"lotType\":1,\"list\":[{\"sysNo\":\"9\",\"img\":\"http://img.shop.example/home/new.jpg\",\"typeApp\":7,\"valueApp\":{}}]}]}");
        PtrFrameLayout pull = home.findViewById(R.id.fg_home_ptr_frame);
        pull.autoRefresh(true);
        // the pull's header animates: run the looper task by task with its clock going on
        for (int i = 0; i < 2000 && !(blocks(feed).size() == 1 && !pull.isRefreshing() && shadowOf(Looper.getMainLooper()).isIdle()); i++) {
            if (shadowOf(Looper.getMainLooper()).isIdle()) {
                Thread.sleep(5);
            } else {
                shadowOf(Looper.getMainLooper()).runOneTask();
            }
            ShadowSystemClock.advanceBy(Duration.ofMillis(5));
        }
        assertFalse(pull.isRefreshing());
        assertEquals("http://img.shop.example/home/new.jpg", blocks(feed).get(0).getList().get(0).getImg());

        // the flash sale is gone from the page: its countdown does not run on to a reload of its own
        StubServer.reset("{\"homePages\":[]}");
        // Two hours of looper time passes the countdown's end, since the row showed under two
        // hours left. The feed still holds its one block, so no reload reached the now-empty stub.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofHours(2));
        AppRule.settle(1000);
        assertEquals(1, blocks(feed).size());
    }

    @Test
    public void aNewerVersionBringsTheUpdateDialogAndConfirmEnqueuesTheDownload() throws Exception {
        String url = "http://download.shop.example/app/update-1.1.0.apk";
        // A newer version number with the download address, whose describe text becomes the dialog
        // message.
        StubServer.reset("{\"appVersion\":{\"version\":\"1.1.0\",\"updateUrl\":\"" + url + "\",\"describe\":\"新版本\",\"isUsual\":\"0\"}}");
        Robolectric.buildActivity(HomeActivity.class).setup();
        // AppRule.dialog returns the showing dialog that contains the given view id.
        android.app.Dialog dialog = AppRule.dialog(R.id.dialog_message);
        assertEquals("新版本", ((TextView) dialog.findViewById(R.id.dialog_message)).getText().toString());

        dialog.findViewById(R.id.dialog_btn_right).performClick();
        DownloadManager downloads = (DownloadManager) RuntimeEnvironment.getApplication().getSystemService(Context.DOWNLOAD_SERVICE);
        // The app stores the download id as a string under "apk_update_id"; if the key is missing,
        // the empty default cannot be parsed and the test fails here.
        long id = Long.parseLong(PreferencesUtils.getString("apk_update_id", ""));
        // The shadow DownloadManager keeps each request by its id, so the stored id must lead back
        // to a request for the update address.
        assertEquals(url, shadowOf(shadowOf(downloads).getRequest(id)).getUri().toString());
        assertFalse(dialog.isShowing());
    }
}
