package com.pridador.xianxingzhe.features.app.model;

/**
 * Empty event class with no fields; its type is its only information.
 */
public class GlobalActivityEvent {

    public GlobalActivityEvent() {
    }
}
