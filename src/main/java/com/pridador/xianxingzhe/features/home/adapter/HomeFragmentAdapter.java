/*
 * Binds the home screen's list rows, picking a layout from each DataBean's item type and filling
 * in images, click targets, a banner pager and promotion countdown rows. Rows of type 11 host a
 * nested horizontal list. That list is driven by one HomeSpikeItemAdapter and one product list,
 * both created in the constructor and shared by every such row. Child clicks in the nested list
 * are forwarded through InnerClick with the promotion number stored by the latest type-11 bind.
 * Callers steer rebinding with three flags: setShouldRefreshVp rebuilds the banner, stopViewPager
 * halts it, and refreshTimer redraws countdowns without reloading products.
 */
package com.pridador.xianxingzhe.features.home.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import com.pridador.xianxingzhe.R;
import com.pridador.xianxingzhe.features.home.model.HomeBeanResponse;
import com.pridador.xianxingzhe.features.home.model.HomeSpikeItem;
import com.pridador.xianxingzhe.ui.widget.BannerViewpager;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

public class HomeFragmentAdapter extends BaseMultiItemQuickAdapter<HomeBeanResponse.DataBean, BaseViewHolder> {
    /**
     * Receives promotion numbers from the nested list; while it is null, those clicks are ignored.
     */
    private InnerClick mInnerClick;
    /**
     * True until the banner has been built once; convert clears it right after createViewpager, so
     * later binds keep the existing pages.
     */
    private boolean shouldRefreshVp = true;
    /**
     * Only refreshTimer clears this, and only for one pass: the next type-11 bind skips reloading
     * products and then sets it back to true.
     */
    private boolean isFirstRecycler = true;
    /**
     * Once stopViewPager sets this, nothing here clears it, so every later banner bind calls
     * stopBannerTask.
     */
    private boolean shouldStopVp;
    private Context context;

    // RecyclerView
    private HomeSpikeItemAdapter mAdapter;
    /**
     * Backing list of mAdapter; it is cleared and refilled in place so the nested adapter always
     * reads this same list object.
     */
    private List<HomeSpikeItem> mList;

    /**
     * Item type values passed to addItemType; types 6, 8, 11 and 12 are registered as plain
     * literals in the constructor.
     */
    public static final int APPROVE = 1;
    public static final int RUN = 2;
    public static final int STOP = 3;
    public static final int END = 4;

    public void setmInnerClick(InnerClick mInnerClick) {
        this.mInnerClick = mInnerClick;
    }

    /**
     * Pass true to make the next banner bind rebuild its pages from that row's list.
     */
    public void setShouldRefreshVp(boolean shouldRefreshVp) {
        this.shouldRefreshVp = shouldRefreshVp;
    }

    public void stopViewPager() {
        this.shouldStopVp = true;
    }

    /**
     * Redraws every row; the type-11 row then updates its title, promotion number and countdown,
     * but keeps its product list and its nested RecyclerView setup.
     */
    public void refreshTimer() {
        isFirstRecycler = false;
        notifyDataSetChanged();
    }

    /**
     * Each item type must be registered here with its layout; a DataBean of any other type has no
     * layout mapped in this adapter.
     */
    public HomeFragmentAdapter(List<HomeBeanResponse.DataBean> data, Context context) {
        super(data);
        this.context = context;
        addItemType(APPROVE, R.layout.include_home_type_vp);
        addItemType(RUN, R.layout.include_home_type_01);
        addItemType(STOP, R.layout.include_home_type_02);
        addItemType(END, R.layout.include_home_type_03);
        addItemType(6, R.layout.include_home_type_04);
        addItemType(8, R.layout.include_home_type_05);
        addItemType(11, R.layout.include_home_type_11);
        addItemType(12, R.layout.include_home_type_12);

        // 初始化秒杀产品列表
        mList = new ArrayList<>();
        // A single nested adapter serves every type-11 row, so all such rows share one product
        // list and one promotion number.
        mAdapter = new HomeSpikeItemAdapter(R.layout.item_home_spike, mList);
        // The footer view is inflated once and attached to the nested adapter, so it trails the
        // product cards in the horizontal list.
        View foot = LayoutInflater.from(context).inflate(R.layout.include_loadmore, null, false);
        mAdapter.addFooterView(foot, 0, 0);

        // Every child click in the nested list reports the same value, the number stored by the
        // latest type-11 bind, whatever product was clicked.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (mInnerClick != null) {
                    mInnerClick.innerClick(mAdapter.getPromotionSysNo());
                }
            }
        });
    }

    @Override
    protected void convert(BaseViewHolder holder, HomeBeanResponse.DataBean item) {
        // Each case reads fixed positions of item.getList(), so the list must hold enough entries:
        // 3 for RUN and END, 1 for STOP, 2 for type 6, 4 for type 8, and at least 1 for types 11
        // and 12. A shorter list makes get throw IndexOutOfBoundsException.
        switch (holder.getItemViewType()) {
            case APPROVE:
                // Checked on every banner bind, before any rebuild, so a halted banner stays
                // halted even when the pages are recreated.
                if (shouldStopVp) {
                    ((BannerViewpager) holder.getView(R.id.banner)).stopBannerTask();
                }
                // Clearing the flag here stops every later bind, for example one caused by
                // scrolling, from recreating the pages until a caller sets it again.
                if (shouldRefreshVp) {
                    ((BannerViewpager) holder.getView(R.id.banner)).createViewpager(item.getList());
                    setShouldRefreshVp(false);
                }
                break;

            case RUN:
                ((SimpleDraweeView) holder.getView(R.id.sdv_home_type_01_01))
                        .setImageURI(Uri.parse(item.getList().get(0).getImg()));
                ((SimpleDraweeView) holder.getView(R.id.sdv_home_type_01_02))
                        .setImageURI(Uri.parse(item.getList().get(1).getImg()));
                ((SimpleDraweeView) holder.getView(R.id.sdv_home_type_01_03))
                        .setImageURI(Uri.parse(item.getList().get(2).getImg()));

                // Image clicks are reported as child clicks to the listener set on this adapter,
                // not handled here.
                holder.addOnClickListener(R.id.sdv_home_type_01_01)
                        .addOnClickListener(R.id.sdv_home_type_01_02)
                        .addOnClickListener(R.id.sdv_home_type_01_03);
                break;

            case STOP:
                ((SimpleDraweeView) holder.getView(R.id.sdv_home_type_02_01))
                        .setImageURI(Uri.parse(item.getList().get(0).getImg()));
                holder.addOnClickListener(R.id.sdv_home_type_02_01);

                break;

            case END:
                ((SimpleDraweeView) holder.getView(R.id.sdv_home_type_03_01))
                        .setImageURI(Uri.parse(item.getList().get(0).getImg()));
                ((SimpleDraweeView) holder.getView(R.id.sdv_home_type_03_02))
                        .setImageURI(Uri.parse(item.getList().get(1).getImg()));
                ((SimpleDraweeView) holder.getView(R.id.sdv_home_type_03_03))
                        .setImageURI(Uri.parse(item.getList().get(2).getImg()));

                holder.addOnClickListener(R.id.sdv_home_type_03_01)
                        .addOnClickListener(R.id.sdv_home_type_03_02)
                        .addOnClickListener(R.id.sdv_home_type_03_03);

                break;

            case 6:
                ((SimpleDraweeView) holder.getView(R.id.sdv_home_type_04_01))
                        .setImageURI(Uri.parse(item.getList().get(0).getImg()));
                ((SimpleDraweeView) holder.getView(R.id.sdv_home_type_04_02))
                        .setImageURI(Uri.parse(item.getList().get(1).getImg()));

                holder.addOnClickListener(R.id.sdv_home_type_04_01)
                        .addOnClickListener(R.id.sdv_home_type_04_02);

                break;

            case 8:
                ((SimpleDraweeView) holder.getView(R.id.sdv_home_type_05_01))
                        .setImageURI(Uri.parse(item.getList().get(0).getImg()));
                ((SimpleDraweeView) holder.getView(R.id.sdv_home_type_05_02))
                        .setImageURI(Uri.parse(item.getList().get(1).getImg()));
                ((SimpleDraweeView) holder.getView(R.id.sdv_home_type_05_03))
                        .setImageURI(Uri.parse(item.getList().get(2).getImg()));
                ((SimpleDraweeView) holder.getView(R.id.sdv_home_type_05_04))
                        .setImageURI(Uri.parse(item.getList().get(3).getImg()));

                holder.addOnClickListener(R.id.sdv_home_type_05_01)
                        .addOnClickListener(R.id.sdv_home_type_05_02)
                        .addOnClickListener(R.id.sdv_home_type_05_03)
                        .addOnClickListener(R.id.sdv_home_type_05_04);

                break;


            case 11:
                // Both the header block and the nested RecyclerView are reported as child clicks
                // of this row.
                holder.addOnClickListener(R.id.ll_home_spike);
                holder.addOnClickListener(R.id.rcv_home_spike);

                // Only the first list entry is used; it carries the title, status, countdown
                // values and the product list.
                final HomeBeanResponse.DataBean.ListBean data = item.getList().get(0);

                // Set before the isFirstRecycler check, so a timer-only refresh still updates the
                // number that nested clicks report.
                mAdapter.setPromotionSysNo(data.getPromotionSysNo());

                holder.setText(R.id.tv_home_spike_title, data.getPromotionName());

                // a timer refresh only updates the countdown, not the product list
                if (isFirstRecycler) {
                    // The shared list is replaced in place rather than reassigned, because
                    // mAdapter holds a reference to this list object.
                    mList.clear();
                    mList.addAll(data.getProductList());
                    ((RecyclerView) holder.getView(R.id.rcv_home_spike))
                            .setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
                    ((RecyclerView) holder.getView(R.id.rcv_home_spike))
                            .setHasFixedSize(true);
                    ((RecyclerView) holder.getView(R.id.rcv_home_spike))
                            .setAdapter(mAdapter);
                }

                // Restores the default, so any later bind that does not follow refreshTimer
                // reloads the products.
                isFirstRecycler = true;

                // Statuses 1 and 2 pad hours, minutes and seconds below 10 with a leading zero: 7
                // gives "07", while 12 stays "12". The two differ in labels and background
                // drawable.
                if (data.getPromotionStatus() == 1) {
                    holder.setText(R.id.tv_home_spike_status, "后开始")
                            .setText(R.id.tv_home_spike_tip, "抢先看")
                            .setBackgroundRes(R.id.tv_home_spike_hour, R.drawable.bg_home_product_wait)
                            .setBackgroundRes(R.id.tv_home_spike_minute, R.drawable.bg_home_product_wait)
                            .setBackgroundRes(R.id.tv_home_spike_second, R.drawable.bg_home_product_wait)
                            .setText(R.id.tv_home_spike_hour, data.getHour() < 10 ? "0" + data.getHour() : "" + data.getHour())
                            .setText(R.id.tv_home_spike_minute, data.getMinute() < 10 ? "0" + data.getMinute() : "" + data.getMinute())
                            .setText(R.id.tv_home_spike_second, data.getSecond() < 10 ? "0" + data.getSecond() : "" + data.getSecond());
                } else if (data.getPromotionStatus() == 2) {
                    holder.setText(R.id.tv_home_spike_status, "后结束")
                            .setText(R.id.tv_home_spike_tip, "马上抢")
                            .setBackgroundRes(R.id.tv_home_spike_hour, R.drawable.bg_home_product_countdown)
                            .setBackgroundRes(R.id.tv_home_spike_minute, R.drawable.bg_home_product_countdown)
                            .setBackgroundRes(R.id.tv_home_spike_second, R.drawable.bg_home_product_countdown)
                            .setText(R.id.tv_home_spike_hour, data.getHour() < 10 ? "0" + data.getHour() : "" + data.getHour())
                            .setText(R.id.tv_home_spike_minute, data.getMinute() < 10 ? "0" + data.getMinute() : "" + data.getMinute())
                            .setText(R.id.tv_home_spike_second, data.getSecond() < 10 ? "0" + data.getSecond() : "" + data.getSecond());
                } else if (data.getPromotionStatus() == 3 || data.getPromotionStatus() == 4) {
                    // End values are shown without padding, so 5 appears as "5". A status outside
                    // 1 to 4 matches no branch and leaves the texts and backgrounds as they were.
                    holder.setText(R.id.tv_home_spike_status, "已结束")
                            .setText(R.id.tv_home_spike_tip, "您来晚了")
                            .setBackgroundRes(R.id.tv_home_spike_hour, R.drawable.bg_home_product_end)
                            .setBackgroundRes(R.id.tv_home_spike_minute, R.drawable.bg_home_product_end)
                            .setBackgroundRes(R.id.tv_home_spike_second, R.drawable.bg_home_product_end)
                            .setText(R.id.tv_home_spike_hour, data.getEndHour() + "")
                            .setText(R.id.tv_home_spike_minute, data.getEndMinute() + "")
                            .setText(R.id.tv_home_spike_second, data.getEndSecond() + "");
                }

                break;
            case 12:

                // Unlike type 11, this row has no nested list and ignores isFirstRecycler; it
                // shows one image and the same countdown fields.
                holder.addOnClickListener(R.id.ll_spike_type12);

                final HomeBeanResponse.DataBean.ListBean saledown = item.getList().get(0);
                holder.setText(R.id.tv_home_spike_title, saledown.getPromotionName());

                ((SimpleDraweeView) holder.getView(R.id.sdv_home_type_12_01))
                        .setImageURI(Uri.parse(saledown.getImg()));

                // Same status handling as the type-11 row: statuses 1 and 2 pad values below 10 to
                // two digits.
                if (saledown.getPromotionStatus() == 1) {
                    holder.setText(R.id.tv_home_spike_status, "后开始")
                            .setText(R.id.tv_home_spike_tip, "抢先看")
                            .setBackgroundRes(R.id.tv_home_spike_hour, R.drawable.bg_home_product_wait)
                            .setBackgroundRes(R.id.tv_home_spike_minute, R.drawable.bg_home_product_wait)
                            .setBackgroundRes(R.id.tv_home_spike_second, R.drawable.bg_home_product_wait)
                            .setText(R.id.tv_home_spike_hour, saledown.getHour() < 10 ? "0" + saledown.getHour() : "" + saledown.getHour())
                            .setText(R.id.tv_home_spike_minute, saledown.getMinute() < 10 ? "0" + saledown.getMinute() : "" + saledown.getMinute())
                            .setText(R.id.tv_home_spike_second, saledown.getSecond() < 10 ? "0" + saledown.getSecond() : "" + saledown.getSecond());
                } else if (saledown.getPromotionStatus() == 2) {
                    holder.setText(R.id.tv_home_spike_status, "后结束")
                            .setText(R.id.tv_home_spike_tip, "马上抢")
                            .setBackgroundRes(R.id.tv_home_spike_hour, R.drawable.bg_home_product_countdown)
                            .setBackgroundRes(R.id.tv_home_spike_minute, R.drawable.bg_home_product_countdown)
                            .setBackgroundRes(R.id.tv_home_spike_second, R.drawable.bg_home_product_countdown)
                            .setText(R.id.tv_home_spike_hour, saledown.getHour() < 10 ? "0" + saledown.getHour() : "" + saledown.getHour())
                            .setText(R.id.tv_home_spike_minute, saledown.getMinute() < 10 ? "0" + saledown.getMinute() : "" + saledown.getMinute())
                            .setText(R.id.tv_home_spike_second, saledown.getSecond() < 10 ? "0" + saledown.getSecond() : "" + saledown.getSecond());
                } else if (saledown.getPromotionStatus() == 3 || saledown.getPromotionStatus() == 4) {
                    // As in the type-11 row, end values are shown unpadded, and statuses outside 1
                    // to 4 leave the views unchanged.
                    holder.setText(R.id.tv_home_spike_status, "已结束")
                            .setText(R.id.tv_home_spike_tip, "您来晚了")
                            .setBackgroundRes(R.id.tv_home_spike_hour, R.drawable.bg_home_product_end)
                            .setBackgroundRes(R.id.tv_home_spike_minute, R.drawable.bg_home_product_end)
                            .setBackgroundRes(R.id.tv_home_spike_second, R.drawable.bg_home_product_end)
                            .setText(R.id.tv_home_spike_hour, saledown.getEndHour() + "")
                            .setText(R.id.tv_home_spike_minute, saledown.getEndMinute() + "")
                            .setText(R.id.tv_home_spike_second, saledown.getEndSecond() + "");
                }
            default:
                break;
        }
    }
}
