// Stand-in for the missing parts of Snap Kit login (renamed com.belrorix in this project; not
// usable from any registry): the answer to a profile query.
package com.belrorix.loginkit.results;

public final class QueryResult {
    private final String data;

    public QueryResult(String data) {
        this.data = data;
    }

    public String getData() {
        return data;
    }
}
