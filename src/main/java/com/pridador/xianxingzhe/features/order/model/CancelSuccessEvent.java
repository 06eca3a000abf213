package com.pridador.xianxingzhe.features.order.model;

import com.pridador.xianxingzhe.base.BaseEvent;

/**
 * An order was cancelled on the details screen; the order list reloads its first page.
 */
public class CancelSuccessEvent extends BaseEvent {
}
