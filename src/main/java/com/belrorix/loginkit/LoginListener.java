/*
 * Receives login flow events: a start notice, a success string or a LoginError.
 */
package com.belrorix.loginkit;

import androidx.annotation.NonNull;

import com.belrorix.loginkit.errors.LoginError;

public interface LoginListener {
    void onError(@NonNull LoginError error);

    void onStart();

    void onSuccess(@NonNull String result);
}
