/*
 * Stores and loads Order rows in the SQLite table `order` through Room. Nested object fields are
 * turned into JSON strings on the way in and parsed back on the way out, using one shared
 * IdPhotoConverters instance. The constructor builds four reusable statements: an
 * insert-or-replace and a full-row update that bind the same 26 columns in the same order, and two
 * flag updates that set `delete` to 1 instead of removing rows. Every public method passes a
 * Callable and the caller's Continuation to CoroutinesRoom.execute. Reads map cursor rows with the
 * same column-by-column code, and writes run inside an explicit transaction. The four list queries
 * differ only in their WHERE clause, so a schema change must touch every bind block and every
 * row-mapping block together.
 */
package com.priderix.idphoto.repo.dao;

import kotlin.Unit;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.idphoto.store.IdPhotoConverters;
import app.idphoto.store.OrderDao;
import app.photo.model.BackgroundStyle;

import kotlin.coroutines.Continuation;

import com.priderix.beautifier.entity.BeautifyLevel;
import com.priderix.idphoto.entity.api.IdPhotoFace;
import com.priderix.idphoto.entity.api.IdSpecification;
import com.priderix.idphoto.entity.api.PhotoPrice;
import com.priderix.idphoto.entity.dao.CartoonAvatar;
import com.priderix.idphoto.entity.dao.HumanMatting;
import com.priderix.idphoto.entity.dao.Order;
import com.priderix.idphoto.entity.dao.OrderPortraitInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Each method returns Object and takes a trailing Continuation because that is how the Kotlin
 * suspend functions of OrderDao look from Java. The value handed back is whatever
 * CoroutinesRoom.execute returns: either the finished result or a marker meaning the call
 * suspended and will resume later.
 */
public final class OrderDaoImpl implements OrderDao {
    /**
     * The one database handle behind every adapter, shared statement, cursor and transaction in
     * this class; all methods read and write through it.
     */
    public final RoomDatabase database;
    /**
     * Used only by insertOrder. Its SQL is INSERT OR REPLACE, so when a uniqueness conflict occurs
     * SQLite drops the conflicting stored row and writes this one in its place rather than
     * failing.
     */
    public final EntityInsertionAdapter<Order> insertionAdapter;
    /**
     * The shared statement hands out its cached compiled statement, or a new one when the cached
     * one is already in use. Each caller must call release afterwards, which deleteOrdersBefore
     * does in its finally block.
     */
    public final SharedSQLiteStatement markDeletedBeforeStatement;
    /**
     * Holds the single-row soft delete keyed by order_id. It follows the same acquire/release
     * contract as the statement above and is used only by deleteOrderById.
     */
    public final SharedSQLiteStatement markDeletedByIdStatement;
    /**
     * Used only by updateOrder. It binds 27 values: the 26 column values for SET, then the key for
     * the WHERE clause.
     */
    public final EntityDeletionOrUpdateAdapter<Order> updateAdapter;
    /**
     * Created with the DAO and used by both bind methods and every row mapper. JSON written here
     * is therefore parsed later by the same converter class that produced it.
     */
    public final IdPhotoConverters converters = new IdPhotoConverters();

    /**
     * Only builds the statement holders around the given database. No row is read or written until
     * one of the methods below runs.
     */
    public OrderDaoImpl(RoomDatabase database) {
        this.database = database;
        // The bind method below and the column list in createQuery must stay in step. Placeholder
        // n receives the nth column named in the INSERT text, counting from 1.
        this.insertionAdapter = new EntityInsertionAdapter<Order>(database) {
            // Called once per inserted Order with a statement compiled from createQuery. Every one
            // of the 26 placeholders is set on each call, either to a value or to NULL.
            @Override
            public void bind(SupportSQLiteStatement statement, Order order) {
                // The order id goes to placeholder 1, the first column in the list. This is the
                // value a REPLACE conflict on `order_id` would be resolved by.
                statement.bindLong(1, order.orderId);
                statement.bindLong(2, order.userId);
                // Booleans are stored as INTEGER 1 or 0. The row mappers turn any nonzero value
                // back into true, so a stored 2 would also read as true.
                statement.bindLong(3, order.isFinished ? 1L : 0L);
                // Converted and bound without a null check. A null String passed to bindString is
                // rejected by the Android statement binding, so this field and its converter
                // result must both be non-null here.
                statement.bindString(4, OrderDaoImpl.this.converters.idSpecificationToJson(order.idSpecification));
                // Plain nullable text gets an explicit bindNull so the column holds SQL NULL. The
                // row mappers detect that with isNull and hand back a null field.
                if (order.photoFace == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, order.photoFace);
                }
                // scale, left and top are written as REAL through bindDouble. The row mappers read
                // them with getFloat, so orders loaded by this DAO carry these numbers at float
                // precision.
                statement.bindDouble(6, order.scale);
                statement.bindDouble(7, order.left);
                statement.bindDouble(8, order.top);
                // Stored as INTEGER. deleteOrdersBefore compares this column with `<=`, so
                // whatever unit callers use here must match the value they pass there.
                statement.bindLong(9, order.submitTime);
                // paymentTime is a boxed Long. Null becomes NULL; otherwise it is unboxed and
                // bound. The mappers rebuild null from isNull, so an unpaid order keeps no time
                // after a round trip.
                if (order.paymentTime == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindLong(10, order.paymentTime.longValue());
                }
                // The prices list is serialized to JSON and bound unguarded, so it is subject to
                // the same non-null requirement as idSpecification.
                statement.bindString(11, OrderDaoImpl.this.converters.photoPricesToJson(order.prices));
                // total_price is bound as a double, but every mapper reads it back with getFloat.
                // For example, 19.99 returns as the nearest float value rather than the exact
                // double.
                statement.bindDouble(12, order.totalPrice);
                // The background style list is serialized as JSON and bound unguarded, like
                // prices. The mappers rebuild it with toPhotoColors.
                statement.bindString(13, OrderDaoImpl.this.converters.photoColorsToJson(order.bgColors));
                if (order.clothImage == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, order.clothImage);
                }
                if (order.previewImage == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, order.previewImage);
                }
                // Written with bindLong and read back by the mappers with getInt.
                statement.bindLong(16, order.fileSize);
                // The soft-delete flag is written exactly as the Order carries it. Inserting an
                // Order whose delete is true stores a row that findOrdersByUser, findActiveOrders
                // and findUnfinishedOrders skip, although findOrderById and
                // findNotCartoonAvatarOrders still return it.
                statement.bindLong(17, order.delete ? 1L : 0L);
                if (order.idPhotoPath == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindString(18, order.idPhotoPath);
                }
                // Object-valued columns are converted only when the field is present. Both a null
                // field and a converter that returns null lead to NULL in the column.
                IdPhotoFace idPhotoFace = order.idPhotoFace;
                String idPhotoFaceJson = idPhotoFace == null ? null : OrderDaoImpl.this.converters.idPhotoFaceToJson(idPhotoFace);
                if (idPhotoFaceJson == null) {
                    statement.bindNull(19);
                } else {
                    statement.bindString(19, idPhotoFaceJson);
                }
                // Same null handling as idPhotoFace. A null beautifyLevel reaches the converter on
                // the way back in, because the mappers pass null into toBeautifyLevel.
                BeautifyLevel beautifyLevel = order.beautifyLevel;
                String beautifyLevelJson = beautifyLevel == null ? null : OrderDaoImpl.this.converters.beautifyLevelToJson(beautifyLevel);
                if (beautifyLevelJson == null) {
                    statement.bindNull(20);
                } else {
                    statement.bindString(20, beautifyLevelJson);
                }
                // This int is widened into the INTEGER column and read back with getInt.
                statement.bindLong(21, order.clothAdjustValue);
                // humanMatting uses the same present-then-convert pattern and lands in placeholder
                // 22.
                HumanMatting humanMatting = order.humanMatting;
                String humanMattingJson = humanMatting == null ? null : OrderDaoImpl.this.converters.humanMattingToJson(humanMatting);
                if (humanMattingJson == null) {
                    statement.bindNull(22);
                } else {
                    statement.bindString(22, humanMattingJson);
                }
                // The nullable Boolean maps to three column states: NULL, 1 or 0. For example,
                // Boolean.FALSE is stored as 0 and is found by findNotCartoonAvatarOrders. A null
                // is stored as NULL, which `= 0` does not match in SQL, so that order is left out.
                Boolean isProducedCartoonAvatar = order.isProducedCartoonAvatar;
                // Boxing the flag through an Integer lets one null check decide between bindNull
                // and bindLong below.
                Integer producedFlag = isProducedCartoonAvatar == null ? null : Integer.valueOf(isProducedCartoonAvatar.booleanValue() ? 1 : 0);
                if (producedFlag == null) {
                    statement.bindNull(23);
                } else {
                    statement.bindLong(23, producedFlag.intValue());
                }
                // The cartoon avatar JSON goes into placeholder 24. Like the other object columns,
                // it is NULL whenever the field or its JSON form is null.
                CartoonAvatar cartoonAvatar = order.cartoonAvatar;
                String cartoonAvatarJson = cartoonAvatar == null ? null : OrderDaoImpl.this.converters.cartoonAvatarToJson(cartoonAvatar);
                if (cartoonAvatarJson == null) {
                    statement.bindNull(24);
                } else {
                    statement.bindString(24, cartoonAvatarJson);
                }
                // Plain nullable text for placeholder 25, handled like clothImage and
                // previewImage.
                if (order.originalImage == null) {
                    statement.bindNull(25);
                } else {
                    statement.bindString(25, order.originalImage);
                }
                // The last column. Its index, 26, must equal the number of placeholders in the
                // INSERT text; a mismatch would leave a slot unbound or bind past the end.
                OrderPortraitInfo orderPortraitInfo = order.orderPortraitInfo;
                String orderPortraitInfoJson = orderPortraitInfo == null ? null : OrderDaoImpl.this.converters.orderPortraitInfoToJson(orderPortraitInfo);
                if (orderPortraitInfoJson == null) {
                    statement.bindNull(26);
                } else {
                    statement.bindString(26, orderPortraitInfoJson);
                }
            }

            @Override
            public String createQuery() {
                // Backticks quote the identifiers, which is needed for names such as order, left
                // and delete that are SQL keywords. The order of this list fixes which bind index
                // feeds each column.
                return "INSERT OR REPLACE INTO `order` (`order_id`,`user_id`,`is_finished`,`id_specification`,`photo_face`,`scale`,`left`,`top`,`submit_time`,`payment_time`,`prices`,`total_price`,`bg_colors`,`cloth_image`,`preview_image`,`file_size`,`delete`,`id_photo_path`,`id_photo_face`,`beautify_level`,`cloth_adjust_value`,`human_matting`,`is_produced_cartoon_avatar`,`cartoon_avatar`,`original_image`,`order_portrait_info`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }
        };
        // The update adapter reuses the insert adapter's binding sequence for the SET part, then
        // adds one more value for the WHERE key.
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<Order>(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, Order order) {
                // Indexes 1 to 26 here follow the same column order as the insert, so an edit to
                // one bind block has to be copied into the other.
                statement.bindLong(1, order.orderId);
                statement.bindLong(2, order.userId);
                statement.bindLong(3, order.isFinished ? 1L : 0L);
                statement.bindString(4, OrderDaoImpl.this.converters.idSpecificationToJson(order.idSpecification));
                if (order.photoFace == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, order.photoFace);
                }
                statement.bindDouble(6, order.scale);
                statement.bindDouble(7, order.left);
                statement.bindDouble(8, order.top);
                statement.bindLong(9, order.submitTime);
                if (order.paymentTime == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindLong(10, order.paymentTime.longValue());
                }
                statement.bindString(11, OrderDaoImpl.this.converters.photoPricesToJson(order.prices));
                statement.bindDouble(12, order.totalPrice);
                statement.bindString(13, OrderDaoImpl.this.converters.photoColorsToJson(order.bgColors));
                if (order.clothImage == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, order.clothImage);
                }
                if (order.previewImage == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, order.previewImage);
                }
                statement.bindLong(16, order.fileSize);
                // Writing the whole row also writes the delete flag. An update with an Order
                // loaded before a soft delete can set `delete` back to 0.
                statement.bindLong(17, order.delete ? 1L : 0L);
                if (order.idPhotoPath == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindString(18, order.idPhotoPath);
                }
                IdPhotoFace idPhotoFace = order.idPhotoFace;
                String idPhotoFaceJson = idPhotoFace == null ? null : OrderDaoImpl.this.converters.idPhotoFaceToJson(idPhotoFace);
                if (idPhotoFaceJson == null) {
                    statement.bindNull(19);
                } else {
                    statement.bindString(19, idPhotoFaceJson);
                }
                BeautifyLevel beautifyLevel = order.beautifyLevel;
                String beautifyLevelJson = beautifyLevel == null ? null : OrderDaoImpl.this.converters.beautifyLevelToJson(beautifyLevel);
                if (beautifyLevelJson == null) {
                    statement.bindNull(20);
                } else {
                    statement.bindString(20, beautifyLevelJson);
                }
                statement.bindLong(21, order.clothAdjustValue);
                HumanMatting humanMatting = order.humanMatting;
                String humanMattingJson = humanMatting == null ? null : OrderDaoImpl.this.converters.humanMattingToJson(humanMatting);
                if (humanMattingJson == null) {
                    statement.bindNull(22);
                } else {
                    statement.bindString(22, humanMattingJson);
                }
                Boolean isProducedCartoonAvatar = order.isProducedCartoonAvatar;
                Integer producedFlag = isProducedCartoonAvatar == null ? null : Integer.valueOf(isProducedCartoonAvatar.booleanValue() ? 1 : 0);
                if (producedFlag == null) {
                    statement.bindNull(23);
                } else {
                    statement.bindLong(23, producedFlag.intValue());
                }
                CartoonAvatar cartoonAvatar = order.cartoonAvatar;
                String cartoonAvatarJson = cartoonAvatar == null ? null : OrderDaoImpl.this.converters.cartoonAvatarToJson(cartoonAvatar);
                if (cartoonAvatarJson == null) {
                    statement.bindNull(24);
                } else {
                    statement.bindString(24, cartoonAvatarJson);
                }
                if (order.originalImage == null) {
                    statement.bindNull(25);
                } else {
                    statement.bindString(25, order.originalImage);
                }
                OrderPortraitInfo orderPortraitInfo = order.orderPortraitInfo;
                String orderPortraitInfoJson = orderPortraitInfo == null ? null : OrderDaoImpl.this.converters.orderPortraitInfoToJson(orderPortraitInfo);
                if (orderPortraitInfoJson == null) {
                    statement.bindNull(26);
                } else {
                    statement.bindString(26, orderPortraitInfoJson);
                }
                // The WHERE key comes from the same field as the SET order_id, so the key is
                // rewritten to its own value. For an Order with orderId 42, the statement sets
                // order_id = 42 WHERE order_id = 42. If no such row exists, zero rows change and
                // no error is raised here.
                statement.bindLong(27, order.orderId);
            }

            @Override
            public String createQuery() {
                // With OR ABORT, a constraint violation cancels this one statement with an
                // exception. The exception then leaves updateOrder's transaction without being
                // marked successful, so nothing from that call is kept.
                return "UPDATE OR ABORT `order` SET `order_id` = ?,`user_id` = ?,`is_finished` = ?,`id_specification` = ?,`photo_face` = ?,`scale` = ?,`left` = ?,`top` = ?,`submit_time` = ?,`payment_time` = ?,`prices` = ?,`total_price` = ?,`bg_colors` = ?,`cloth_image` = ?,`preview_image` = ?,`file_size` = ?,`delete` = ?,`id_photo_path` = ?,`id_photo_face` = ?,`beautify_level` = ?,`cloth_adjust_value` = ?,`human_matting` = ?,`is_produced_cartoon_avatar` = ?,`cartoon_avatar` = ?,`original_image` = ?,`order_portrait_info` = ? WHERE `order_id` = ?";
            }
        };
        // Orders are soft-deleted by setting the `delete` flag
        this.markDeletedBeforeStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // The comparison is inclusive and ignores user_id. With a bound value of 1000,
                // rows submitted at 999 and 1000 are flagged and a row at 1001 is not.
                return "update `order` set `delete` = 1 where submit_time <= ?";
            }
        };
        this.markDeletedByIdStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Flags one order by id. Running it again on an already flagged row just writes 1
                // again, and an unknown id changes zero rows.
                return "update `order` set `delete` = 1 where `order_id` = ?";
            }
        };
    }

    /**
     * Returns orders that are not soft-deleted and belong either to the given user or to user_id
     * 0.
     */
    @Override
    public Object findOrdersByUser(long userId, Continuation<? super List<Order>> continuation) {
        // The IN list pairs the bound user with the literal 0. With userId 7, rows for users 7 and
        // 0 qualify and a row for user 3 does not; passing 0 gives the same rows as
        // findActiveOrders. The second argument to acquire, 1, is the number of placeholders.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM `order` where `delete` = 0 and user_id in (?, 0)", 1);
        // Binding happens on the calling thread before the Callable is scheduled. The pooled query
        // object therefore already carries its argument when the cursor is opened.
        statement.bindLong(1, userId);
        // The false argument means no transaction is opened for this read. The Callable runs
        // through Room's coroutine support, and its returned list resumes the caller's
        // continuation.
        return CoroutinesRoom.execute(this.database, false, DBUtil.createCancellationSignal(), new Callable<List<Order>>() {
            @Override
            public List<Order> call() throws Exception {
                // The query runs directly against the database with maybeCopy false and no
                // cancellation signal at this call. The cursor is the live result, which is why it
                // is closed in the finally block below.
                Cursor cursor = DBUtil.query(OrderDaoImpl.this.database, statement, false, null);
                try {
                    // Column positions are looked up by name once, before the loop, instead of on
                    // every row. getColumnIndexOrThrow raises IllegalArgumentException if a named
                    // column is absent from the result.
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "order_id");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, "user_id");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, "is_finished");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursor, "id_specification");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursor, "photo_face");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursor, "scale");
                    int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursor, "left");
                    int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(cursor, "top");
                    int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(cursor, "submit_time");
                    int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(cursor, "payment_time");
                    int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(cursor, "prices");
                    int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(cursor, "total_price");
                    int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(cursor, "bg_colors");
                    int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(cursor, "cloth_image");
                    int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(cursor, "preview_image");
                    int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(cursor, "file_size");
                    int columnIndexOrThrow17 = CursorUtil.getColumnIndexOrThrow(cursor, "delete");
                    int columnIndexOrThrow18 = CursorUtil.getColumnIndexOrThrow(cursor, "id_photo_path");
                    int columnIndexOrThrow19 = CursorUtil.getColumnIndexOrThrow(cursor, "id_photo_face");
                    int columnIndexOrThrow20 = CursorUtil.getColumnIndexOrThrow(cursor, "beautify_level");
                    int columnIndexOrThrow21 = CursorUtil.getColumnIndexOrThrow(cursor, "cloth_adjust_value");
                    int columnIndexOrThrow22 = CursorUtil.getColumnIndexOrThrow(cursor, "human_matting");
                    int columnIndexOrThrow23 = CursorUtil.getColumnIndexOrThrow(cursor, "is_produced_cartoon_avatar");
                    int columnIndexOrThrow24 = CursorUtil.getColumnIndexOrThrow(cursor, "cartoon_avatar");
                    int columnIndexOrThrow25 = CursorUtil.getColumnIndexOrThrow(cursor, "original_image");
                    int columnIndexOrThrow26 = CursorUtil.getColumnIndexOrThrow(cursor, "order_portrait_info");
                    // The list is pre-sized to the row count. An empty result produces an empty
                    // list, not null.
                    ArrayList<Order> orders = new ArrayList<>(cursor.getCount());
                    // The cursor starts before the first row, so each moveToNext visits one row
                    // until it returns false.
                    while (cursor.moveToNext()) {
                        long orderId = cursor.getLong(columnIndexOrThrow);
                        long rowUserId = cursor.getLong(columnIndexOrThrow2);
                        // Any nonzero INTEGER reads as true, matching the 1/0 written by the bind
                        // methods.
                        boolean isFinished = cursor.getInt(columnIndexOrThrow3) != 0;
                        // The JSON string is null when the column is NULL. How toIdSpecification
                        // treats that null decides the resulting field.
                        String idSpecificationJson = cursor.isNull(columnIndexOrThrow4) ? null : cursor.getString(columnIndexOrThrow4);
                        IdSpecification idSpecification = OrderDaoImpl.this.converters.toIdSpecification(idSpecificationJson);
                        String photoFace = cursor.isNull(columnIndexOrThrow5) ? null : cursor.getString(columnIndexOrThrow5);
                        float scale = cursor.getFloat(columnIndexOrThrow6);
                        float left = cursor.getFloat(columnIndexOrThrow7);
                        float top = cursor.getFloat(columnIndexOrThrow8);
                        long submitTime = cursor.getLong(columnIndexOrThrow9);
                        // The Long is boxed only when the column holds a value, so a NULL payment
                        // time comes back as a null field and not as 0.
                        Long paymentTime = cursor.isNull(columnIndexOrThrow10) ? null : Long.valueOf(cursor.getLong(columnIndexOrThrow10));
                        String pricesJson = cursor.isNull(columnIndexOrThrow11) ? null : cursor.getString(columnIndexOrThrow11);
                        List<PhotoPrice> photoPrices = OrderDaoImpl.this.converters.toPhotoPrices(pricesJson);
                        float totalPrice = cursor.getFloat(columnIndexOrThrow12);
                        String bgColorsJson = cursor.isNull(columnIndexOrThrow13) ? null : cursor.getString(columnIndexOrThrow13);
                        List<BackgroundStyle> photoColors = OrderDaoImpl.this.converters.toPhotoColors(bgColorsJson);
                        String clothImage = cursor.isNull(columnIndexOrThrow14) ? null : cursor.getString(columnIndexOrThrow14);
                        String previewImage = cursor.isNull(columnIndexOrThrow15) ? null : cursor.getString(columnIndexOrThrow15);
                        // file_size is read as int here, although it was written with bindLong.
                        int fileSize = cursor.getInt(columnIndexOrThrow16);
                        // The WHERE clause requires `delete` = 0, so this is false for every order
                        // this method returns.
                        boolean deleted = cursor.getInt(columnIndexOrThrow17) != 0;
                        String idPhotoPath = cursor.isNull(columnIndexOrThrow18) ? null : cursor.getString(columnIndexOrThrow18);
                        String idPhotoFaceJson = cursor.isNull(columnIndexOrThrow19) ? null : cursor.getString(columnIndexOrThrow19);
                        IdPhotoFace idPhotoFace = OrderDaoImpl.this.converters.toIdPhotoFace(idPhotoFaceJson);
                        BeautifyLevel beautifyLevel = OrderDaoImpl.this.converters.toBeautifyLevel(cursor.isNull(columnIndexOrThrow20) ? null : cursor.getString(columnIndexOrThrow20));
                        int clothAdjustValue = cursor.getInt(columnIndexOrThrow21);
                        HumanMatting humanMatting = OrderDaoImpl.this.converters.toHumanMatting(cursor.isNull(columnIndexOrThrow22) ? null : cursor.getString(columnIndexOrThrow22));
                        // Reading through an Integer first keeps NULL apart from 0. This restores
                        // the three states written by the bind methods: null, FALSE and TRUE.
                        Integer producedFlag = cursor.isNull(columnIndexOrThrow23) ? null : Integer.valueOf(cursor.getInt(columnIndexOrThrow23));
                        Boolean isProducedCartoonAvatar = producedFlag == null ? null : Boolean.valueOf(producedFlag.intValue() != 0);
                        CartoonAvatar cartoonAvatar = OrderDaoImpl.this.converters.toCartoonAvatar(cursor.isNull(columnIndexOrThrow24) ? null : cursor.getString(columnIndexOrThrow24));
                        String originalImage = cursor.isNull(columnIndexOrThrow25) ? null : cursor.getString(columnIndexOrThrow25);
                        OrderPortraitInfo orderPortraitInfo = OrderDaoImpl.this.converters.toOrderPortraitInfo(cursor.isNull(columnIndexOrThrow26) ? null : cursor.getString(columnIndexOrThrow26));
                        // Arguments are positional and must follow Order's constructor. Swapping
                        // two neighbours of the same type, such as left and top, would still
                        // compile but store each in the other's place.
                        orders.add(new Order(orderId, rowUserId, isFinished, idSpecification, photoFace, scale, left, top, submitTime, paymentTime, photoPrices, totalPrice, photoColors, clothImage, previewImage, fileSize, deleted, idPhotoPath, idPhotoFace, beautifyLevel, clothAdjustValue, humanMatting, isProducedCartoonAvatar, cartoonAvatar, originalImage, orderPortraitInfo));
                    }
                    return orders;
                } finally {
                    // The cursor is closed whether mapping finished or a converter threw, so a
                    // parsing failure does not leave it open.
                    cursor.close();
                    // This returns the pooled query object for reuse. It happens after the cursor
                    // is closed and nothing touches statement afterwards.
                    statement.release();
                }
            }
        }, continuation);
    }

    /**
     * Returns orders that are not soft-deleted and have user_id 0. Unlike findOrdersByUser, rows
     * for any specific user are left out.
     */
    @Override
    public Object findActiveOrders(Continuation<? super List<Order>> continuation) {
        // The statement has no placeholders, so the bind count is 0 and nothing is bound before
        // execution.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM `order` where `delete` = 0 and user_id = 0", 0);
        return CoroutinesRoom.execute(this.database, false, DBUtil.createCancellationSignal(), new Callable<List<Order>>() {
            @Override
            public List<Order> call() throws Exception {
                // The same unguarded read path as findOrdersByUser, opened on the shared database
                // with no copy and no signal at this call.
                Cursor cursor = DBUtil.query(OrderDaoImpl.this.database, statement, false, null);
                try {
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "order_id");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, "user_id");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, "is_finished");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursor, "id_specification");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursor, "photo_face");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursor, "scale");
                    int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursor, "left");
                    int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(cursor, "top");
                    int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(cursor, "submit_time");
                    int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(cursor, "payment_time");
                    int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(cursor, "prices");
                    int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(cursor, "total_price");
                    int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(cursor, "bg_colors");
                    int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(cursor, "cloth_image");
                    int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(cursor, "preview_image");
                    int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(cursor, "file_size");
                    int columnIndexOrThrow17 = CursorUtil.getColumnIndexOrThrow(cursor, "delete");
                    int columnIndexOrThrow18 = CursorUtil.getColumnIndexOrThrow(cursor, "id_photo_path");
                    int columnIndexOrThrow19 = CursorUtil.getColumnIndexOrThrow(cursor, "id_photo_face");
                    int columnIndexOrThrow20 = CursorUtil.getColumnIndexOrThrow(cursor, "beautify_level");
                    int columnIndexOrThrow21 = CursorUtil.getColumnIndexOrThrow(cursor, "cloth_adjust_value");
                    int columnIndexOrThrow22 = CursorUtil.getColumnIndexOrThrow(cursor, "human_matting");
                    int columnIndexOrThrow23 = CursorUtil.getColumnIndexOrThrow(cursor, "is_produced_cartoon_avatar");
                    int columnIndexOrThrow24 = CursorUtil.getColumnIndexOrThrow(cursor, "cartoon_avatar");
                    int columnIndexOrThrow25 = CursorUtil.getColumnIndexOrThrow(cursor, "original_image");
                    int columnIndexOrThrow26 = CursorUtil.getColumnIndexOrThrow(cursor, "order_portrait_info");
                    // The capacity hint comes from the result size, and the list stays empty if no
                    // user_id 0 rows exist.
                    ArrayList<Order> orders = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        long orderId = cursor.getLong(columnIndexOrThrow);
                        // The WHERE clause fixes user_id at 0, so this value is 0 for every order
                        // returned here.
                        long userId = cursor.getLong(columnIndexOrThrow2);
                        boolean isFinished = cursor.getInt(columnIndexOrThrow3) != 0;
                        String idSpecificationJson = cursor.isNull(columnIndexOrThrow4) ? null : cursor.getString(columnIndexOrThrow4);
                        IdSpecification idSpecification = OrderDaoImpl.this.converters.toIdSpecification(idSpecificationJson);
                        String photoFace = cursor.isNull(columnIndexOrThrow5) ? null : cursor.getString(columnIndexOrThrow5);
                        float scale = cursor.getFloat(columnIndexOrThrow6);
                        float left = cursor.getFloat(columnIndexOrThrow7);
                        float top = cursor.getFloat(columnIndexOrThrow8);
                        long submitTime = cursor.getLong(columnIndexOrThrow9);
                        Long paymentTime = cursor.isNull(columnIndexOrThrow10) ? null : Long.valueOf(cursor.getLong(columnIndexOrThrow10));
                        String pricesJson = cursor.isNull(columnIndexOrThrow11) ? null : cursor.getString(columnIndexOrThrow11);
                        List<PhotoPrice> photoPrices = OrderDaoImpl.this.converters.toPhotoPrices(pricesJson);
                        float totalPrice = cursor.getFloat(columnIndexOrThrow12);
                        String bgColorsJson = cursor.isNull(columnIndexOrThrow13) ? null : cursor.getString(columnIndexOrThrow13);
                        List<BackgroundStyle> photoColors = OrderDaoImpl.this.converters.toPhotoColors(bgColorsJson);
                        String clothImage = cursor.isNull(columnIndexOrThrow14) ? null : cursor.getString(columnIndexOrThrow14);
                        String previewImage = cursor.isNull(columnIndexOrThrow15) ? null : cursor.getString(columnIndexOrThrow15);
                        int fileSize = cursor.getInt(columnIndexOrThrow16);
                        // The `delete` = 0 filter makes this false on every returned row, as in
                        // findOrdersByUser.
                        boolean deleted = cursor.getInt(columnIndexOrThrow17) != 0;
                        String idPhotoPath = cursor.isNull(columnIndexOrThrow18) ? null : cursor.getString(columnIndexOrThrow18);
                        String idPhotoFaceJson = cursor.isNull(columnIndexOrThrow19) ? null : cursor.getString(columnIndexOrThrow19);
                        IdPhotoFace idPhotoFace = OrderDaoImpl.this.converters.toIdPhotoFace(idPhotoFaceJson);
                        BeautifyLevel beautifyLevel = OrderDaoImpl.this.converters.toBeautifyLevel(cursor.isNull(columnIndexOrThrow20) ? null : cursor.getString(columnIndexOrThrow20));
                        int clothAdjustValue = cursor.getInt(columnIndexOrThrow21);
                        HumanMatting humanMatting = OrderDaoImpl.this.converters.toHumanMatting(cursor.isNull(columnIndexOrThrow22) ? null : cursor.getString(columnIndexOrThrow22));
                        Integer producedFlag = cursor.isNull(columnIndexOrThrow23) ? null : Integer.valueOf(cursor.getInt(columnIndexOrThrow23));
                        Boolean isProducedCartoonAvatar = producedFlag == null ? null : Boolean.valueOf(producedFlag.intValue() != 0);
                        CartoonAvatar cartoonAvatar = OrderDaoImpl.this.converters.toCartoonAvatar(cursor.isNull(columnIndexOrThrow24) ? null : cursor.getString(columnIndexOrThrow24));
                        String originalImage = cursor.isNull(columnIndexOrThrow25) ? null : cursor.getString(columnIndexOrThrow25);
                        OrderPortraitInfo orderPortraitInfo = OrderDaoImpl.this.converters.toOrderPortraitInfo(cursor.isNull(columnIndexOrThrow26) ? null : cursor.getString(columnIndexOrThrow26));
                        orders.add(new Order(orderId, userId, isFinished, idSpecification, photoFace, scale, left, top, submitTime, paymentTime, photoPrices, totalPrice, photoColors, clothImage, previewImage, fileSize, deleted, idPhotoPath, idPhotoFace, beautifyLevel, clothAdjustValue, humanMatting, isProducedCartoonAvatar, cartoonAvatar, originalImage, orderPortraitInfo));
                    }
                    // The list holds only the rows read in this call, which makes it independent
                    // of the cursor that is about to be closed.
                    return orders;
                } finally {
                    cursor.close();
                    // Released after close, in the same order as the other readers, so the pooled
                    // query is not handed out while its cursor is still open.
                    statement.release();
                }
            }
        }, continuation);
    }

    /**
     * Adds `is_finished` = 0 to the user filter of findOrdersByUser, returning only live,
     * unfinished orders of the given user or of user_id 0.
     */
    @Override
    public Object findUnfinishedOrders(long userId, Continuation<? super List<Order>> continuation) {
        // All three conditions must hold. With userId 7, an unfinished live row for user 7 or user
        // 0 is returned, while a finished row, a flagged row or a row for user 3 is not.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM `order` where `delete` = 0 and `is_finished` = 0 and user_id in (?, 0)", 1);
        // The single user id binds to the lone placeholder, matching the count of 1 given to
        // acquire.
        statement.bindLong(1, userId);
        return CoroutinesRoom.execute(this.database, false, DBUtil.createCancellationSignal(), new Callable<List<Order>>() {
            @Override
            public List<Order> call() throws Exception {
                Cursor cursor = DBUtil.query(OrderDaoImpl.this.database, statement, false, null);
                try {
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "order_id");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, "user_id");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, "is_finished");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursor, "id_specification");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursor, "photo_face");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursor, "scale");
                    int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursor, "left");
                    int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(cursor, "top");
                    int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(cursor, "submit_time");
                    int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(cursor, "payment_time");
                    int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(cursor, "prices");
                    int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(cursor, "total_price");
                    int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(cursor, "bg_colors");
                    int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(cursor, "cloth_image");
                    int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(cursor, "preview_image");
                    int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(cursor, "file_size");
                    int columnIndexOrThrow17 = CursorUtil.getColumnIndexOrThrow(cursor, "delete");
                    int columnIndexOrThrow18 = CursorUtil.getColumnIndexOrThrow(cursor, "id_photo_path");
                    int columnIndexOrThrow19 = CursorUtil.getColumnIndexOrThrow(cursor, "id_photo_face");
                    int columnIndexOrThrow20 = CursorUtil.getColumnIndexOrThrow(cursor, "beautify_level");
                    int columnIndexOrThrow21 = CursorUtil.getColumnIndexOrThrow(cursor, "cloth_adjust_value");
                    int columnIndexOrThrow22 = CursorUtil.getColumnIndexOrThrow(cursor, "human_matting");
                    int columnIndexOrThrow23 = CursorUtil.getColumnIndexOrThrow(cursor, "is_produced_cartoon_avatar");
                    int columnIndexOrThrow24 = CursorUtil.getColumnIndexOrThrow(cursor, "cartoon_avatar");
                    int columnIndexOrThrow25 = CursorUtil.getColumnIndexOrThrow(cursor, "original_image");
                    int columnIndexOrThrow26 = CursorUtil.getColumnIndexOrThrow(cursor, "order_portrait_info");
                    ArrayList<Order> orders = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        long orderId = cursor.getLong(columnIndexOrThrow);
                        long rowUserId = cursor.getLong(columnIndexOrThrow2);
                        // The WHERE clause requires `is_finished` = 0, so this is false for every
                        // order this method returns.
                        boolean isFinished = cursor.getInt(columnIndexOrThrow3) != 0;
                        String idSpecificationJson = cursor.isNull(columnIndexOrThrow4) ? null : cursor.getString(columnIndexOrThrow4);
                        IdSpecification idSpecification = OrderDaoImpl.this.converters.toIdSpecification(idSpecificationJson);
                        String photoFace = cursor.isNull(columnIndexOrThrow5) ? null : cursor.getString(columnIndexOrThrow5);
                        float scale = cursor.getFloat(columnIndexOrThrow6);
                        float left = cursor.getFloat(columnIndexOrThrow7);
                        float top = cursor.getFloat(columnIndexOrThrow8);
                        long submitTime = cursor.getLong(columnIndexOrThrow9);
                        Long paymentTime = cursor.isNull(columnIndexOrThrow10) ? null : Long.valueOf(cursor.getLong(columnIndexOrThrow10));
                        String pricesJson = cursor.isNull(columnIndexOrThrow11) ? null : cursor.getString(columnIndexOrThrow11);
                        List<PhotoPrice> photoPrices = OrderDaoImpl.this.converters.toPhotoPrices(pricesJson);
                        float totalPrice = cursor.getFloat(columnIndexOrThrow12);
                        String bgColorsJson = cursor.isNull(columnIndexOrThrow13) ? null : cursor.getString(columnIndexOrThrow13);
                        List<BackgroundStyle> photoColors = OrderDaoImpl.this.converters.toPhotoColors(bgColorsJson);
                        String clothImage = cursor.isNull(columnIndexOrThrow14) ? null : cursor.getString(columnIndexOrThrow14);
                        String previewImage = cursor.isNull(columnIndexOrThrow15) ? null : cursor.getString(columnIndexOrThrow15);
                        int fileSize = cursor.getInt(columnIndexOrThrow16);
                        // The delete filter applies here too, so deleted is false on every row
                        // returned.
                        boolean deleted = cursor.getInt(columnIndexOrThrow17) != 0;
                        String idPhotoPath = cursor.isNull(columnIndexOrThrow18) ? null : cursor.getString(columnIndexOrThrow18);
                        String idPhotoFaceJson = cursor.isNull(columnIndexOrThrow19) ? null : cursor.getString(columnIndexOrThrow19);
                        IdPhotoFace idPhotoFace = OrderDaoImpl.this.converters.toIdPhotoFace(idPhotoFaceJson);
                        BeautifyLevel beautifyLevel = OrderDaoImpl.this.converters.toBeautifyLevel(cursor.isNull(columnIndexOrThrow20) ? null : cursor.getString(columnIndexOrThrow20));
                        int clothAdjustValue = cursor.getInt(columnIndexOrThrow21);
                        HumanMatting humanMatting = OrderDaoImpl.this.converters.toHumanMatting(cursor.isNull(columnIndexOrThrow22) ? null : cursor.getString(columnIndexOrThrow22));
                        Integer producedFlag = cursor.isNull(columnIndexOrThrow23) ? null : Integer.valueOf(cursor.getInt(columnIndexOrThrow23));
                        Boolean isProducedCartoonAvatar = producedFlag == null ? null : Boolean.valueOf(producedFlag.intValue() != 0);
                        CartoonAvatar cartoonAvatar = OrderDaoImpl.this.converters.toCartoonAvatar(cursor.isNull(columnIndexOrThrow24) ? null : cursor.getString(columnIndexOrThrow24));
                        String originalImage = cursor.isNull(columnIndexOrThrow25) ? null : cursor.getString(columnIndexOrThrow25);
                        OrderPortraitInfo orderPortraitInfo = OrderDaoImpl.this.converters.toOrderPortraitInfo(cursor.isNull(columnIndexOrThrow26) ? null : cursor.getString(columnIndexOrThrow26));
                        orders.add(new Order(orderId, rowUserId, isFinished, idSpecification, photoFace, scale, left, top, submitTime, paymentTime, photoPrices, totalPrice, photoColors, clothImage, previewImage, fileSize, deleted, idPhotoPath, idPhotoFace, beautifyLevel, clothAdjustValue, humanMatting, isProducedCartoonAvatar, cartoonAvatar, originalImage, orderPortraitInfo));
                    }
                    // Each returned Order is a fresh object built from one row. Changes to it
                    // affect the database only through updateOrder or insertOrder.
                    return orders;
                } finally {
                    cursor.close();
                    statement.release();
                }
            }
        }, continuation);
    }

    /**
     * Returns every row whose cartoon flag is stored as 0. There is no filter on `delete` or
     * user_id, so soft-deleted orders and orders of every user are included.
     */
    @Override
    public Object findNotCartoonAvatarOrders(Continuation<? super List<Order>> continuation) {
        // Rows with NULL in `is_produced_cartoon_avatar` do not satisfy `= 0` in SQL. Orders whose
        // flag was never set are therefore left out, and only explicit FALSE rows come back.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM `order` where `is_produced_cartoon_avatar` = 0", 0);
        return CoroutinesRoom.execute(this.database, false, DBUtil.createCancellationSignal(), new Callable<List<Order>>() {
            @Override
            public List<Order> call() throws Exception {
                Cursor cursor = DBUtil.query(OrderDaoImpl.this.database, statement, false, null);
                try {
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "order_id");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, "user_id");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, "is_finished");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursor, "id_specification");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursor, "photo_face");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursor, "scale");
                    int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursor, "left");
                    int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(cursor, "top");
                    int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(cursor, "submit_time");
                    int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(cursor, "payment_time");
                    int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(cursor, "prices");
                    int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(cursor, "total_price");
                    int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(cursor, "bg_colors");
                    int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(cursor, "cloth_image");
                    int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(cursor, "preview_image");
                    int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(cursor, "file_size");
                    int columnIndexOrThrow17 = CursorUtil.getColumnIndexOrThrow(cursor, "delete");
                    int columnIndexOrThrow18 = CursorUtil.getColumnIndexOrThrow(cursor, "id_photo_path");
                    int columnIndexOrThrow19 = CursorUtil.getColumnIndexOrThrow(cursor, "id_photo_face");
                    int columnIndexOrThrow20 = CursorUtil.getColumnIndexOrThrow(cursor, "beautify_level");
                    int columnIndexOrThrow21 = CursorUtil.getColumnIndexOrThrow(cursor, "cloth_adjust_value");
                    int columnIndexOrThrow22 = CursorUtil.getColumnIndexOrThrow(cursor, "human_matting");
                    int columnIndexOrThrow23 = CursorUtil.getColumnIndexOrThrow(cursor, "is_produced_cartoon_avatar");
                    int columnIndexOrThrow24 = CursorUtil.getColumnIndexOrThrow(cursor, "cartoon_avatar");
                    int columnIndexOrThrow25 = CursorUtil.getColumnIndexOrThrow(cursor, "original_image");
                    int columnIndexOrThrow26 = CursorUtil.getColumnIndexOrThrow(cursor, "order_portrait_info");
                    // The list starts empty and is sized to the result. It stays empty when no row
                    // carries an explicit 0 flag.
                    ArrayList<Order> orders = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        long orderId = cursor.getLong(columnIndexOrThrow);
                        long userId = cursor.getLong(columnIndexOrThrow2);
                        boolean isFinished = cursor.getInt(columnIndexOrThrow3) != 0;
                        String idSpecificationJson = cursor.isNull(columnIndexOrThrow4) ? null : cursor.getString(columnIndexOrThrow4);
                        IdSpecification idSpecification = OrderDaoImpl.this.converters.toIdSpecification(idSpecificationJson);
                        String photoFace = cursor.isNull(columnIndexOrThrow5) ? null : cursor.getString(columnIndexOrThrow5);
                        float scale = cursor.getFloat(columnIndexOrThrow6);
                        float left = cursor.getFloat(columnIndexOrThrow7);
                        float top = cursor.getFloat(columnIndexOrThrow8);
                        long submitTime = cursor.getLong(columnIndexOrThrow9);
                        Long paymentTime = cursor.isNull(columnIndexOrThrow10) ? null : Long.valueOf(cursor.getLong(columnIndexOrThrow10));
                        String pricesJson = cursor.isNull(columnIndexOrThrow11) ? null : cursor.getString(columnIndexOrThrow11);
                        List<PhotoPrice> photoPrices = OrderDaoImpl.this.converters.toPhotoPrices(pricesJson);
                        float totalPrice = cursor.getFloat(columnIndexOrThrow12);
                        String bgColorsJson = cursor.isNull(columnIndexOrThrow13) ? null : cursor.getString(columnIndexOrThrow13);
                        List<BackgroundStyle> photoColors = OrderDaoImpl.this.converters.toPhotoColors(bgColorsJson);
                        String clothImage = cursor.isNull(columnIndexOrThrow14) ? null : cursor.getString(columnIndexOrThrow14);
                        String previewImage = cursor.isNull(columnIndexOrThrow15) ? null : cursor.getString(columnIndexOrThrow15);
                        int fileSize = cursor.getInt(columnIndexOrThrow16);
                        // With no delete filter in this query, deleted can be true here. Callers
                        // that care must check it on each order.
                        boolean deleted = cursor.getInt(columnIndexOrThrow17) != 0;
                        String idPhotoPath = cursor.isNull(columnIndexOrThrow18) ? null : cursor.getString(columnIndexOrThrow18);
                        String idPhotoFaceJson = cursor.isNull(columnIndexOrThrow19) ? null : cursor.getString(columnIndexOrThrow19);
                        IdPhotoFace idPhotoFace = OrderDaoImpl.this.converters.toIdPhotoFace(idPhotoFaceJson);
                        BeautifyLevel beautifyLevel = OrderDaoImpl.this.converters.toBeautifyLevel(cursor.isNull(columnIndexOrThrow20) ? null : cursor.getString(columnIndexOrThrow20));
                        int clothAdjustValue = cursor.getInt(columnIndexOrThrow21);
                        HumanMatting humanMatting = OrderDaoImpl.this.converters.toHumanMatting(cursor.isNull(columnIndexOrThrow22) ? null : cursor.getString(columnIndexOrThrow22));
                        Integer producedFlag = cursor.isNull(columnIndexOrThrow23) ? null : Integer.valueOf(cursor.getInt(columnIndexOrThrow23));
                        // Because the query matched the column against 0, producedFlag is non-null
                        // and this is Boolean.FALSE on every returned order.
                        Boolean isProducedCartoonAvatar = producedFlag == null ? null : Boolean.valueOf(producedFlag.intValue() != 0);
                        CartoonAvatar cartoonAvatar = OrderDaoImpl.this.converters.toCartoonAvatar(cursor.isNull(columnIndexOrThrow24) ? null : cursor.getString(columnIndexOrThrow24));
                        String originalImage = cursor.isNull(columnIndexOrThrow25) ? null : cursor.getString(columnIndexOrThrow25);
                        OrderPortraitInfo orderPortraitInfo = OrderDaoImpl.this.converters.toOrderPortraitInfo(cursor.isNull(columnIndexOrThrow26) ? null : cursor.getString(columnIndexOrThrow26));
                        orders.add(new Order(orderId, userId, isFinished, idSpecification, photoFace, scale, left, top, submitTime, paymentTime, photoPrices, totalPrice, photoColors, clothImage, previewImage, fileSize, deleted, idPhotoPath, idPhotoFace, beautifyLevel, clothAdjustValue, humanMatting, isProducedCartoonAvatar, cartoonAvatar, originalImage, orderPortraitInfo));
                    }
                    return orders;
                } finally {
                    cursor.close();
                    statement.release();
                }
            }
        }, continuation);
    }

    /**
     * Runs one insert inside a transaction, on a coroutine path that the true argument marks as
     * transactional. The caller resumes with Unit once the row is written.
     */
    @Override
    public Object insertOrder(final Order order, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // The transaction begins inside the Callable, so it is opened on the thread that
                // performs the write.
                OrderDaoImpl.this.database.beginTransaction();
                try {
                    // The adapter compiles or reuses the INSERT OR REPLACE statement, fills it
                    // through bind above and executes it.
                    OrderDaoImpl.this.insertionAdapter.insert(order);
                    // This must run after the write and before endTransaction. If it is skipped,
                    // for example because insert threw, endTransaction rolls the change back.
                    OrderDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    // Ending in finally closes the transaction on both paths. On failure the
                    // exception still reaches the caller through the continuation after the
                    // rollback.
                    OrderDaoImpl.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Rewrites every column of the row whose order_id matches the given Order, inside a
     * transaction, and resumes the caller with Unit.
     */
    @Override
    public Object updateOrder(final Order order, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                OrderDaoImpl.this.database.beginTransaction();
                try {
                    // handle binds all 27 values and executes the UPDATE. The number of changed
                    // rows it reports is not passed on, so updating an absent order completes
                    // without error.
                    OrderDaoImpl.this.updateAdapter.handle(order);
                    // This marks the update to be kept. An exception from handle, such as an OR
                    // ABORT constraint failure, skips this line and the change is rolled back.
                    OrderDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    OrderDaoImpl.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Looks up a single order by id with no `delete` filter. A soft-deleted order is still
     * returned, with its deleted field set to true.
     */
    @Override
    public Object findOrderById(long orderId, Continuation<? super Order> continuation) {
        // One placeholder holds the requested id. It is bound on the calling thread before the
        // Callable runs.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM `order` where `order_id` = ?", 1);
        statement.bindLong(1, orderId);
        return CoroutinesRoom.execute(this.database, false, DBUtil.createCancellationSignal(), new Callable<Order>() {
            @Override
            public Order call() throws Exception {
                Cursor cursor = DBUtil.query(OrderDaoImpl.this.database, statement, false, null);
                try {
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "order_id");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, "user_id");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, "is_finished");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursor, "id_specification");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursor, "photo_face");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursor, "scale");
                    int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursor, "left");
                    int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(cursor, "top");
                    int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(cursor, "submit_time");
                    int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(cursor, "payment_time");
                    int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(cursor, "prices");
                    int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(cursor, "total_price");
                    int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(cursor, "bg_colors");
                    int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(cursor, "cloth_image");
                    int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(cursor, "preview_image");
                    int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(cursor, "file_size");
                    int columnIndexOrThrow17 = CursorUtil.getColumnIndexOrThrow(cursor, "delete");
                    int columnIndexOrThrow18 = CursorUtil.getColumnIndexOrThrow(cursor, "id_photo_path");
                    int columnIndexOrThrow19 = CursorUtil.getColumnIndexOrThrow(cursor, "id_photo_face");
                    int columnIndexOrThrow20 = CursorUtil.getColumnIndexOrThrow(cursor, "beautify_level");
                    int columnIndexOrThrow21 = CursorUtil.getColumnIndexOrThrow(cursor, "cloth_adjust_value");
                    int columnIndexOrThrow22 = CursorUtil.getColumnIndexOrThrow(cursor, "human_matting");
                    int columnIndexOrThrow23 = CursorUtil.getColumnIndexOrThrow(cursor, "is_produced_cartoon_avatar");
                    int columnIndexOrThrow24 = CursorUtil.getColumnIndexOrThrow(cursor, "cartoon_avatar");
                    int columnIndexOrThrow25 = CursorUtil.getColumnIndexOrThrow(cursor, "original_image");
                    int columnIndexOrThrow26 = CursorUtil.getColumnIndexOrThrow(cursor, "order_portrait_info");
                    // Only the first row is mapped. If the id matches nothing, moveToFirst returns
                    // false and the method falls through to returning null.
                    if (cursor.moveToFirst()) {
                        long rowOrderId = cursor.getLong(columnIndexOrThrow);
                        long userId = cursor.getLong(columnIndexOrThrow2);
                        boolean isFinished = cursor.getInt(columnIndexOrThrow3) != 0;
                        String idSpecificationJson = cursor.isNull(columnIndexOrThrow4) ? null : cursor.getString(columnIndexOrThrow4);
                        IdSpecification idSpecification = OrderDaoImpl.this.converters.toIdSpecification(idSpecificationJson);
                        String photoFace = cursor.isNull(columnIndexOrThrow5) ? null : cursor.getString(columnIndexOrThrow5);
                        float scale = cursor.getFloat(columnIndexOrThrow6);
                        float left = cursor.getFloat(columnIndexOrThrow7);
                        float top = cursor.getFloat(columnIndexOrThrow8);
                        long submitTime = cursor.getLong(columnIndexOrThrow9);
                        Long paymentTime = cursor.isNull(columnIndexOrThrow10) ? null : Long.valueOf(cursor.getLong(columnIndexOrThrow10));
                        String pricesJson = cursor.isNull(columnIndexOrThrow11) ? null : cursor.getString(columnIndexOrThrow11);
                        List<PhotoPrice> photoPrices = OrderDaoImpl.this.converters.toPhotoPrices(pricesJson);
                        float totalPrice = cursor.getFloat(columnIndexOrThrow12);
                        String bgColorsJson = cursor.isNull(columnIndexOrThrow13) ? null : cursor.getString(columnIndexOrThrow13);
                        List<BackgroundStyle> photoColors = OrderDaoImpl.this.converters.toPhotoColors(bgColorsJson);
                        String clothImage = cursor.isNull(columnIndexOrThrow14) ? null : cursor.getString(columnIndexOrThrow14);
                        String previewImage = cursor.isNull(columnIndexOrThrow15) ? null : cursor.getString(columnIndexOrThrow15);
                        int fileSize = cursor.getInt(columnIndexOrThrow16);
                        // Because this query does not filter on the flag, deleted reflects the
                        // stored value and may be true.
                        boolean deleted = cursor.getInt(columnIndexOrThrow17) != 0;
                        String idPhotoPath = cursor.isNull(columnIndexOrThrow18) ? null : cursor.getString(columnIndexOrThrow18);
                        String idPhotoFaceJson = cursor.isNull(columnIndexOrThrow19) ? null : cursor.getString(columnIndexOrThrow19);
                        IdPhotoFace idPhotoFace = OrderDaoImpl.this.converters.toIdPhotoFace(idPhotoFaceJson);
                        BeautifyLevel beautifyLevel = OrderDaoImpl.this.converters.toBeautifyLevel(cursor.isNull(columnIndexOrThrow20) ? null : cursor.getString(columnIndexOrThrow20));
                        int clothAdjustValue = cursor.getInt(columnIndexOrThrow21);
                        HumanMatting humanMatting = OrderDaoImpl.this.converters.toHumanMatting(cursor.isNull(columnIndexOrThrow22) ? null : cursor.getString(columnIndexOrThrow22));
                        Integer producedFlag = cursor.isNull(columnIndexOrThrow23) ? null : Integer.valueOf(cursor.getInt(columnIndexOrThrow23));
                        Boolean isProducedCartoonAvatar = producedFlag == null ? null : Boolean.valueOf(producedFlag.intValue() != 0);
                        CartoonAvatar cartoonAvatar = OrderDaoImpl.this.converters.toCartoonAvatar(cursor.isNull(columnIndexOrThrow24) ? null : cursor.getString(columnIndexOrThrow24));
                        String originalImage = cursor.isNull(columnIndexOrThrow25) ? null : cursor.getString(columnIndexOrThrow25);
                        // The portrait info is converted inline as the last constructor argument.
                        // Any rows after the first are not read.
                        return new Order(rowOrderId, userId, isFinished, idSpecification, photoFace, scale, left, top, submitTime, paymentTime, photoPrices, totalPrice, photoColors, clothImage, previewImage, fileSize, deleted, idPhotoPath, idPhotoFace, beautifyLevel, clothAdjustValue, humanMatting, isProducedCartoonAvatar, cartoonAvatar, originalImage, OrderDaoImpl.this.converters.toOrderPortraitInfo(cursor.isNull(columnIndexOrThrow26) ? null : cursor.getString(columnIndexOrThrow26)));
                    }
                    // A missing id yields null, which resumes the Kotlin caller with a null Order.
                    return null;
                } finally {
                    cursor.close();
                    // Released after the cursor closes, on both the found and not-found paths.
                    statement.release();
                }
            }
        }, continuation);
    }

    /**
     * Soft-deletes, for all users, every order whose submit_time is at or before the given value.
     * The caller resumes with Unit.
     */
    @Override
    public Object deleteOrdersBefore(final long submitTime, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // The shared statement is acquired and bound before the transaction starts, then
                // given back only after the transaction ends.
                SupportSQLiteStatement statement = OrderDaoImpl.this.markDeletedBeforeStatement.acquire();
                // The lone placeholder takes the cutoff. For example, 1000 flags rows at 1000 and
                // below.
                statement.bindLong(1, submitTime);
                OrderDaoImpl.this.database.beginTransaction();
                try {
                    // executeUpdateDelete runs the UPDATE and returns the number of rows changed.
                    // That count is discarded, so a cutoff matching nothing completes normally.
                    statement.executeUpdateDelete();
                    // This keeps the flag changes. Without it, endTransaction would roll back
                    // every row this call touched.
                    OrderDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    OrderDaoImpl.this.database.endTransaction();
                    // Release comes after endTransaction, so the statement is returned for reuse
                    // only once the transaction is closed, on both success and failure.
                    OrderDaoImpl.this.markDeletedBeforeStatement.release(statement);
                }
            }
        }, continuation);
    }

    /**
     * Soft-deletes the single order with the given id inside a transaction. The caller resumes
     * with Unit whether or not a row matched.
     */
    @Override
    public Object deleteOrderById(final long orderId, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // The shared single-row statement is acquired here and bound to the id before the
                // transaction begins.
                SupportSQLiteStatement statement = OrderDaoImpl.this.markDeletedByIdStatement.acquire();
                statement.bindLong(1, orderId);
                OrderDaoImpl.this.database.beginTransaction();
                try {
                    // Changes at most the rows whose order_id matches. The reported count is
                    // dropped, so an unknown id is not an error.
                    statement.executeUpdateDelete();
                    // This keeps the flag change; if it is skipped because of an exception,
                    // endTransaction rolls it back.
                    OrderDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    OrderDaoImpl.this.database.endTransaction();
                    // Returns the shared statement after the transaction ends, mirroring
                    // deleteOrdersBefore, so a later call can reuse it.
                    OrderDaoImpl.this.markDeletedByIdStatement.release(statement);
                }
            }
        }, continuation);
    }
}
