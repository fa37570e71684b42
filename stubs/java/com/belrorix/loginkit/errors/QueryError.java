// Stand-in for the missing parts of Snap Kit login (renamed com.belrorix in this project; not
// usable from any registry): a profile query failed.
package com.belrorix.loginkit.errors;

public class QueryError extends Exception {
    public QueryError(String message) {
        super(message);
    }
}
