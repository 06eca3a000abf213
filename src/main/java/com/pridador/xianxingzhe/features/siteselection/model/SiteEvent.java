/*
 * Carries the result of site work as an event: a change flag, the site-change reply and the
 * site-list reply. All three are plain fields that start unset.
 */
package com.pridador.xianxingzhe.features.siteselection.model;

import com.pridador.xianxingzhe.base.BaseEvent;

public class SiteEvent extends BaseEvent {
    /**
     * Set apart from the two responses; nothing here ties the flag to which response is filled, so
     * receivers should null-check whichever one they read.
     */
    private boolean isSiteChange;
    private SiteChangeResponse siteChangeResponse;
    private SiteListBeanResponse siteListBeanResponse;

    public boolean isSiteChange() {
        return isSiteChange;
    }

    public void setSiteChange(boolean siteChange) {
        isSiteChange = siteChange;
    }

    public SiteChangeResponse getSiteChangeResponse() {
        return siteChangeResponse;
    }

    public void setSiteChangeResponse(SiteChangeResponse siteChangeResponse) {
        this.siteChangeResponse = siteChangeResponse;
    }

    public SiteListBeanResponse getSiteListBeanResponse() {
        return siteListBeanResponse;
    }

    public void setSiteListBeanResponse(SiteListBeanResponse siteListBeanResponse) {
        this.siteListBeanResponse = siteListBeanResponse;
    }
}
