/*
 * Stores search keywords in Room through one RoomDatabase. Inserts and single deletes use entity
 * adapters that bind a SearchKey to a prepared statement, and delete-all reuses a shared
 * statement. Each write runs in its own transaction, which commits only if
 * setTransactionSuccessful is reached. Reads return the ten rows with the highest id.
 */
package app.search.db;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.valsafen.main.db.SearchKey;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class SearchKeyDaoImpl implements SearchKeyDao {
	public final RoomDatabase database;
	public final EntityInsertionAdapter insertionAdapter;
	public final EntityDeletionOrUpdateAdapter deletionAdapter;
	public final SharedSQLiteStatement deleteAllStatement;
	
	public SearchKeyDaoImpl(RoomDatabase database) {
		this.database = database;
		this.insertionAdapter = new EntityInsertionAdapter(database) {
			@Override
			public void bind(SupportSQLiteStatement statement, Object object) {
				bindEntity(statement, (SearchKey) object);
			}
			
			public void bindEntity(SupportSQLiteStatement statement, SearchKey entity) {
				statement.bindLong(1, entity.getId());
				if (entity.getKeyWord() == null) {
					statement.bindNull(2);
				} else {
					statement.bindString(2, entity.getKeyWord());
				}
			}
			
			@Override
			public String createQuery() {
				// nullif turns an id of 0 into NULL, and OR IGNORE skips a row that breaks a
				// constraint instead of failing the whole batch.
				return "INSERT OR IGNORE INTO `SearchKey` (`id`,`key_word`) VALUES (nullif(?, 0),?)";
			}
		};
		
		this.deletionAdapter = new EntityDeletionOrUpdateAdapter(database) {
			@Override
			public void bind(SupportSQLiteStatement statement, Object object) {
				bindEntity(statement, (SearchKey) object);
			}
			
			// Only the id is bound, so the row is matched by id alone, whatever its keyword.
			public void bindEntity(SupportSQLiteStatement statement, SearchKey entity) {
				statement.bindLong(1, entity.getId());
			}
			
			@Override
			public String createQuery() {
				return "DELETE FROM `SearchKey` WHERE `id` = ?";
			}
		};
		
		this.deleteAllStatement = new SharedSQLiteStatement(database) {
			@Override
			public String createQuery() {
				return "DELETE FROM searchKey";
			}
		};
	}

	public static List emptyList() {
		return Collections.emptyList();
	}

	@Override
	public void delete(SearchKey searchKey) {
		// If the delete throws, setTransactionSuccessful is skipped and endTransaction rolls the
		// change back.
		this.database.assertNotSuspendingTransaction();
		this.database.beginTransaction();
		
		try {
			this.deletionAdapter.handle(searchKey);
			this.database.setTransactionSuccessful();
		} finally {
			this.database.endTransaction();
		}
	}
	
	@Override
	public void insertAll(SearchKey... searchKeys) {
		this.database.assertNotSuspendingTransaction();
		this.database.beginTransaction();
		
		try {
			// All keys go in one transaction: three keys are committed together, or none are if
			// one insert throws.
			this.insertionAdapter.insert(searchKeys);
			this.database.setTransactionSuccessful();
		} finally {
			this.database.endTransaction();
		}
	}
	
	@Override
	public void deleteAll() {
		this.database.assertNotSuspendingTransaction();
		// The statement is acquired before the transaction starts and is always handed back in
		// finally, after the transaction ends.
		SupportSQLiteStatement statement = this.deleteAllStatement.acquire();
		this.database.beginTransaction();
		
		try {
			statement.executeUpdateDelete();
			this.database.setTransactionSuccessful();
		} finally {
			this.database.endTransaction();
			this.deleteAllStatement.release(statement);
		}
	}
	
	@Override
	public List<SearchKey> getAll() {
		// Returns at most 10 keys, highest id first; a query that finds no rows gives an empty
		// list.
		RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM searchKey ORDER BY id DESC limit 10", 0);
		this.database.assertNotSuspendingTransaction();
		Cursor cursor = DBUtil.query(this.database, query, false, null);
		
		List<SearchKey> list;
		try {
			int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
			int keyWordColumn = CursorUtil.getColumnIndexOrThrow(cursor, "key_word");
			list = new ArrayList<SearchKey>(cursor.getCount());
			
			while (cursor.moveToNext()) {
				int id = cursor.getInt(idColumn);
				
				String keyWord;
				// A null keyword is read back as null instead of through getString.
				if (cursor.isNull(keyWordColumn)) {
					keyWord = null;
				} else {
					keyWord = cursor.getString(keyWordColumn);
				}
				
				list.add(new SearchKey(id, keyWord));
			}
		} finally {
			cursor.close();
			query.release();
		}
		
		return list;
	}
}
