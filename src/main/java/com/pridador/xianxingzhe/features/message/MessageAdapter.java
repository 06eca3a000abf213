/*
 * RecyclerView adapter built on BaseQuickAdapter that fills one message-summary row per HomeMsg.
 * The icon and title are chosen from the message type. The content and date are copied as they
 * are. An unread badge shows the count, capped as "10+".
 */
package com.pridador.xianxingzhe.features.message;

import com.pridador.xianxingzhe.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MessageAdapter extends BaseQuickAdapter<HomeMsg,BaseViewHolder>{
	/**
	 * Type codes compared against HomeMsg.getType(), also used by MessageFragment when opening a
	 * list.
	 */
	public static final int PUSH=1;//活动消息
	public static final int ORDER=3;//订单消息
	public MessageAdapter(int layoutResId, List<HomeMsg> data) {
		super(layoutResId, data);
	}
	@Override
	protected void convert(BaseViewHolder helper,HomeMsg item) {
	    // Only PUSH and ORDER set an icon and title here; any other type sets neither.
	    if (item.getType() == PUSH) {
	        helper.setImageResource(R.id.iv_message_icon, R.mipmap.activity_message)
	                .setText(R.id.tv_message_title, R.string.item_activity_message);
	    } else if (item.getType() == ORDER) {
	        helper.setImageResource(R.id.iv_message_icon, R.mipmap.order_message)
	                .setText(R.id.tv_message_title, R.string.item_order_message);
	    }
        helper.setText(R.id.tv_message_content, item.getContent())
                .setText(R.id.tv_message_date, item.getDateTime());
        // Badge rule: zero or negative hides it, 10 or more shows "10+", and 1–9 shows the digit,
        // e.g. 12 gives "10+" and 3 gives "3".
        if (item.getCount() <= 0) {
            helper.setVisible(R.id.tv_message_count, false);
        } else if (item.getCount() >= 10) {
            helper.setText(R.id.tv_message_count, "10+");
            helper.setVisible(R.id.tv_message_count, true);
        } else {
            helper.setText(R.id.tv_message_count, String.valueOf(item.getCount()));
            helper.setVisible(R.id.tv_message_count, true);
        }
	}

}
