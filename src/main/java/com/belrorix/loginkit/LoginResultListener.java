package com.belrorix.loginkit;

import androidx.annotation.NonNull;

import errors.QueryError;
import results.QueryResult;

/**
 * Receives the outcome of queryProfile: a QueryResult or a QueryError.
 */
public interface LoginResultListener {
    void onQueryError(@NonNull QueryError error);

    void onQueryResult(@NonNull QueryResult result);
}
