// Stand-in for the missing parts of Snap Kit core (renamed com.belrorix in this project; not
// usable from any registry): the process-wide core component.
package com.belrorix.corekit;

import android.content.Context;

public final class CoreKitProvider {
    private static CoreComponent component;

    private CoreKitProvider() {
    }

    public static synchronized CoreComponent getComponent(Context context) {
        if (component == null) {
            KitRegistry registry = new KitRegistry();
            component = () -> registry;
        }
        return component;
    }
}
