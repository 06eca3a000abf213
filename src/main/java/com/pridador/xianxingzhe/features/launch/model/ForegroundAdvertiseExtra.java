package com.pridador.xianxingzhe.features.launch.model;

import com.pridador.xianxingzhe.base.BaseExtra;

/**
 * Holds an image URL and, when the two-argument constructor is used, an AdMessage.
 */
public class ForegroundAdvertiseExtra extends BaseExtra {

    private String imageUrl;
    private AdMessage pushMessage;

    /**
     * pushMessage stays null with this constructor.
     */
    public ForegroundAdvertiseExtra(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public ForegroundAdvertiseExtra(String imageUrl, AdMessage pushMessage) {
        this.imageUrl = imageUrl;
        this.pushMessage = pushMessage;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    /**
     * pushMessage is not part of this text.
     */
    @Override
    public String toString() {
        return "ForegroundAdvertiseExtra{" +
                "imageUrl='" + imageUrl + '\'' +
                "} " + super.toString();
    }

    public AdMessage getPushMessage() {
        return pushMessage;
    }

    public void setPushMessage(AdMessage pushMessage) {
        this.pushMessage = pushMessage;
    }
}
