// Stand-in for the missing parts of Snap Kit core (renamed com.belrorix in this project; not
// usable from any registry): the holder of the access token.
package com.belrorix.corekit;

import com.belrorix.corekit.internal.TokenStates;

public interface AuthTokenManager {
    void refreshTokenIfNeeded();

    String getAccessToken();

    TokenStates getTokenState();

    void clearToken();
}
