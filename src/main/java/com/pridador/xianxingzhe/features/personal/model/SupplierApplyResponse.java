/*
 * Declares a public class with no fields or methods, so its instances carry no data.
 */
package com.pridador.xianxingzhe.features.personal.model;

public class SupplierApplyResponse {
}
