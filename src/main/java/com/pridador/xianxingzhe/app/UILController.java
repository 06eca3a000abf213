/*
 * Provides only a no-op init hook; the private constructor keeps the class from being
 * instantiated.
 */
package com.pridador.xianxingzhe.app;

/**
 * 图片加载库的初始化入口。应用的图片全部由 Fresco 加载（MainApp 中初始化），
 * 没有别的图片库需要配置，所以这里什么都不做。
 */
public class UILController {

    private UILController() {
    }

    public static void init() {
    }
}
