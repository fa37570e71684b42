// Stand-in for LitePal (org.litepal.guolindev:core, not served by any registry): the base class of
// stored models. Each subclass is a table named after the class; its fields are the columns.
package org.litepal.crud;

public class LitePalSupport {
    /** Row id once saved or loaded; 0 before. */
    protected long baseObjId;

    /** Inserts the object, or updates its row when it was saved or loaded before. False on failure. */
    public boolean save() {
        try {
            baseObjId = LitePalDb.save(this, baseObjId);
            return true;
        } catch (RuntimeException e) {
            return false;
        }
    }

    /** Deletes this object's row; returns the number of rows deleted (0 when it was never saved). */
    public int delete() {
        if (baseObjId <= 0) {
            return 0;
        }
        int rows = LitePalDb.delete(getClass(), new String[]{"id = ?", String.valueOf(baseObjId)});
        baseObjId = 0;
        return rows;
    }

    /**
     * Writes the fields that do not hold their type's default (0, false, null) into every row
     * matching the conditions; returns the number of rows changed.
     */
    public int updateAll(String... conditions) {
        // LitePal offers setToDefault so that updateAll can write a default value back; this stub
        // has no such call.
        return LitePalDb.update(this, conditions);
    }
}
