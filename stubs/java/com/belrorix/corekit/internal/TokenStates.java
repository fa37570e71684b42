// Stand-in for the missing parts of Snap Kit core (renamed com.belrorix in this project; not
// usable from any registry): the state of the held token.
package com.belrorix.corekit.internal;

public enum TokenStates {
    NO_TOKEN,
    VALID,
    EXPIRED;

    public static int ordinalOf(TokenStates state) {
        return state.ordinal();
    }
}
