/*
 * Lets a generated component inject dependencies into a LoginActivity.
 */
package com.valsafen.login.view;

public interface LoginActivityInjector {
    void inject(LoginActivity use);
}
