/*
 * Reports a login step as either a non-null result string or a non-null LoginCallbackError.
 */
package com.belrorix.loginkit;

import androidx.annotation.NonNull;

import com.belrorix.loginkit.errors.LoginCallbackError;

public interface LoginErrorCallback {
    void onError(@NonNull LoginCallbackError error);

    void onSuccess(@NonNull String result);
}
