/*
 * Screen with no lasting UI that turns a tapped push message into navigation. On creation it reads
 * the JSON from the push_message intent extra and reports the message ID back through PushLogic.
 * It then copies the type, ID and target fields into a home list item and lets JumpToUtils open
 * the matching page. Finally it finishes itself.
 */
package com.pridador.xianxingzhe.features.push;

import android.os.Bundle;

import com.pridador.xianxingzhe.R;
import com.pridador.xianxingzhe.app.MainApp;
import com.pridador.xianxingzhe.features.home.JumpToUtils;
import com.pridador.xianxingzhe.features.home.model.HomeBeanResponse;
import com.pridador.xianxingzhe.features.message.MessageLogic;
import com.pridador.xianxingzhe.ui.activity.BaseActivity;
import com.pridador.xianxingzhe.util.Logger;
import com.google.gson.Gson;

public class PushBlankActivity extends BaseActivity {

    @Override
    public int getLayoutResID() {
        return R.layout.activity_push;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getGPushMessage();
        Logger.e("PushBlankActivity onCreate");
    }


    /**
     * The finish() call at the end runs whether or not the extra was present, so the activity
     * closes either way.
     */
    private void getGPushMessage() {
        MessageLogic logic = new MessageLogic(MainApp.getInstance());
        // This runs before the extra is checked, so it also happens for an intent without a push
        // message.
        logic.setMsgCustomer();
        String str = getIntent().getStringExtra("push_message");
        if (str != null) {
            PushMessage msg = new Gson().fromJson(str, PushMessage.class);
            Logger.d("推送消息", "" + str);
            PushLogic.getInstance().uploadMsgStatistics(msg.getMid());
            HomeBeanResponse.DataBean.ListBean item = new HomeBeanResponse.DataBean.ListBean();
            try {
            // If a step throws, for instance because the message has no url object, the exception
            // is logged and the item keeps the fields already set. The jump below still runs with
            // that item.
            item.setTypeApp(msg.getType());
                item.setId(msg.getId());
                HomeBeanResponse.DataBean.ListBean.ValueAppBean valueAppBean = new HomeBeanResponse.DataBean.ListBean.ValueAppBean();
                valueAppBean.setC1SysNo(msg.getUrl().getC1SysNo());
                valueAppBean.setC2SysNo(msg.getUrl().getC2SysNo());
                valueAppBean.setC3SysNo(msg.getUrl().getC3SysNo());
                valueAppBean.setQuery(msg.getUrl().getQuery());
                valueAppBean.setSort(msg.getUrl().getSort());
                valueAppBean.setOffset(msg.getUrl().getOffset());
                valueAppBean.setLimit(msg.getUrl().getLimit());
                valueAppBean.setExtCode(msg.getUrl().getExtCode());
                valueAppBean.setFilter(msg.getUrl().getFilter());
                valueAppBean.setSType(msg.getUrl().getSType());
                valueAppBean.setMadeIn(msg.getUrl().getMadeIn());
                valueAppBean.setUrl(msg.getUrl().getUrl());
                valueAppBean.setProductSysNo(msg.getUrl().getProductSysNo());
                valueAppBean.setAppSpecificPageID(msg.getUrl().getASPID());
                valueAppBean.setSysNo(msg.getUrl().getSysNo());
                item.setValueApp(valueAppBean);
            } catch (Exception e) {
                Logger.e(""+e);
            }
            // The item's app type is mapped to a JUMP_TO destination, and the whole item goes to
            // goNextPage with it.
            JumpToUtils.JUMP_TO typeID = JumpToUtils.JUMP_TO.getJumpTo(item.getTypeApp());
            Logger.e("Type = " + item.getTypeApp());
            JumpToUtils.getInstance(PushBlankActivity.this).goNextPage(typeID, item);
        }
        finish();
    }
}
