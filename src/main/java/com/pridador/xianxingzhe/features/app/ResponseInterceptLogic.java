/*
 * Rechecks login state after a network response. intercept builds a CookieLogic on the application
 * instance and runs verifyLoginStatus; the constructor's response is kept in baseResponse.
 */
package com.pridador.xianxingzhe.features.app;

import com.pridador.xianxingzhe.app.MainApp;
import com.pridador.xianxingzhe.base.BaseLogic;
import com.pridador.xianxingzhe.network.response.BaseResponse;

/**
 * 返回对象的拦截
 */
public class ResponseInterceptLogic extends BaseLogic {
    private BaseResponse baseResponse;
    public ResponseInterceptLogic(BaseResponse response){
        super(MainApp.getInstance());
        this.baseResponse = response;
    }
    public void intercept(){
        CookieLogic cookieLogic = new CookieLogic(MainApp.getInstance());
        cookieLogic.verifyLoginStatus();
    }
}
