/*
 * Lets a generated component inject dependencies into a ResetPsdStep1Activity.
 */
package com.valsafen.login.view;

public interface ResetPsdStep1ActivityInjector {
    void inject(ResetPsdStep1Activity use);
}
