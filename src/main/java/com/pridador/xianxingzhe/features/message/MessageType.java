/*
 * Intent extra naming the category to list: type is sent as the Type parameter of the list
 * request, name becomes the screen title.
 */
package com.pridador.xianxingzhe.features.message;

import com.pridador.xianxingzhe.base.BaseExtra;

/**
 * 打开消息列表时传入：消息类型（接口参数 Type）与列表标题。
 */
public class MessageType extends BaseExtra {
    private String type;
    private String name;

    public MessageType(String type, String name) {
        // Both values may be null; MessageListActivity then falls back to type "0" and its default
        // title.
        this.type = type;
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return "MessageType{" +
                "type='" + type + '\'' +
                ", name='" + name + '\'' +
                '}';
    }
}
