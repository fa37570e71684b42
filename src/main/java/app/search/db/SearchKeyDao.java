package app.search.db;

import java.util.List;

/**
 * Data access for stored search keywords; the implementation's getAll returns at most the ten
 * newest.
 */
public interface SearchKeyDao {

    List getAll();

    void insertAll(SearchKey... searchKeys);

    void delete(SearchKey searchKey);

    void deleteAll();
}
