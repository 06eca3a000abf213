package com.pridador.xianxingzhe.features.push;

import java.io.Serializable;

/**
 * 个推透传消息（payload 的 JSON）：mid 消息编号（点击统计用），type 跳转类型（JumpToUtils.JUMP_TO），
 * id 订单号等，title/content 通知的标题与内容，url 跳转参数。
 */
public class PushMessage implements Serializable {

    /**
     * mid : 5
     * type : 1
     * id :
     * title : 新品上架
     * content : 点击查看
     * url : {"c1SysNo":0,"c2SysNo":0,"c3SysNo":0,"query":"","madeIn":-1,"productSysNo":123,"ASPID":0,"SysNo":0,"url":"","sort":0,"offset":0,"limit":0,"extCode":"","filter":"","sType":0}
     */

    private int mid;
    private int type;
    private String id;
    private String title;
    private String content;
    private UrlBean url;

    public int getMid() {
        return mid;
    }

    public void setMid(int mid) {
        this.mid = mid;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public UrlBean getUrl() {
        return url;
    }

    public void setUrl(UrlBean url) {
        this.url = url;
    }

    public static class UrlBean implements Serializable {
        private int c1SysNo;
        private int c2SysNo;
        private int c3SysNo;
        private String query;
        private int madeIn;
        private int productSysNo;
        private int ASPID;
        private int SysNo;
        private String url;
        private int sort;
        private int offset;
        private int limit;
        private String extCode;
        private String filter;
        private int sType;

        public int getC1SysNo() {
            return c1SysNo;
        }

        public void setC1SysNo(int c1SysNo) {
            this.c1SysNo = c1SysNo;
        }

        public int getC2SysNo() {
            return c2SysNo;
        }

        public void setC2SysNo(int c2SysNo) {
            this.c2SysNo = c2SysNo;
        }

        public int getC3SysNo() {
            return c3SysNo;
        }

        public void setC3SysNo(int c3SysNo) {
            this.c3SysNo = c3SysNo;
        }

        public String getQuery() {
            return query;
        }

        public void setQuery(String query) {
            this.query = query;
        }

        public int getMadeIn() {
            return madeIn;
        }

        public void setMadeIn(int madeIn) {
            this.madeIn = madeIn;
        }

        public int getProductSysNo() {
            return productSysNo;
        }

        public void setProductSysNo(int productSysNo) {
            this.productSysNo = productSysNo;
        }

        public int getASPID() {
            return ASPID;
        }

        public void setASPID(int ASPID) {
            this.ASPID = ASPID;
        }

        public int getSysNo() {
            return SysNo;
        }

        public void setSysNo(int SysNo) {
            this.SysNo = SysNo;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public int getSort() {
            return sort;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public int getOffset() {
            return offset;
        }

        public void setOffset(int offset) {
            this.offset = offset;
        }

        public int getLimit() {
            return limit;
        }

        public void setLimit(int limit) {
            this.limit = limit;
        }

        public String getExtCode() {
            return extCode;
        }

        public void setExtCode(String extCode) {
            this.extCode = extCode;
        }

        public String getFilter() {
            return filter;
        }

        public void setFilter(String filter) {
            this.filter = filter;
        }

        public int getSType() {
            return sType;
        }

        public void setSType(int sType) {
            this.sType = sType;
        }
    }

    @Override
    public String toString() {
        return "PushMessage{" +
                "mid=" + mid +
                ", type=" + type +
                ", id='" + id + '\'' +
                ", title='" + title + '\'' +
                ", content='" + content + '\'' +
                '}';
    }
}
