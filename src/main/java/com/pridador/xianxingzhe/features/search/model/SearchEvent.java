/*
 * Carries a RecommendKeyResponse through the app's event channel as a GlobalActivityEvent; the
 * response stays null until setResponse is called.
 */
package com.pridador.xianxingzhe.features.search.model;

import com.pridador.xianxingzhe.features.app.model.GlobalActivityEvent;

public class SearchEvent extends GlobalActivityEvent {

    private RecommendKeyResponse response;

    public RecommendKeyResponse getResponse() {
        return response;
    }

    public void setResponse(RecommendKeyResponse response) {
        this.response = response;
    }
}
