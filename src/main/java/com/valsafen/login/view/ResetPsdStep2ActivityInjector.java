/*
 * Lets a generated component inject dependencies into a ResetPsdStep2Activity.
 */
package com.valsafen.login.view;

public interface ResetPsdStep2ActivityInjector {
    void inject(ResetPsdStep2Activity use);
}
