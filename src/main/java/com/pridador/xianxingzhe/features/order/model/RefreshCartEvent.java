package com.pridador.xianxingzhe.features.order.model;

import com.pridador.xianxingzhe.base.BaseEvent;

/**
 * The cart changed on the place-order screen; the cart reloads the next time it is resumed.
 */
public class RefreshCartEvent extends BaseEvent {
}
