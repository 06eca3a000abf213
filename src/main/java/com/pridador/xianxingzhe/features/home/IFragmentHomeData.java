/*
 * Receives parsed home data tagged with the type it was requested under.
 */
package com.pridador.xianxingzhe.features.home;

import com.pridador.xianxingzhe.features.home.model.HomeBeanResponse;

public interface IFragmentHomeData {

    void getFragmentHomeData(int type, HomeBeanResponse object);

}
