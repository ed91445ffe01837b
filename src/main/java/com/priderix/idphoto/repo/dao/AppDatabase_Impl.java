/*
 * Room database implementation with a single entity table, `order`, at schema version 7.
 * createOpenHelper supplies a delegate that Room calls to create, drop, validate and open the
 * database, and that delegate forwards lifecycle events to registered callbacks.
 * createInvalidationTracker watches the same table so observers learn of writes. orderDao lazily
 * builds one shared OrderDaoImpl, and clearAllTables wipes the table off the main thread. The
 * column list in createAllTables and the expected columns in onValidateSchema describe the same
 * schema and must change together with the identity hash.
 */
package com.priderix.idphoto.repo.dao;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.idphoto.store.OrderDao;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
    public static final int marker;
    // Volatile so the unsynchronized first read in orderDao sees a fully constructed DAO published
    // by another thread.
    public volatile OrderDao _orderDao;

    static {
        marker = 0;
    }

    // Must run off the main thread; assertNotMainThread throws otherwise.
    @Override
    public void clearAllTables() {
        super.assertNotMainThread();
        SupportSQLiteDatabase writableDatabase = super.getOpenHelper().getWritableDatabase();
        try {
            // The delete runs in a transaction so it either removes every row or none.
            super.beginTransaction();
            writableDatabase.execSQL("DELETE FROM `order`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // Runs in finally so it happens even if the delete threw: a full WAL checkpoint copies
            // the log back into the database file before compaction.
            writableDatabase.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction in SQLite, so it is skipped while an outer
            // transaction is still open.
            if (!writableDatabase.inTransaction()) {
                writableDatabase.execSQL("VACUUM");
            }
        }
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // No shadow tables or views are declared, so both maps are empty and only `order` is
        // tracked.
        HashMap<String, String> map = new HashMap<>(0);
        HashMap<String, Set<String>> map1 = new HashMap<>(0);
        return new InvalidationTracker(this, map, map1, "order");
    }

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Version 7 is the schema version Room compares with the stored one to decide whether to
        // create or migrate the database.
        RoomOpenHelper helper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(7) {
            @Override
            public void createAllTables(SupportSQLiteDatabase database) {
                // The table name and several column names are backquoted because order, left and
                // delete are SQL keywords; user_id defaults to 0 for rows inserted without it.
                database.execSQL("CREATE TABLE IF NOT EXISTS `order` (`order_id` INTEGER NOT NULL, `user_id` INTEGER NOT NULL DEFAULT 0, `is_finished` INTEGER NOT NULL, `id_specification` TEXT NOT NULL, `photo_face` TEXT NOT NULL, `scale` REAL NOT NULL, `left` REAL NOT NULL, `top` REAL NOT NULL, `submit_time` INTEGER NOT NULL, `payment_time` INTEGER, `prices` TEXT NOT NULL, `total_price` REAL NOT NULL, `bg_colors` TEXT NOT NULL, `cloth_image` TEXT, `preview_image` TEXT NOT NULL, `file_size` INTEGER NOT NULL, `delete` INTEGER NOT NULL, `id_photo_path` TEXT, `id_photo_face` TEXT, `beautify_level` TEXT, `cloth_adjust_value` INTEGER NOT NULL, `human_matting` TEXT, `is_produced_cartoon_avatar` INTEGER, `cartoon_avatar` TEXT, `original_image` TEXT, `order_portrait_info` TEXT, PRIMARY KEY(`order_id`))");
                database.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Row 42 of room_master_table stores the identity hash, which Room checks on later
                // opens to detect a schema that differs from this code.
                database.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '8ec59156f2adf9fc3cb34ffab27f95b4')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase database) {
                // After the table is dropped, each registered callback is told of the destructive
                // migration with the same database handle.
                database.execSQL("DROP TABLE IF EXISTS `order`");
                AppDatabase_Impl database1 = AppDatabase_Impl.this;
                int marker = AppDatabase_Impl.marker;
                List<? extends RoomDatabase.Callback> mCallbacks = database1.mCallbacks;
                if (mCallbacks != null) {
                    int size = mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        AppDatabase_Impl.this.mCallbacks.get(i).onDestructiveMigration(database);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase database) {
                AppDatabase_Impl database1 = AppDatabase_Impl.this;
                int marker = AppDatabase_Impl.marker;
                List<? extends RoomDatabase.Callback> mCallbacks = database1.mCallbacks;
                if (mCallbacks != null) {
                    int size = mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        AppDatabase_Impl.this.mCallbacks.get(i).onCreate(database);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase mDatabase) {
                AppDatabase_Impl database = AppDatabase_Impl.this;
                int marker = AppDatabase_Impl.marker;
                // mDatabase is set and the invalidation tracker initialized before callbacks run,
                // so callbacks that touch the database find both in place.
                database.mDatabase = mDatabase;
                AppDatabase_Impl.this.internalInitInvalidationTracker(mDatabase);
                List<? extends RoomDatabase.Callback> mCallbacks = AppDatabase_Impl.this.mCallbacks;
                if (mCallbacks != null) {
                    int size = mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        AppDatabase_Impl.this.mCallbacks.get(i).onOpen(mDatabase);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase database) {
                // Removes any FTS synchronization triggers before migrations alter tables.
                DBUtil.dropFtsSyncTriggers(database);
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase database) {
                // Builds the expected schema. Each Column gives the name, SQLite type, NOT NULL
                // flag, primary-key position (1 only for order_id, 0 otherwise), default value
                // (only user_id has "0") and a created-from marker.
                HashMap<String, TableInfo.Column> map = new HashMap<>(26);
                map.put("order_id", new TableInfo.Column("order_id", "INTEGER", true, 1, null, 1));
                map.put("user_id", new TableInfo.Column("user_id", "INTEGER", true, 0, "0", 1));
                map.put("is_finished", new TableInfo.Column("is_finished", "INTEGER", true, 0, null, 1));
                map.put("id_specification", new TableInfo.Column("id_specification", "TEXT", true, 0, null, 1));
                map.put("photo_face", new TableInfo.Column("photo_face", "TEXT", true, 0, null, 1));
                map.put("scale", new TableInfo.Column("scale", "REAL", true, 0, null, 1));
                map.put("left", new TableInfo.Column("left", "REAL", true, 0, null, 1));
                map.put("top", new TableInfo.Column("top", "REAL", true, 0, null, 1));
                map.put("submit_time", new TableInfo.Column("submit_time", "INTEGER", true, 0, null, 1));
                map.put("payment_time", new TableInfo.Column("payment_time", "INTEGER", false, 0, null, 1));
                map.put("prices", new TableInfo.Column("prices", "TEXT", true, 0, null, 1));
                map.put("total_price", new TableInfo.Column("total_price", "REAL", true, 0, null, 1));
                map.put("bg_colors", new TableInfo.Column("bg_colors", "TEXT", true, 0, null, 1));
                map.put("cloth_image", new TableInfo.Column("cloth_image", "TEXT", false, 0, null, 1));
                map.put("preview_image", new TableInfo.Column("preview_image", "TEXT", true, 0, null, 1));
                map.put("file_size", new TableInfo.Column("file_size", "INTEGER", true, 0, null, 1));
                map.put("delete", new TableInfo.Column("delete", "INTEGER", true, 0, null, 1));
                map.put("id_photo_path", new TableInfo.Column("id_photo_path", "TEXT", false, 0, null, 1));
                map.put("id_photo_face", new TableInfo.Column("id_photo_face", "TEXT", false, 0, null, 1));
                map.put("beautify_level", new TableInfo.Column("beautify_level", "TEXT", false, 0, null, 1));
                map.put("cloth_adjust_value", new TableInfo.Column("cloth_adjust_value", "INTEGER", true, 0, null, 1));
                map.put("human_matting", new TableInfo.Column("human_matting", "TEXT", false, 0, null, 1));
                map.put("is_produced_cartoon_avatar",
                        new TableInfo.Column("is_produced_cartoon_avatar", "INTEGER", false, 0, null, 1));
                map.put("cartoon_avatar", new TableInfo.Column("cartoon_avatar", "TEXT", false, 0, null, 1));
                map.put("original_image", new TableInfo.Column("original_image", "TEXT", false, 0, null, 1));
                map.put("order_portrait_info", new TableInfo.Column("order_portrait_info", "TEXT", false, 0, null, 1));
                // Foreign keys and indices are compared too; none are expected, so the table read
                // from disk must have none to compare equal.
                HashSet<TableInfo.ForeignKey> set = new HashSet<>(0);
                HashSet<TableInfo.Index> set1 = new HashSet<>(0);
                TableInfo info = new TableInfo("order", map, set, set1);
                TableInfo info1 = TableInfo.read(database, "order");
                // A mismatch returns a failed result whose message lists the expected and found
                // table info, and Room then refuses to open the database instead of running with a
                // drifted schema.
                if (!info.equals(info1)) {
                    return new RoomOpenHelper.ValidationResult(false,
                            "order(com.priderix.idphoto.entity.dao.Order).\n Expected:\n" + info + "\n Found:\n"
                            + info1);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase database) {}
        }, "8ec59156f2adf9fc3cb34ffab27f95b4", "1eed34c9560d379429287e51e7f6d299");
        // Wraps the Room helper as the callback of a platform-level open helper built by the
        // configured factory, under the configured database name.
        SupportSQLiteOpenHelper.Configuration configuration1 = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name).callback(helper).build();
        return configuration.sqliteOpenHelperFactory.create(configuration1);
    }

    @Override
    public OrderDao orderDao() {
        // Double-checked locking: the fast path skips synchronization once the DAO exists, and the
        // second null check inside the lock stops two threads from each creating one.
        if (_orderDao != null) {
            return _orderDao;
        }
        synchronized (this) {
            if (_orderDao == null) {
                _orderDao = new OrderDaoImpl(this);
            }
            return _orderDao;
        }
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // OrderDao maps to an empty list, declaring that it needs no type converters.
        HashMap map = new HashMap<>();
        map.put(OrderDao.class, Collections.emptyList());
        return map;
    }
}
