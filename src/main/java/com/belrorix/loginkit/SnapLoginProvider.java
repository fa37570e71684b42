/*
 * Hands out one shared login component per process, created lazily from the core component.
 * getComponent is synchronized, so simultaneous first calls still build it only once. Only that
 * first call registers this kit's version with the core registry; later calls ignore their context
 * and return the cached component, and get() reads the login client from it.
 */
package com.belrorix.loginkit;

import android.content.Context;

import androidx.annotation.NonNull;

public class SnapLoginProvider {
    public static com.belrorix.loginkit.internal.LoginComponentImpl component;

    public static synchronized com.belrorix.loginkit.internal.LoginComponent getComponent(@NonNull Context context) {
        if (component == null) {
            com.belrorix.corekit.CoreComponent coreKitComponent = com.belrorix.corekit.CoreKitProvider.getComponent(context);
            coreKitComponent.kitRegistry().registerVersion(getVersion());
            component = (com.belrorix.loginkit.internal.LoginComponentImpl) com.belrorix.loginkit.internal.LoginComponentImpl.builder().coreComponent(coreKitComponent).build();
        }
        return component;
    }

    public static LoginClient get(@NonNull Context context) {
        return getComponent(context).loginClient();
    }

    @NonNull
    public static String getVersion() {
        return "2.1.0";
    }
}
