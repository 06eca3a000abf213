/*
 * Holds one launch advert picture: its type, image address and the link bean to open, copied from
 * JSON through setters.
 */
package com.pridador.xianxingzhe.features.launch.model;

import com.pridador.xianxingzhe.features.home.model.HomeBeanResponse;

import java.io.Serializable;

/**
 * One ad picture of LauncherAdvertise.PicUrl. Carried through an Intent inside AdExtra, so it and
 * its Url bean are Serializable.
 */
public class AdMessage implements Serializable {

    /**
     * Type : 6
     * Content : http://img.example/ad1.jpg
     * Url : {"url":"http://m.shop.example/act/1"}
     */

    private int Type;
    /**
     * Field names keep the capitalised keys of the sample above; renaming them changes which JSON
     * key they match.
     */
    private String Content;
    /**
     * Reuses the home page link bean, so an advert link takes the same shape as a home floor link.
     */
    private HomeBeanResponse.DataBean.ListBean.ValueAppBean Url;

    public int getType() {
        return Type;
    }

    public void setType(int type) {
        Type = type;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String content) {
        Content = content;
    }

    public HomeBeanResponse.DataBean.ListBean.ValueAppBean getUrl() {
        return Url;
    }

    public void setUrl(HomeBeanResponse.DataBean.ListBean.ValueAppBean url) {
        Url = url;
    }

    @Override
    public String toString() {
        // Includes Url through that bean's own toString.
        return "AdMessage{" +
                "Type=" + Type +
                ", Content='" + Content + '\'' +
                ", Url=" + Url +
                '}';
    }
}
