// Stand-in for the missing parts of Snap Kit core (renamed com.belrorix in this project; not
// usable from any registry): the operating system of a device.
package com.belrorix.corekit.models;

public final class OsType {
    private OsType() {
    }

    public enum Enum {
        ANDROID
    }
}
