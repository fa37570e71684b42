// Stand-in for LitePal (org.litepal.guolindev:core, not served by any registry): the entry point.
// Rows of LitePalSupport subclasses are kept in the SQLite database "litepal.db" (see crud.LitePalDb).
package org.litepal;

import android.content.Context;

import org.litepal.crud.LitePalDb;

public final class LitePal {
    private LitePal() {
    }

    public static void initialize(Context context) {
        // Always litepal.db here, whatever litepal.xml says; LitePal takes the database name,
        // version and models from that file.
        LitePalDb.init(context);
    }

    /** conditions[0] is the WHERE clause with ? placeholders, the rest are its arguments. */
    public static FluentQuery where(String... conditions) {
        return new FluentQuery().where(conditions);
    }

    public static FluentQuery limit(int value) {
        return new FluentQuery().limit(value);
    }

    /** Deletes the rows matching the conditions (all rows without any) and returns how many. */
    public static int deleteAll(Class<?> modelClass, String... conditions) {
        return LitePalDb.delete(modelClass, conditions);
    }
}
