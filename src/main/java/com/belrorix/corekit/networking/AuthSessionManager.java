/*
 * Contract for the auth session: read a possibly null access token, check authentication, refresh
 * or clear it, and set a token listener and feature options.
 */
package com.belrorix.corekit.networking;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belrorix.corekit.models.SnapKitFeatureOptions;

public interface AuthSessionManager {
    void clearSession();

    @Nullable
    String getAccessToken();

    boolean isAuthenticated();

    void refreshSession();

    void setFeatureOptions(@NonNull SnapKitFeatureOptions featureOptions);

    void setTokenListener(TokenListener listener);
}
