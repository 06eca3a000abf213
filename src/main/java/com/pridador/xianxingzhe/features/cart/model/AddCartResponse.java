package com.pridador.xianxingzhe.features.cart.model;

import com.pridador.xianxingzhe.network.response.BaseResponse;

/**
 * Answer of ICart/AddShoppingCartNew when adding (type=add): only the result envelope is read.
 */
public class AddCartResponse extends BaseResponse {
}
