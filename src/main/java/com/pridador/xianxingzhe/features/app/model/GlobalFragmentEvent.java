package com.pridador.xianxingzhe.features.app.model;

/**
 * Event type with no fields; ChangeCityEvent extends it.
 */
public class GlobalFragmentEvent {
    public GlobalFragmentEvent() {
    }
}
