/*
 * Shows an order's tracking entries as a vertical timeline in a RecyclerView. getItemViewType
 * classifies each position as only, first, last or middle. The holder uses that type once, at
 * creation, to drop the connecting line above the first entry and below the last. onBindViewHolder
 * sets the text and enlarges the marker at position 0. The list is held by reference, so it must
 * not be null, and changes to it need a notify call before they show.
 */
package com.pridador.xianxingzhe.features.order;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.pridador.xianxingzhe.R;
import com.pridador.xianxingzhe.features.order.model.MyOrderDetailsResponse;
import com.pridador.xianxingzhe.ui.widget.TimeLineView;
import com.pridador.xianxingzhe.util.ScreenUtils;
import com.pridador.xianxingzhe.util.TimeUtils;

import java.util.List;

/**
 * 时间轴的Adapter
 */
public class TimeLineAdapter extends RecyclerView.Adapter<TimeLineAdapter.ViewHolder> {

    private List<MyOrderDetailsResponse.DataBean.OrderTrackBean> trackItems;
    private Context context;

    public TimeLineAdapter(Context context, List<MyOrderDetailsResponse.DataBean.OrderTrackBean> items) {
        this.context = context;
        trackItems = items;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(parent.getContext(), R.layout.item_timeline, null);

        return new ViewHolder(view, viewType, parent.getContext());
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.setData(trackItems.get(position));
        // Sizes are set in both branches because RecyclerView reuses holders, so a holder that
        // once showed position 0 would otherwise keep its larger sizes.
        if(position == 0){
            Drawable drawable = context.getResources().getDrawable(R.mipmap.a);
            holder.timeLineView.setTimeLineMarker(drawable);

            holder.timeLineView.setTimeLineMarkerSize(ScreenUtils.dpToPx(8));
            holder.timeLineView.setTimeLineMarkerSize2(ScreenUtils.dpToPx(14));
        }else{
            holder.timeLineView.setTimeLineMarkerSize2(ScreenUtils.dpToPx(5));
            holder.timeLineView.setTimeLineMarkerSize(ScreenUtils.dpToPx(5));
        }
    }

    @Override
    public int getItemCount() {
        return trackItems.size();
    }

    // 3: only item, 1: first, 2: last, 0: middle
    @Override
    public int getItemViewType(int position) {
        // positionn is the last index. For four items, position 0 gives 1, position 3 gives 2, and
        // 1 or 2 give 0, while a single item gives 3 instead of 1. An empty list is never asked,
        // since getItemCount is 0.
        int positionn = trackItems.size() - 1;
        if (positionn == 0) {
            return 3;
        } else {
            if (position == 0) {
                return 1;
            }
            else if (position == positionn) {
                return 2;
            }
            else {
                return 0;
            }
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.timeLineView)
        TimeLineView timeLineView;
        @Bind(R.id.timeLineName)
        TextView timeLineName;
        @Bind(R.id.timeLineDate)
        TextView timeLineDate;

        public ViewHolder(View itemView, int viewType, Context context) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            Drawable d = context.getResources().getDrawable(R.mipmap.progress);
            timeLineView.setTimeLineMarker(d);

            // RecyclerView only reuses a holder for the same view type, so setting the lines once
            // here stays correct across rebinds; a middle row of type 0 keeps both lines.
            if (viewType == 3) {
                timeLineView.setBeginLine(null);
                timeLineView.setEndLine(null);
            }
            else if (viewType == 1) {
                timeLineView.setBeginLine(null);
            }
            else if (viewType == 2) {
                timeLineView.setEndLine(null);
            }
        }

        public void setData(MyOrderDetailsResponse.DataBean.OrderTrackBean items) {
            timeLineName.setText(Html.fromHtml(items.getMessage()));
            // getTime is taken as seconds and scaled to milliseconds, so "1500" becomes 1500000; a
            // non-numeric or null value makes Long.parseLong throw.
            final long times = Long.parseLong(items.getTime()) * 1000;
            timeLineDate.setText(TimeUtils.getFormatDate(times, "yyyy-MM-dd HH:mm:ss"));
        }

    }

}
