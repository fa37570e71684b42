// Stand-in for the missing parts of Snap Kit core (renamed com.belrorix in this project; not
// usable from any registry): shared value types.
package com.belrorix.corekit.models;

public final class Types {
    private Types() {
    }

    public enum Trilean {
        NONE,
        TRUE,
        FALSE
    }
}
