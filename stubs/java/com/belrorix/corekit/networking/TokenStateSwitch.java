// Stand-in for the missing parts of Snap Kit core (renamed com.belrorix in this project; not
// usable from any registry): for each token state (by ordinal), the case of the 401 handling
// in RefreshingTokenInterceptor: 1 keeps the session (no token), 2 and 3 end it (a token is held).
package com.belrorix.corekit.networking;

import com.belrorix.corekit.internal.TokenStates;

final class TokenStateSwitch {
    static final int[] map = new int[TokenStates.values().length];

    static {
        map[TokenStates.NO_TOKEN.ordinal()] = 1;
        map[TokenStates.VALID.ordinal()] = 2;
        map[TokenStates.EXPIRED.ordinal()] = 3;
    }

    private TokenStateSwitch() {
    }
}
