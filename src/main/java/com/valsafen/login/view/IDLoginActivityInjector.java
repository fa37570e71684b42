/*
 * Lets a generated component inject dependencies into an IDLoginActivity.
 */
package com.valsafen.login.view;

public interface IDLoginActivityInjector {
    void inject(IDLoginActivity use);
}
