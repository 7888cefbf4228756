/*
 * Stores CityModel rows in the cities table and reads them back through Room. insertAll writes at
 * once inside one transaction. The reads are wrapped in Single.fromCallable, so their SQL runs on
 * whichever thread subscribes, once per subscription. Both reads go through query, which maps each
 * cursor row to a CityModel. __cityConverters turns the list, map, work-time and subcity fields
 * into JSON text on the way in and back on the way out.
 */
package ru.obterel.android.data.db.city;

import android.database.Cursor;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import io.reactivex.Single;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.NoSuchElementException;

/**
 * The cities table. Queries run when their Single is subscribed to; room-rxjava2 is not to be had,
 * so a missing row fails getById's Single as RxRoom would.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CityDao_Impl implements CityDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<CityModel> __insertionAdapterOfCityModel;

  private final CityConverters __cityConverters = new CityConverters();

  public CityDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Builds one reusable insert statement. A row that clashes with a stored row on a unique key
    // replaces that row instead of failing.
    this.__insertionAdapterOfCityModel = new EntityInsertionAdapter<CityModel>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `cities` (`id`,`name`,`subs`,`strings`,`phonesHotline`,`deliveryMap`,`deliveryMapNight`,`minimumAmount`,`workTime`,`lat`,`lng`,`subcities`,`freeDeliverySum`,`hasDelivery`,`currentTime`,`displayTimeZone`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CityModel value) {
        // Parameter indexes 1 to 16 follow the column list in createQuery, so adding or reordering
        // a column means changing both together.
        stmt.bindLong(1, value.getId());
        bindText(stmt, 2, value.getName());
        bindText(stmt, 3, __cityConverters.stringListToJson(value.getSubs()));
        bindText(stmt, 4, __cityConverters.stringMapToJson(value.getStrings()));
        bindText(stmt, 5, __cityConverters.stringListToJson(value.getPhonesHotline()));
        bindText(stmt, 6, value.getDeliveryMap());
        bindText(stmt, 7, value.getDeliveryMapNight());
        stmt.bindLong(8, value.getMinimumAmount());
        bindText(stmt, 9, __cityConverters.workTimeToJson(value.getWorkTime()));
        stmt.bindDouble(10, value.getLat());
        stmt.bindDouble(11, value.getLng());
        bindText(stmt, 12, __cityConverters.subcitiesToJson(value.getSubcities()));
        // freeDeliverySum is a nullable Double, so a missing value is stored as SQL NULL rather
        // than unboxed, which would throw.
        if (value.getFreeDeliverySum() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindDouble(13, value.getFreeDeliverySum());
        }
        // Booleans are stored as 1 or 0 and read back by comparing with 0.
        stmt.bindLong(14, value.getHasDelivery() ? 1 : 0);
        bindText(stmt, 15, value.getCurrentTime());
        bindText(stmt, 16, value.getDisplayTimeZone());
      }
    };
  }

  // bindString takes no null, so a null text value becomes SQL NULL through bindNull instead.
  private static void bindText(SupportSQLiteStatement stmt, int index, String value) {
    if (value == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindString(index, value);
    }
  }

  @Override
  public void insertAll(final List<CityModel> cities) {
    // Fails early if the database is inside a suspending transaction, where this blocking write
    // may not run.
    __db.assertNotSuspendingTransaction();
    // The whole list shares one transaction. If any row fails, the transaction ends without
    // setTransactionSuccessful and none of the rows are kept. An empty list commits nothing.
    __db.beginTransaction();
    try {
      __insertionAdapterOfCityModel.insert(cities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Single<List<CityModel>> getAll() {
    // The statement is acquired inside the callable, so each subscription gets and releases its
    // own. With no rows, the Single succeeds with an empty list.
    return Single.fromCallable(() -> query(RoomSQLiteQuery.acquire("SELECT * FROM cities", 0)));
  }

  @Override
  public Single<CityModel> getById(final int id) {
    return Single.fromCallable(() -> {
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM cities WHERE id = ?", 1);
      _statement.bindLong(1, id);
      final List<CityModel> _result = query(_statement);
      // Unlike getAll, an absent row is an error here: getById(7) with no city 7 fails the Single
      // with a NoSuchElementException whose message names id 7.
      if (_result.isEmpty()) {
        throw new NoSuchElementException("Query returned empty result set: SELECT * FROM cities WHERE id = " + id);
      }
      return _result.get(0);
    });
  }

  private List<CityModel> query(final RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name, so the table's column order does not matter. A missing
      // column throws IllegalArgumentException before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfSubs = CursorUtil.getColumnIndexOrThrow(_cursor, "subs");
      final int _cursorIndexOfStrings = CursorUtil.getColumnIndexOrThrow(_cursor, "strings");
      final int _cursorIndexOfPhonesHotline = CursorUtil.getColumnIndexOrThrow(_cursor, "phonesHotline");
      final int _cursorIndexOfDeliveryMap = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryMap");
      final int _cursorIndexOfDeliveryMapNight = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryMapNight");
      final int _cursorIndexOfMinimumAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "minimumAmount");
      final int _cursorIndexOfWorkTime = CursorUtil.getColumnIndexOrThrow(_cursor, "workTime");
      final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
      final int _cursorIndexOfLng = CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
      final int _cursorIndexOfSubcities = CursorUtil.getColumnIndexOrThrow(_cursor, "subcities");
      final int _cursorIndexOfFreeDeliverySum = CursorUtil.getColumnIndexOrThrow(_cursor, "freeDeliverySum");
      final int _cursorIndexOfHasDelivery = CursorUtil.getColumnIndexOrThrow(_cursor, "hasDelivery");
      final int _cursorIndexOfCurrentTime = CursorUtil.getColumnIndexOrThrow(_cursor, "currentTime");
      final int _cursorIndexOfDisplayTimeZone = CursorUtil.getColumnIndexOrThrow(_cursor, "displayTimeZone");
      // The list is sized to the row count up front, so adding rows never makes it grow.
      final List<CityModel> _result = new ArrayList<CityModel>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        // Arguments must stay in CityModel's constructor order, and each JSON column is read back
        // by the converter that matches the one that wrote it. freeDeliverySum checks isNull first
        // because getDouble reads NULL as 0.0.
        _result.add(new CityModel(
            _cursor.getInt(_cursorIndexOfId),
            _cursor.getString(_cursorIndexOfName),
            __cityConverters.jsonToStringList(_cursor.getString(_cursorIndexOfSubs)),
            __cityConverters.jsonToStringMap(_cursor.getString(_cursorIndexOfStrings)),
            __cityConverters.jsonToStringList(_cursor.getString(_cursorIndexOfPhonesHotline)),
            _cursor.getString(_cursorIndexOfDeliveryMap),
            _cursor.getString(_cursorIndexOfDeliveryMapNight),
            _cursor.getInt(_cursorIndexOfMinimumAmount),
            __cityConverters.jsonToWorkTime(_cursor.getString(_cursorIndexOfWorkTime)),
            _cursor.getDouble(_cursorIndexOfLat),
            _cursor.getDouble(_cursorIndexOfLng),
            __cityConverters.jsonToSubcities(_cursor.getString(_cursorIndexOfSubcities)),
            _cursor.isNull(_cursorIndexOfFreeDeliverySum) ? null : _cursor.getDouble(_cursorIndexOfFreeDeliverySum),
            _cursor.getInt(_cursorIndexOfHasDelivery) != 0,
            _cursor.getString(_cursorIndexOfCurrentTime),
            _cursor.getString(_cursorIndexOfDisplayTimeZone)));
      }
      return _result;
    } finally {
      // Runs even if mapping throws. The cursor is closed and the statement goes back to Room's
      // pool, so neither may be used afterwards.
      _cursor.close();
      _statement.release();
    }
  }

  // Always empty: no converters have to be supplied from outside.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
