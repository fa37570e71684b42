/*
 * Lets a generated component inject dependencies into a ResetPsdStep3Activity.
 */
package com.valsafen.login.view;

public interface ResetPsdStep3ActivityInjector {
    void inject(ResetPsdStep3Activity use);
}
