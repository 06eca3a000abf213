/*
 * Shows saved delivery addresses as list rows with contact, phone and full address, and puts an
 * in-use label on the row for the address in use. Which row counts as in use depends on the
 * addressSysNo given to the constructor: when it is empty, each item's own isSelected flag
 * decides; otherwise, the row whose address number equals it is marked.
 */
package com.pridador.xianxingzhe.features.personal.adapter;

import com.pridador.xianxingzhe.R;
import com.pridador.xianxingzhe.features.personal.model.AddressManagerResponse;
import com.pridador.xianxingzhe.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class AddressAdapter extends BaseQuickAdapter<AddressManagerResponse.DataBean.AddressListBean,BaseViewHolder>{

    /**
     * Address number of the address in use; an empty value means each item's isSelected flag
     * decides instead.
     */
    private String addressSysNo;

    public AddressAdapter(int layoutResId, List<AddressManagerResponse.DataBean.AddressListBean> data,String addressSysNo) {
        super(layoutResId, data);
        this.addressSysNo = addressSysNo;
    }

    @Override
    protected void convert(BaseViewHolder helper, AddressManagerResponse.DataBean.AddressListBean item) {
        helper.setText(R.id.tv_address_name,item.getReceiveContact());
        helper.setText(R.id.tv_address_phone,item.getReceiveCellPhone());
        helper.setText(R.id.tv_address_detail,item.getReceiveAddress());

        // Example: with addressSysNo "A1", only the item whose AdressSysno is "A1" gets the label,
        // whatever its isSelected value.
        if(StringUtils.isEmpty(addressSysNo)){
            if(StringUtils.isEquals(item.getIsSelected(),"1")){
                helper.setText(R.id.tv_address_used,"已使用");
            }else{
                // Rows are recycled, so the label must be cleared explicitly or a reused row would
                // keep the previous item's text.
                helper.setText(R.id.tv_address_used,"");
            }
        }else{
            if(StringUtils.isEquals(item.getAdressSysno(),addressSysNo)){
                helper.setText(R.id.tv_address_used,"已使用");
            }else{
                helper.setText(R.id.tv_address_used,"");
            }
        }

    }
}
