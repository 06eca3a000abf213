package com.pridador.xianxingzhe.features.home.model;

import com.pridador.xianxingzhe.network.response.BaseResponse;

/**
 * 接口返回 -999（版本过期）时，从原始 JSON 中读取 dataComplement 里的更新地址。
 */
public class UpdateBean extends BaseResponse {

    /**
     * dataComplement : {"version":"1.0.0","updateUrl":"http://…/app.apk","describe":"","isHaveUpdate":1,"isUsual":"1"}
     */

    private DataComplementBean dataComplement;

    public DataComplementBean getDataComplement() {
        return dataComplement;
    }

    public void setDataComplement(DataComplementBean dataComplement) {
        this.dataComplement = dataComplement;
    }

    public static class DataComplementBean {
        private String version;
        private String updateUrl;
        private String describe;
        private int isHaveUpdate;
        private String isUsual;

        public String getVersion() {
            return version;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public String getUpdateUrl() {
            return updateUrl;
        }

        public void setUpdateUrl(String updateUrl) {
            this.updateUrl = updateUrl;
        }

        public String getDescribe() {
            return describe;
        }

        public void setDescribe(String describe) {
            this.describe = describe;
        }

        public int getIsHaveUpdate() {
            return isHaveUpdate;
        }

        public void setIsHaveUpdate(int isHaveUpdate) {
            this.isHaveUpdate = isHaveUpdate;
        }

        public String getIsUsual() {
            return isUsual;
        }

        public void setIsUsual(String isUsual) {
            this.isUsual = isUsual;
        }
    }
}
