/*
 * Reads the update block from a response whose code is -999, reusing HomeBeanResponse's
 * DataComplementBean so both responses share one shape for version and download data.
 */
package com.pridador.xianxingzhe.features.home.model;

import com.pridador.xianxingzhe.network.response.BaseResponse;

/**
 * 接口返回 -999（版本过期）时，从原始 JSON 中读取 dataComplement 里的更新地址。
 */
public class UpdateBean extends BaseResponse {

    /**
     * dataComplement : {"version":"1.0.0","updateUrl":"http://…/app.apk","describe":"","isHaveUpdate":1,"isUsual":"1"}
     */

    private HomeBeanResponse.DataComplementBean dataComplement;

    /**
     * Holds whatever dataComplement the JSON had; it is null when the key is absent.
     */
    public HomeBeanResponse.DataComplementBean getDataComplement() {
        return dataComplement;
    }

    public void setDataComplement(HomeBeanResponse.DataComplementBean dataComplement) {
        this.dataComplement = dataComplement;
    }
}
