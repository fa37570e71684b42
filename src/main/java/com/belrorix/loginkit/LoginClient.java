/*
 * Entry points for login: start a login, request an access token, fetch or query profile data,
 * check login state and log out, with results sent to the listener or callback passed in.
 */
package com.belrorix.loginkit;

import androidx.annotation.NonNull;

public interface LoginClient {
    void fetchProfile(@NonNull UserDataCallback userDataCallback);

    void fetchUserInfo(@NonNull UserDataCallback userDataCallback);

    boolean isLoggedIn();

    void logout();

    void requestAccessToken(@NonNull LoginCallback loginCallback);

    void startLogin(@NonNull LoginListener loginListener);

    void queryProfile(@NonNull MeQuery query, @NonNull LoginResultListener loginCallback);
}
