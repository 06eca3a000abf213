/*
 * Requests the personal-centre data with GET and turns the reply into a PersonalEvent posted
 * through BaseLogic. The handler parses the body into PersonalBeanResponse. A good result posts a
 * successful event carrying the response. A final failure posts an unsuccessful one, carrying the
 * server's error info only for an abnormal result. Unlike the coupon request, no loading dialog is
 * shown and setRequestParams gets no arguments.
 */
package com.pridador.xianxingzhe.features.personal;

import android.content.Context;

import com.pridador.xianxingzhe.base.BaseLogic;
import com.pridador.xianxingzhe.features.personal.model.PersonalBeanResponse;
import com.pridador.xianxingzhe.features.personal.model.PersonalEvent;
import com.pridador.xianxingzhe.features.personal.network.PersonalRequest;
import com.pridador.xianxingzhe.network.handler.JsonHandler;
import com.pridador.xianxingzhe.network.request.RequestManager;
import com.pridador.xianxingzhe.network.response.BaseResponse;
import com.pridador.xianxingzhe.util.Logger;

public class PersonalLogic extends BaseLogic {

    public PersonalLogic(Context context) {
        super(context);
    }
    //获取个人中心信息
    public void getPersonalInfo(){
        PersonalRequest personalRequest = new PersonalRequest(mContext);
        personalRequest.setRequestMethod(RequestManager.RequestMethod.GET);
        personalRequest.setRequestParams();
        personalRequest.request(new JsonHandler<PersonalBeanResponse>() {
            @Override
            public Class<PersonalBeanResponse> getResponseClass() {
                return PersonalBeanResponse.class;
            }

            @Override
            public void onRightResult(PersonalBeanResponse entity, String result, String uri) {
                Logger.d("xiezhen", "onRightResult:"+result);
                // Even on success, the entity's error info is passed into the event so listeners
                // receive whatever message the server sent.
                PersonalEvent personalEvent = new PersonalEvent(true, entity.getErrorInfo());
                personalEvent.setResponse(entity);
                postEvent(personalEvent);
            }

            @Override
            public void onFinalFailure(JsonHandler.FailureType failureType, String uri, BaseResponse entity) {
                Logger.d("onFinalFailure", "onFailure:\n" + getRequestURI());
                // Only an abnormal result has its entity's error info read; other failure types
                // post null as the error info.
                if (failureType == FailureType.ABNORMAL_RESULT) {
                    postEvent(new PersonalEvent(false, entity.getErrorInfo()));
                } else {
                    postEvent(new PersonalEvent(false, null));
                }
            }
        });
    }
}
