/*
 * An empty class that, unlike the other requests, does not extend CommonRequest.
 */
package com.pridador.xianxingzhe.features.personal.network;

public class SupplierApplyRequest {
}
