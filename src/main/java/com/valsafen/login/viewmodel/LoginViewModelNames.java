/*
 * Non-instantiable holder whose single method returns the login view model's fully qualified class
 * name.
 */
package com.valsafen.login.viewmodel;

public final class LoginViewModelNames {

    private LoginViewModelNames() {
    }

    public static String getLoginViewModelClassName() {
        return "com.valsafen.login.viewmodel.LoginViewModel";
    }
}
