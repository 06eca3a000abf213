/*
 * Model of a push payload parsed from JSON. It is Serializable, so it can be put into an Intent or
 * Bundle as an extra. The url field is parsed into the home screen's ValueAppBean rather than kept
 * as text, as the sample object shows.
 */
package com.pridador.xianxingzhe.features.push;

import com.pridador.xianxingzhe.features.home.model.HomeBeanResponse;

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
    /**
     * A string that is empty in the sample payload, so readers must accept an empty value.
     */
    private String id;
    private String title;
    private String content;
    /**
     * Despite its name, this holds a nested object, not a link string. In the sample its fields
     * include a product number and category numbers.
     */
    private HomeBeanResponse.DataBean.ListBean.ValueAppBean url;

    /**
     * Message number. It is an int, unlike id, which is a string.
     */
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

    public HomeBeanResponse.DataBean.ListBean.ValueAppBean getUrl() {
        return url;
    }

    public void setUrl(HomeBeanResponse.DataBean.ListBean.ValueAppBean url) {
        this.url = url;
    }
}
