/*
 * Shows orders in a RecyclerView, one item_my_order row for each WapListBean in the list passed to
 * the constructor. onCreateViewHolder inflates a row, and the ViewHolder binds that row's widgets.
 * onBindViewHolder then fills in the order number, status, date, a coloured item count and total,
 * and up to four product thumbnails, and wires the clicks. Row and buy-again clicks go to the
 * onOrderClickListener, while thumbnail clicks open ProductDetailsActivity directly. All of these
 * clicks are wired only when a listener is already set at bind time.
 */
package com.pridador.xianxingzhe.features.order;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.pridador.xianxingzhe.R;
import com.pridador.xianxingzhe.features.order.model.MyOrderResponse;
import com.pridador.xianxingzhe.features.productlist.ProductDetailsActivity;
import com.pridador.xianxingzhe.util.ScreenUtils;
import com.pridador.xianxingzhe.util.TimeUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class MyOrderAdapter extends RecyclerView.Adapter<MyOrderAdapter.ViewHolder> {

    /**
     * Holds the caller's list itself, not a copy. Changes the caller makes show up on the next
     * bind, and getItemCount reads its size.
     */
    private List<MyOrderResponse.DataBean.WapListBean> mOrderSet;
    private Context context;

    /**
     * Takes effect only for rows bound after this call, because onBindViewHolder checks the
     * listener each time it binds a row.
     */
    public void setOnOrderClickListener(onOrderClickListener mOnOrderClickListener) {
        this.mOnOrderClickListener = mOnOrderClickListener;
    }

    private onOrderClickListener mOnOrderClickListener;



    /**
     * The context is kept so thumbnail clicks can start ProductDetailsActivity from it.
     */
    public MyOrderAdapter(Context context,List<MyOrderResponse.DataBean.WapListBean> orderSet) {
        this.context = context;
        mOrderSet = orderSet;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false, so the RecyclerView adds the row itself.
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_my_order, parent, false);

        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
       int  kindNumber=mOrderSet.get(position).getProductList().size();
        // Rows are recycled, so all four thumbnails are hidden first. The branches below then
        // reveal only as many as this order needs. Without this reset, a recycled row could still
        // show images from a previous order.
        holder.sdvOrderImg1.setVisibility(View.GONE);
        holder.sdvOrderImg2.setVisibility(View.GONE);
        holder.sdvOrderImg3.setVisibility(View.GONE);
        holder.sdvOrderImg4.setVisibility(View.GONE);
        holder.tvMyorderNumber.setText("订单号:"+mOrderSet.get(position).getSOID());
        holder.tvMyorderState.setText(mOrderSet.get(position).getStatusName());
        // The order date is parsed as a count of seconds and scaled to milliseconds for TimeUtils.
        // A value that is not numeric throws NumberFormatException during binding.
        long orderDate = Long.parseLong(mOrderSet.get(position).getOrderDate()) * 1000L;
        holder.tvMyorderTime.setText(TimeUtils.getFormatDate(orderDate, "yyyy-MM-dd"));
        String qty,amt;
        qty=""+mOrderSet.get(position).getTotalQty();
        holder.tvOrderListNumber.setText("共"+qty+"件商品");
        // colour the quantity digits
        Spannable span = new SpannableString(holder.tvOrderListNumber.getText());
        // The text is 共, then the digits, then 件商品, so the digits run from index 1 to
        // qty.length()+1. For a quantity of 12, the text is 共12件商品 and the span covers indexes 1
        // to 3, that is, 12.
        span.setSpan(new ForegroundColorSpan(Color.rgb(235, 166, 56)), 1, qty.length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.tvOrderListNumber.setText( span);
        amt=""+mOrderSet.get(position).getTotalAmt();
        holder.tvOrderListPrice.setText("合计\t\t\t¥"+amt);
        // colour the currency sign and amount, enlarge the amount
        Spannable span2 = new SpannableString(holder.tvOrderListPrice.getText());
        // The prefix 合计 followed by three tabs fills indexes 0 to 4, so ¥ sits at index 5 and the
        // amount starts at 6. For an amount of 59.9, the colour span covers 5 to 10 (¥59.9). The
        // size span covers only 6 to 10, so the currency sign keeps its normal size.
        span2.setSpan(new ForegroundColorSpan(Color.rgb(235, 166, 56)), 5, amt.length()+6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        span2.setSpan(new AbsoluteSizeSpan(ScreenUtils.dpToPx(18)), 6, amt.length()+6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.tvOrderListPrice.setText(span2);
        // The number of products picks how many thumbnails are shown, filled from product indexes
        // 0 up to 3. Zero products leaves all four hidden. Five or more still shows only the first
        // four.
        if(kindNumber ==1){
            holder.sdvOrderImg1.setVisibility(View.VISIBLE);
            holder.sdvOrderImg1.setEnabled(true);
            holder.sdvOrderImg1.setImageURI(Uri.parse(mOrderSet.get(position).getProductList().get(0).getProductSmPSrc()));
        }else if(kindNumber ==2){
            holder.sdvOrderImg1.setVisibility(View.VISIBLE);
            holder.sdvOrderImg2.setVisibility(View.VISIBLE);
            holder.sdvOrderImg1.setImageURI(Uri.parse(mOrderSet.get(position).getProductList().get(0).getProductSmPSrc()));
            holder.sdvOrderImg2.setImageURI(Uri.parse(mOrderSet.get(position).getProductList().get(1).getProductSmPSrc()));
        }else if(kindNumber ==3){
            holder.sdvOrderImg1.setVisibility(View.VISIBLE);
            holder.sdvOrderImg2.setVisibility(View.VISIBLE);
            holder.sdvOrderImg3.setVisibility(View.VISIBLE);
            holder.sdvOrderImg1.setImageURI(Uri.parse(mOrderSet.get(position).getProductList().get(0).getProductSmPSrc()));
            holder.sdvOrderImg2.setImageURI(Uri.parse(mOrderSet.get(position).getProductList().get(1).getProductSmPSrc()));
            holder.sdvOrderImg3.setImageURI(Uri.parse(mOrderSet.get(position).getProductList().get(2).getProductSmPSrc()));
        }else if(kindNumber>=4){
            holder.sdvOrderImg1.setVisibility(View.VISIBLE);
            holder.sdvOrderImg2.setVisibility(View.VISIBLE);
            holder.sdvOrderImg3.setVisibility(View.VISIBLE);
            holder.sdvOrderImg4.setVisibility(View.VISIBLE);
            holder.sdvOrderImg1.setImageURI(Uri.parse(mOrderSet.get(position).getProductList().get(0).getProductSmPSrc()));
            holder.sdvOrderImg2.setImageURI(Uri.parse(mOrderSet.get(position).getProductList().get(1).getProductSmPSrc()));
            holder.sdvOrderImg3.setImageURI(Uri.parse(mOrderSet.get(position).getProductList().get(2).getProductSmPSrc()));
            holder.sdvOrderImg4.setImageURI(Uri.parse(mOrderSet.get(position).getProductList().get(3).getProductSmPSrc()));
        }

        // The buy-again button is enabled only when getIsCanBuy is exactly 1. Any other value
        // disables it.
        if(mOrderSet.get(position).getIsCanBuy()==1){
            holder.btnOrderListState.setEnabled(true);
        }else{
            holder.btnOrderListState.setEnabled(false);
        }
        // Every click handler below, including the thumbnail clicks that do not use the listener,
        // is attached only inside this check. Each handler captures this bind's position and
        // holder.
        if (mOnOrderClickListener != null) {
            holder.btnOrderListState.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnOrderClickListener.onBuyAgain(holder.btnOrderListState, position);
                }
            });
            // The fourth-image frame and the whole row both report onItemClick. They pass the
            // image list view rather than the view that was clicked, along with the order's SOID.
            holder.flOrderImg4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnOrderClickListener.onItemClick(holder.llOrderImgList,position,mOrderSet.get(position).getSOID());
                }
            });
            // Each thumbnail opens ProductDetailsActivity for the product at the same index, using
            // the productsysno extra. Hidden thumbnails are GONE and cannot be clicked, so an
            // index beyond the product list is not reached through a click.
            holder.sdvOrderImg1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent=new Intent(context,ProductDetailsActivity.class);
                    intent.putExtra("productsysno",mOrderSet.get(position).getProductList().get(0).getProductSysNo());
                    context.startActivity(intent);
                }
            });
            holder.sdvOrderImg2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent=new Intent(context,ProductDetailsActivity.class);
                    intent.putExtra("productsysno",mOrderSet.get(position).getProductList().get(1).getProductSysNo());
                    context.startActivity(intent);
                }
            });
            holder.sdvOrderImg3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent=new Intent(context,ProductDetailsActivity.class);
                    intent.putExtra("productsysno",mOrderSet.get(position).getProductList().get(2).getProductSysNo());
                    context.startActivity(intent);
                }
            });
            holder.sdvOrderImg4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent=new Intent(context,ProductDetailsActivity.class);
                    intent.putExtra("productsysno",mOrderSet.get(position).getProductList().get(3).getProductSysNo());
                    context.startActivity(intent);
                }
            });

            holder.rlMyOrder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnOrderClickListener.onItemClick(holder.llOrderImgList,position,mOrderSet.get(position).getSOID());
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mOrderSet.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_myorder_number) TextView tvMyorderNumber;
        @Bind(R.id.tv_myorder_state) TextView tvMyorderState;
        @Bind(R.id.tv_myorder_time) TextView tvMyorderTime;
        @Bind(R.id.sdv_order_img1)SimpleDraweeView sdvOrderImg1;
        @Bind(R.id.sdv_order_img2)SimpleDraweeView sdvOrderImg2;
        @Bind(R.id.sdv_order_img3)SimpleDraweeView sdvOrderImg3;
        @Bind(R.id.fl_order_img4)FrameLayout flOrderImg4;
        @Bind(R.id.ll_order_img_list) LinearLayout llOrderImgList;
        @Bind(R.id.btn_order_list_state) Button btnOrderListState;
        @Bind(R.id.tv_order_list_price) TextView tvOrderListPrice;
        @Bind(R.id.tv_order_list_number) TextView tvOrderListNumber;
        @Bind(R.id.sdv_order_img4) SimpleDraweeView sdvOrderImg4;
        @Bind(R.id.rl_my_order)
        RelativeLayout rlMyOrder;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
    /**
     * onItemClick reports a tap on the row, or on the fourth-image frame, together with the
     * order's SOID. onBuyAgain reports a tap on the state button, which can only happen while the
     * button is enabled.
     */
    public interface onOrderClickListener{
        void onItemClick(View view, int position, String soid);
        void onBuyAgain(View view, int position);
    }
}
