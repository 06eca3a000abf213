/*
 * Adds no fields to BaseResponse and only makes the type Serializable.
 */
package com.pridador.xianxingzhe.features.personal.model;

import com.pridador.xianxingzhe.network.response.BaseResponse;

import java.io.Serializable;

public class ChangePwdBeanResponse extends BaseResponse implements Serializable {
}
