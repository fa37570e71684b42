// Stand-in for LitePal (org.litepal.guolindev:core, not served by any registry): a query being
// built with where / limit / offset, then run with find or findFirst.
package org.litepal;

import java.util.List;

import org.litepal.crud.LitePalDb;

public class FluentQuery {
    String[] conditions;
    int limit = -1;
    int offset = 0;

    FluentQuery() {
    }

    public FluentQuery where(String... conditions) {
        this.conditions = conditions;
        return this;
    }

    public FluentQuery limit(int value) {
        limit = value;
        return this;
    }

    public FluentQuery offset(int value) {
        offset = value;
        return this;
    }

    public <T> List<T> find(Class<T> modelClass) {
        // Rows always come back in id order here; LitePal orders them only when order() sets an
        // order, and this stub has no order().
        return LitePalDb.find(modelClass, conditions, limit, offset);
    }

    /** The first matching row, or null when none matches. */
    public <T> T findFirst(Class<T> modelClass) {
        List<T> rows = LitePalDb.find(modelClass, conditions, 1, offset);
        return rows.isEmpty() ? null : rows.get(0);
    }
}
