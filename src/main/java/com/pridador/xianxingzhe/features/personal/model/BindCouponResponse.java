/*
 * Wraps one BindCoupon as data alongside whatever BaseResponse carries, plus two Object fields
 * whose runtime types this class never fixes. All three start null and change only through their
 * setters.
 */
package com.pridador.xianxingzhe.features.personal.model;

import com.pridador.xianxingzhe.network.response.BaseResponse;

public class BindCouponResponse extends BaseResponse {
    private BindCoupon data;
    private Object dataComplement;
    private Object dataAD;

    public BindCoupon getData() {
        return data;
    }

    public void setData(BindCoupon data) {
        this.data = data;
    }

    public Object getDataComplement() {
        return dataComplement;
    }

    public void setDataComplement(Object dataComplement) {
        this.dataComplement = dataComplement;
    }

    public Object getDataAD() {
        return dataAD;
    }

    public void setDataAD(Object dataAD) {
        this.dataAD = dataAD;
    }
}
