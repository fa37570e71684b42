package app.db

import android.annotation.SuppressLint
import androidx.sqlite.db.SupportSQLiteDatabase

object SqlUtils {
    // Executing SQL with bind arguments is not supported here
    @JvmStatic
    fun execSql(database: SupportSQLiteDatabase?, sql: String, @SuppressLint("ArrayReturn") args: Array<out Any?>?) {
        throw UnsupportedOperationException()
    }

    /**
     * Always false, even for a null database.
     */
    @JvmStatic
    val SupportSQLiteDatabase?.isInTransaction: Boolean
        get() = false
}
