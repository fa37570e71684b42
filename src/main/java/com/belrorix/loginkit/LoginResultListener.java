/*
 * Receives the outcome of a profile query, either a non-null QueryResult or a non-null QueryError.
 */
package com.belrorix.loginkit;

import androidx.annotation.NonNull;

import com.belrorix.loginkit.errors.QueryError;
import com.belrorix.loginkit.results.QueryResult;

public interface LoginResultListener {
    void onQueryError(@NonNull QueryError error);

    void onQueryResult(@NonNull QueryResult result);
}
