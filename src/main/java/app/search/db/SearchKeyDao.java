/*
 * Data access for stored search keywords: read, insert, delete one, delete all.
 */
package app.search.db;

import com.valsafen.main.db.SearchKey;

import java.util.List;

public interface SearchKeyDao {

    List<SearchKey> getAll();

    void insertAll(SearchKey... searchKeys);

    void delete(SearchKey searchKey);

    void deleteAll();
}
