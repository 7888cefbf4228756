/*
 * Stores DepartmentModel rows in the restaurants table and reads them back through Room. insertAll
 * writes at once inside one transaction. getByCityId and getById wrap their SQL in fromCallable,
 * so it runs on the subscribing thread once per subscription. Both reads share query, which maps
 * cursor rows to DepartmentModel, while __departmentConverters turns the work-time fields into
 * JSON text and back.
 */
package ru.obterel.android.data.db.department;

import android.database.Cursor;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import io.reactivex.Maybe;
import io.reactivex.Single;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The restaurants table. Queries run when their Single or Maybe is subscribed to; a missing row
 * completes getById's Maybe empty.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DepartmentDao_Impl implements DepartmentDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<DepartmentModel> __insertionAdapterOfDepartmentModel;

  private final DepartmentConverters __departmentConverters = new DepartmentConverters();

  public DepartmentDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // A row that clashes with a stored row on a unique key replaces it, so inserting a fresh list
    // over old data updates the rows instead of failing.
    this.__insertionAdapterOfDepartmentModel = new EntityInsertionAdapter<DepartmentModel>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `restaurants` (`id`,`lat`,`lng`,`address`,`name`,`isSelfDelivery`,`isSelfDeliveryAuto`,`isRestaurant`,`selfDeliveryDiscount`,`restaurantDiscount`,`workTime`,`workTimeRaw`,`cityId`,`isMini`,`isFullDay`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DepartmentModel value) {
        // Parameter indexes 1 to 15 match the column list in createQuery; keep the two in step
        // whenever a column changes.
        stmt.bindLong(1, value.getId());
        stmt.bindDouble(2, value.getLat());
        stmt.bindDouble(3, value.getLng());
        // address and name go straight to bindString, which takes no null, so both must be set.
        stmt.bindString(4, value.getAddress());
        stmt.bindString(5, value.getName());
        // The five flags are stored as 1 or 0 and read back with != 0.
        stmt.bindLong(6, value.isSelfDelivery() ? 1 : 0);
        stmt.bindLong(7, value.isSelfDeliveryAuto() ? 1 : 0);
        stmt.bindLong(8, value.isRestaurant() ? 1 : 0);
        stmt.bindLong(9, value.getSelfDeliveryDiscount());
        stmt.bindLong(10, value.getRestaurantDiscount());
        // The two converted work-time fields go through bindText, so a null result is stored as
        // SQL NULL.
        bindText(stmt, 11, __departmentConverters.stringListToJson(value.getWorkTime()));
        bindText(stmt, 12, __departmentConverters.workTimeToJson(value.getWorkTimeRaw()));
        stmt.bindLong(13, value.getCityId());
        stmt.bindLong(14, value.isMini() ? 1 : 0);
        stmt.bindLong(15, value.isFullDay() ? 1 : 0);
      }
    };
  }

  // bindString takes no null, so a null text value becomes SQL NULL through bindNull.
  private static void bindText(SupportSQLiteStatement stmt, int index, String value) {
    if (value == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindString(index, value);
    }
  }

  @Override
  public void insertAll(final List<DepartmentModel> models) {
    __db.assertNotSuspendingTransaction();
    // Either all rows commit together or, if one fails, none of them do. An empty list commits
    // nothing.
    __db.beginTransaction();
    try {
      __insertionAdapterOfDepartmentModel.insert(models);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Single<List<DepartmentModel>> getByCityId(final int cityId) {
    // A city with no restaurants yields an empty list, not an error.
    return Single.fromCallable(() -> {
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM restaurants WHERE cityId = ?", 1);
      _statement.bindLong(1, cityId);
      return query(_statement);
    });
  }

  @Override
  public Maybe<DepartmentModel> getById(final int id) {
    return Maybe.fromCallable(() -> {
      // Acquired inside the callable, so each subscription binds and releases a statement of its
      // own.
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM restaurants WHERE id = ?", 1);
      _statement.bindLong(1, id);
      final List<DepartmentModel> _result = query(_statement);
      return _result.isEmpty() ? null : _result.get(0);
    });
  }

  private List<DepartmentModel> query(final RoomSQLiteQuery _statement) {
    // Fails early when called inside a suspending transaction, where this blocking read may not
    // run.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are found by name. A column missing from the result throws
      // IllegalArgumentException before any row is built.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
      final int _cursorIndexOfLng = CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfIsSelfDelivery = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelfDelivery");
      final int _cursorIndexOfIsSelfDeliveryAuto = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelfDeliveryAuto");
      final int _cursorIndexOfIsRestaurant = CursorUtil.getColumnIndexOrThrow(_cursor, "isRestaurant");
      final int _cursorIndexOfSelfDeliveryDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "selfDeliveryDiscount");
      final int _cursorIndexOfRestaurantDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "restaurantDiscount");
      final int _cursorIndexOfWorkTime = CursorUtil.getColumnIndexOrThrow(_cursor, "workTime");
      final int _cursorIndexOfWorkTimeRaw = CursorUtil.getColumnIndexOrThrow(_cursor, "workTimeRaw");
      final int _cursorIndexOfCityId = CursorUtil.getColumnIndexOrThrow(_cursor, "cityId");
      final int _cursorIndexOfIsMini = CursorUtil.getColumnIndexOrThrow(_cursor, "isMini");
      final int _cursorIndexOfIsFullDay = CursorUtil.getColumnIndexOrThrow(_cursor, "isFullDay");
      final List<DepartmentModel> _result = new ArrayList<DepartmentModel>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        // Arguments follow DepartmentModel's constructor order. getInt reads NULL as 0, so a NULL
        // flag comes back false and a NULL discount comes back as 0.
        _result.add(new DepartmentModel(
            _cursor.getInt(_cursorIndexOfId),
            _cursor.getDouble(_cursorIndexOfLat),
            _cursor.getDouble(_cursorIndexOfLng),
            _cursor.getString(_cursorIndexOfAddress),
            _cursor.getString(_cursorIndexOfName),
            _cursor.getInt(_cursorIndexOfIsSelfDelivery) != 0,
            _cursor.getInt(_cursorIndexOfIsSelfDeliveryAuto) != 0,
            _cursor.getInt(_cursorIndexOfIsRestaurant) != 0,
            _cursor.getInt(_cursorIndexOfSelfDeliveryDiscount),
            _cursor.getInt(_cursorIndexOfRestaurantDiscount),
            __departmentConverters.jsonToStringList(_cursor.getString(_cursorIndexOfWorkTime)),
            __departmentConverters.jsonToWorkTime(_cursor.getString(_cursorIndexOfWorkTimeRaw)),
            _cursor.getInt(_cursorIndexOfCityId),
            _cursor.getInt(_cursorIndexOfIsMini) != 0,
            _cursor.getInt(_cursorIndexOfIsFullDay) != 0));
      }
      return _result;
    } finally {
      // Runs even when mapping throws. The cursor closes and the statement goes back to Room's
      // pool, so neither may be touched afterwards.
      _cursor.close();
      _statement.release();
    }
  }

  // Always empty: no converters have to be supplied from outside.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
