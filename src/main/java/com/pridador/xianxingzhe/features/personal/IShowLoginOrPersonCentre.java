/*
 * Declares a single callback, showLoginOrPersonCentre, taking one boolean flag.
 */
package com.pridador.xianxingzhe.features.personal;

public interface IShowLoginOrPersonCentre {
    void showLoginOrPersonCentre(boolean b);
}
