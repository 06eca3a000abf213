package com.pridador.xianxingzhe.features.personal;

/**
 * Has no members and, unlike the other logic classes, does not extend BaseLogic.
 */
public class SupplierApplyLogic {
}
