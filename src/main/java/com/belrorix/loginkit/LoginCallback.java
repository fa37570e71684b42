/*
 * Receives the outcome of an access-token request: a non-null token string or a non-null
 * AccessTokenError.
 */
package com.belrorix.loginkit;

import androidx.annotation.NonNull;

import com.belrorix.loginkit.errors.AccessTokenError;

public interface LoginCallback {
    void onError(@NonNull AccessTokenError error);

    void onSuccess(@NonNull String accessToken);
}
