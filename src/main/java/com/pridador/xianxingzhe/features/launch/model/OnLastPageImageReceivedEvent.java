/*
 * Empty class with no fields, whose type alone is the whole signal.
 */
package com.pridador.xianxingzhe.features.launch.model;

public class OnLastPageImageReceivedEvent {
}
