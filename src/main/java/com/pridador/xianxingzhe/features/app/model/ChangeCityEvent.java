package com.pridador.xianxingzhe.features.app.model;

/**
 * Subtype of GlobalFragmentEvent with no data; only its class tells it apart.
 */
public class ChangeCityEvent extends GlobalFragmentEvent {
    public ChangeCityEvent() {
        super();
    }
}
