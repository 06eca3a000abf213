/*
 * Wraps a RecommendCityBean for subscribers. The no-argument constructor leaves isSuccess false
 * and the bean null until the setters are called.
 */
package com.pridador.xianxingzhe.features.authentication.model;

import com.pridador.xianxingzhe.base.BaseEvent;

/**
 * 登录后获得的推荐城市。
 */
public class RecommendCityEvent extends BaseEvent {
    private RecommendCityBean recommendCityBean;

    public RecommendCityEvent() {
    }

    public RecommendCityBean getRecommendCityBean() {
        return recommendCityBean;
    }

    public void setRecommendCityBean(RecommendCityBean recommendCityBean) {
        this.recommendCityBean = recommendCityBean;
    }
}
