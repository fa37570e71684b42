// Stand-in for LitePal (org.litepal.guolindev:core, not served by any registry): the storage
// behind LitePal and LitePalSupport. One SQLite database, "litepal.db"; a table per model class,
// named after the class, with an "id" primary key and a column per field (fields of the model and
// its superclasses below LitePalSupport that are not static or transient and have a supported
// type). A table is created, or given its missing columns, on first use. An int/long field named
// "id" reads the row id. Values always go in as parameters.
package org.litepal.crud;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import org.litepal.exceptions.LitePalSupportException;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public final class LitePalDb {
    private static final String DB_NAME = "litepal.db";
    private static SQLiteOpenHelper helper;
    private static final Set<Class<?>> readyTables = new HashSet<>();

    private LitePalDb() {
    }

    public static synchronized void init(Context context) {
        if (helper == null) {
            helper = new SQLiteOpenHelper(context.getApplicationContext(), DB_NAME, null, 1) {
                @Override
                public void onCreate(SQLiteDatabase db) {
                }

                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                }
            };
        }
    }

    public static <T> List<T> find(Class<T> modelClass, String[] conditions, int limit, int offset) {
        try {
            SQLiteDatabase db = open(modelClass);
            String limitClause = null;
            if (limit >= 0 || offset > 0) {
                limitClause = offset + "," + (limit >= 0 ? limit : Integer.MAX_VALUE);
            }
            List<T> rows = new ArrayList<>();
            try (Cursor cursor = db.query(table(modelClass), null, where(conditions), args(conditions),
                    null, null, "id", limitClause)) {
                while (cursor.moveToNext()) {
                    rows.add(read(cursor, modelClass));
                }
            }
            return rows;
        } catch (SQLiteException | ReflectiveOperationException e) {
            throw new LitePalSupportException("find " + modelClass.getName() + " failed", e);
        }
    }

    /** Updates row id when it exists, else inserts; returns the row id. */
    static long save(LitePalSupport model, long id) {
        try {
            SQLiteDatabase db = open(model.getClass());
            ContentValues values = values(model, false);
            if (id > 0 && db.update(table(model.getClass()), values, "id = ?", new String[]{String.valueOf(id)}) > 0) {
                return id;
            }
            long rowId = db.insertOrThrow(table(model.getClass()), null, values);
            Field idField = idField(model.getClass());
            if (idField != null) {
                setNumber(idField, model, rowId);
            }
            return rowId;
        } catch (SQLiteException | ReflectiveOperationException e) {
            throw new LitePalSupportException("save " + model.getClass().getName() + " failed", e);
        }
    }

    static int update(LitePalSupport model, String[] conditions) {
        try {
            SQLiteDatabase db = open(model.getClass());
            ContentValues values = values(model, true);
            if (values.size() == 0) {
                return 0;
            }
            return db.update(table(model.getClass()), values, where(conditions), args(conditions));
        } catch (SQLiteException | ReflectiveOperationException e) {
            throw new LitePalSupportException("update " + model.getClass().getName() + " failed", e);
        }
    }

    public static int delete(Class<?> modelClass, String[] conditions) {
        try {
            return open(modelClass).delete(table(modelClass), where(conditions), args(conditions));
        } catch (SQLiteException e) {
            throw new LitePalSupportException("delete " + modelClass.getName() + " failed", e);
        }
    }

    private static String where(String[] conditions) {
        return conditions == null || conditions.length == 0 ? null : conditions[0];
    }

    private static String[] args(String[] conditions) {
        return conditions == null || conditions.length < 2 ? null : Arrays.copyOfRange(conditions, 1, conditions.length);
    }

    private static String table(Class<?> modelClass) {
        return modelClass.getSimpleName().toLowerCase(Locale.ROOT);
    }

    /** The database, with the model's table created or completed first. */
    private static synchronized SQLiteDatabase open(Class<?> modelClass) {
        if (helper == null) {
            throw new LitePalSupportException("LitePal.initialize was not called", null);
        }
        SQLiteDatabase db = helper.getWritableDatabase();
        // Tables are built lazily per class here and only ever gain columns, with no version
        // number; LitePal builds them from litepal.xml's model list and, when that version rises,
        // also drops columns the models no longer have.
        if (readyTables.add(modelClass)) {
            String table = table(modelClass);
            db.execSQL("CREATE TABLE IF NOT EXISTS " + table + " (id INTEGER PRIMARY KEY AUTOINCREMENT)");
            Set<String> existing = new HashSet<>();
            try (Cursor info = db.rawQuery("PRAGMA table_info(" + table + ")", null)) {
                while (info.moveToNext()) {
                    existing.add(info.getString(info.getColumnIndexOrThrow("name")).toLowerCase(Locale.ROOT));
                }
            }
            for (Field field : columns(modelClass)) {
                if (!existing.contains(field.getName().toLowerCase(Locale.ROOT))) {
                    db.execSQL("ALTER TABLE " + table + " ADD COLUMN " + field.getName() + " " + sqlType(field.getType()));
                }
            }
        }
        return db;
    }

    private static List<Field> columns(Class<?> modelClass) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = modelClass; c != null && c != LitePalSupport.class && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                // Fields of other model types, or lists of them, get no column here; LitePal
                // stores these as associations through foreign-key columns or join tables. @Column
                // settings such as ignore, unique or defaultValue are not read here either.
                if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || field.isSynthetic()
                        || sqlType(field.getType()) == null || field.getName().equalsIgnoreCase("id")) {
                    continue;
                }
                field.setAccessible(true);
                fields.add(field);
            }
        }
        return fields;
    }

    private static Field idField(Class<?> modelClass) {
        for (Class<?> c = modelClass; c != null && c != LitePalSupport.class && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                Class<?> type = field.getType();
                if (field.getName().equalsIgnoreCase("id") && !Modifier.isStatic(field.getModifiers())
                        && (type == int.class || type == long.class || type == Integer.class || type == Long.class)) {
                    field.setAccessible(true);
                    return field;
                }
            }
        }
        return null;
    }

    private static String sqlType(Class<?> type) {
        if (type == int.class || type == Integer.class || type == long.class || type == Long.class
                || type == short.class || type == Short.class || type == boolean.class || type == Boolean.class
                || type == Date.class) {
            return "INTEGER";
        }
        // char and Character fields get no column here, while LitePal stores them as text.
        if (type == float.class || type == Float.class || type == double.class || type == Double.class) {
            return "REAL";
        }
        if (type == String.class) {
            return "TEXT";
        }
        if (type == byte[].class) {
            return "BLOB";
        }
        return null;
    }

    /** Column values of the model; with skipDefaults, only fields not holding 0, false or null. */
    private static ContentValues values(Object model, boolean skipDefaults) throws IllegalAccessException {
        ContentValues values = new ContentValues();
        for (Field field : columns(model.getClass())) {
            Object value = field.get(model);
            String name = field.getName();
            if (skipDefaults && (value == null || Boolean.FALSE.equals(value)
                    || (value instanceof Number && ((Number) value).doubleValue() == 0))) {
                continue;
            }
            if (value == null) {
                values.putNull(name);
            } else if (value instanceof Boolean) {
                values.put(name, (Boolean) value ? 1 : 0);
            } else if (value instanceof Date) {
                values.put(name, ((Date) value).getTime());
            } else if (value instanceof Integer || value instanceof Long || value instanceof Short) {
                values.put(name, ((Number) value).longValue());
            } else if (value instanceof Number) {
                values.put(name, ((Number) value).doubleValue());
            } else if (value instanceof byte[]) {
                values.put(name, (byte[]) value);
            } else {
                values.put(name, value.toString());
            }
        }
        return values;
    }

    private static <T> T read(Cursor cursor, Class<T> modelClass) throws ReflectiveOperationException {
        T model = newInstance(modelClass);
        for (Field field : columns(modelClass)) {
            int index = cursor.getColumnIndex(field.getName());
            if (index < 0) {
                continue;
            }
            Class<?> type = field.getType();
            if (cursor.isNull(index)) {
                if (!type.isPrimitive()) {
                    field.set(model, null);
                }
            } else if (type == String.class) {
                field.set(model, cursor.getString(index));
            } else if (type == byte[].class) {
                field.set(model, cursor.getBlob(index));
            } else if (type == boolean.class || type == Boolean.class) {
                field.set(model, cursor.getLong(index) != 0);
            } else if (type == Date.class) {
                field.set(model, new Date(cursor.getLong(index)));
            } else if (type == float.class || type == Float.class) {
                field.set(model, cursor.getFloat(index));
            } else if (type == double.class || type == Double.class) {
                field.set(model, cursor.getDouble(index));
            } else {
                setNumber(field, model, cursor.getLong(index));
            }
        }
        long rowId = cursor.getLong(cursor.getColumnIndexOrThrow("id"));
        ((LitePalSupport) model).baseObjId = rowId;
        Field idField = idField(modelClass);
        if (idField != null) {
            setNumber(idField, model, rowId);
        }
        return model;
    }

    private static void setNumber(Field field, Object target, long value) throws IllegalAccessException {
        Class<?> type = field.getType();
        if (type == int.class || type == Integer.class) {
            field.set(target, (int) value);
        } else if (type == short.class || type == Short.class) {
            field.set(target, (short) value);
        } else {
            field.set(target, value);
        }
    }

    /** Uses the no-argument constructor, else the one with fewest parameters, given default values. */
    private static <T> T newInstance(Class<T> modelClass) throws ReflectiveOperationException {
        Constructor<?> best = null;
        for (Constructor<?> constructor : modelClass.getDeclaredConstructors()) {
            if (best == null || constructor.getParameterTypes().length < best.getParameterTypes().length) {
                best = constructor;
            }
        }
        if (best == null) {
            throw new InstantiationException("no constructor in " + modelClass.getName());
        }
        best.setAccessible(true);
        Class<?>[] types = best.getParameterTypes();
        Object[] args = new Object[types.length];
        for (int i = 0; i < types.length; i++) {
            args[i] = defaultValue(types[i]);
        }
        return modelClass.cast(best.newInstance(args));
    }

    private static Object defaultValue(Class<?> type) {
        if (type == boolean.class) {
            return false;
        }
        if (type == char.class) {
            return '\0';
        }
        if (type == byte.class) {
            return (byte) 0;
        }
        if (type == short.class) {
            return (short) 0;
        }
        if (type == int.class) {
            return 0;
        }
        if (type == long.class) {
            return 0L;
        }
        if (type == float.class) {
            return 0f;
        }
        if (type == double.class) {
            return 0d;
        }
        return null;
    }
}
