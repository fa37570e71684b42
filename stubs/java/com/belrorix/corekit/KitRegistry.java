// Stand-in for the missing parts of Snap Kit core (renamed com.belrorix in this project; not
// usable from any registry): the versions of the kits in use.
package com.belrorix.corekit;

import java.util.LinkedHashSet;
import java.util.Set;

public final class KitRegistry {
    private final Set<String> versions = new LinkedHashSet<>();

    public synchronized void registerVersion(String version) {
        versions.add(version);
    }
}
