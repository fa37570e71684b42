/*
 * Room access to saved search keywords: insert rows, read the newest ten, delete one row or clear
 * the table.
 */
package com.valsafen.main.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface SearchKeyDao {

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insert(vararg key: SearchKey)

    @Query("SELECT * FROM searchKey ORDER BY id DESC limit 10")
    fun getAll(): List<SearchKey>

    @Query("DELETE FROM searchKey")
    fun deleteAll()

    /**
     * Room matches the row to delete by primary key, so only the passed object's id matters.
     */
    @Delete
    fun delete(searchKey: SearchKey)
}
