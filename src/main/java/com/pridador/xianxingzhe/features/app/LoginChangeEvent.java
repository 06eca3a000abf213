/*
 * Carries a login or logout status to subscribers. The status is fixed at construction because
 * there is no setter, and toString prints it for logs.
 */
package com.pridador.xianxingzhe.features.app;

/**
 * 登录状态变化事件，由 CookieLogic 根据 IsLogin cookie 发出
 */
public class LoginChangeEvent {

    public enum Status {
        Login, Logout
    }

    private Status status;

    public LoginChangeEvent(Status status) {
        this.status = status;
    }

    public Status getStatus() {
        return status;
    }

    @Override
    public String toString() {
        return "LoginChangeEvent{status=" + status + "}";
    }
}
