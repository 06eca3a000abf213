/*
 * Bundles an image URL with an optional AdMessage as a BaseExtra. The one-argument constructor
 * sets only the URL, and the two-argument one sets both. Both fields can be replaced later through
 * the setters. The toString text shows the URL and whatever the base class adds.
 */
package com.pridador.xianxingzhe.features.launch.model;

import com.pridador.xianxingzhe.base.BaseExtra;

public class ForegroundAdvertiseExtra extends BaseExtra {

    private String imageUrl;
    private AdMessage adMessage;

    /**
     * adMessage stays null with this constructor.
     */
    public ForegroundAdvertiseExtra(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public ForegroundAdvertiseExtra(String imageUrl, AdMessage adMessage) {
        this.imageUrl = imageUrl;
        this.adMessage = adMessage;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    /**
     * adMessage is not part of this text.
     */
    @Override
    public String toString() {
        return "ForegroundAdvertiseExtra{" +
                "imageUrl='" + imageUrl + '\'' +
                "} " + super.toString();
    }

    public AdMessage getAdMessage() {
        return adMessage;
    }

    public void setAdMessage(AdMessage adMessage) {
        this.adMessage = adMessage;
    }
}
