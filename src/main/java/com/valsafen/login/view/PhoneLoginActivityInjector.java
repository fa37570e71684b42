/*
 * Lets a generated component inject dependencies into a PhoneLoginActivity.
 */
package com.valsafen.login.view;

public interface PhoneLoginActivityInjector {
    void inject(PhoneLoginActivity use);
}
