/*
 * Parsed body of the recommended keywords request. data is a list of one-field entries, each
 * holding a keyword string. Both classes are Serializable, so the list can be put into an Intent
 * or Bundle.
 */
package com.pridador.xianxingzhe.features.search.model;

import com.pridador.xianxingzhe.network.response.BaseResponse;

import java.io.Serializable;
import java.util.List;

public class RecommendKeyResponse extends BaseResponse implements Serializable {

    /**
     * data : [{"query":"苹果"}]
     */

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        /**
         * query : 苹果
         */

        private String query;

        public String getQuery() {
            return query;
        }

        public void setQuery(String query) {
            this.query = query;
        }
    }
}
