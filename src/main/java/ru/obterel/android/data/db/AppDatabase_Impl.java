/*
 * Implements the app's Room database over five tables: categories, restaurants, catalog_items,
 * cities and tags. createOpenHelper builds a RoomOpenHelper delegate that creates the schema on
 * first creation and drops it on destructive migration. On open, the delegate checks every table
 * against an expected TableInfo and forwards lifecycle events to the registered callbacks in
 * mCallbacks. onOpen stores the opened handle and starts the invalidation tracker, which watches
 * the same five table names listed in createInvalidationTracker. clearAllTables empties every
 * table in one transaction away from the main thread, and cityDao and departmentDao build their
 * DAO once per instance and cache it.
 */
package ru.obterel.android.data.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.reflection.CategoryDao;
import app.reflection.CategoryDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import ru.obterel.android.data.db.catalog.CatalogDao_Impl;
import ru.obterel.android.data.db.catalog.CatalogMarker;
import ru.obterel.android.data.db.city.CityDao;
import ru.obterel.android.data.db.city.CityDao_Impl;
import ru.obterel.android.data.db.department.DepartmentDao;
import ru.obterel.android.data.db.department.DepartmentDao_Impl;
import ru.obterel.android.data.db.tags.TagsDao;
import ru.obterel.android.data.db.tags.TagsDao_Impl;

/**
 * Concrete subclass of AppDatabase: the protected overrides are hooks the inherited database
 * machinery calls to get its open helper, tracker, migrations and converters, while the DAO
 * getters are public entry points.
 */
@SuppressWarnings({"deprecation", "unchecked"})
public final class AppDatabase_Impl extends AppDatabase {
  // Cached CityDao, created on first call to cityDao(); volatile so a thread that reads it as
  // non-null without taking the lock also sees a fully constructed instance.
  private volatile CityDao _cityDao;

  // Cached DepartmentDao, created lazily by departmentDao() under the same volatile double-checked
  // scheme as the city DAO.
  private volatile DepartmentDao _departmentDao;

  // The tracker lets observers registered on this database hear about writes to any listed table,
  // so a table added to the schema must also be added to the name list below or its changes go
  // unreported.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Both maps are empty: no shadow tables or views. The five names listed here are exactly the
    // tables created in createAllTables().
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "categories", "restaurants", "catalog_items", "cities", "tags");
  }

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
    // The delegate is built for schema version 12, and the two hash strings after it are what the
    // helper compares with the identity_hash stored in room_master_table; the first equals the
    // value createAllTables writes there, so a freshly created database passes that check.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(12) {
      @Override
      public void createAllTables(final SupportSQLiteDatabase _db) {
        // IF NOT EXISTS makes rerunning the statement harmless. The row key id comes from SQLite,
        // while categoryId holds the category's own id and is made unique by the next index, so a
        // second row with the same categoryId is a constraint conflict.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `categories` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `categoryId` INTEGER NOT NULL, `cityId` INTEGER NOT NULL, `deliveryType` TEXT NOT NULL, `parentId` INTEGER NOT NULL, `title` TEXT NOT NULL, `photo` TEXT, `description` TEXT, `isSortOrderAsRating` INTEGER NOT NULL)");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_categories_categoryId` ON `categories` (`categoryId`)");
        // Unlike categories and catalog_items, restaurants, cities and tags use id as a plain
        // primary key without AUTOINCREMENT, so the key stored is the one the inserted row
        // carries.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `restaurants` (`id` INTEGER NOT NULL, `lat` REAL NOT NULL, `lng` REAL NOT NULL, `address` TEXT NOT NULL, `name` TEXT NOT NULL, `isSelfDelivery` INTEGER NOT NULL, `isSelfDeliveryAuto` INTEGER NOT NULL, `isRestaurant` INTEGER NOT NULL, `selfDeliveryDiscount` INTEGER NOT NULL, `restaurantDiscount` INTEGER NOT NULL, `workTime` TEXT, `workTimeRaw` TEXT, `cityId` INTEGER NOT NULL, `isMini` INTEGER NOT NULL, `isFullDay` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Here too id is an SQLite-assigned row key; uniqueness of catalog entries comes from the
        // composite index created next, not from item_id alone.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `catalog_items` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `item_id` INTEGER NOT NULL, `city_id` INTEGER NOT NULL, `delivery_type` TEXT NOT NULL, `category_id` INTEGER NOT NULL, `photo` TEXT, `photos` TEXT, `title` TEXT NOT NULL, `consist` TEXT NOT NULL, `description` TEXT NOT NULL, `isCountable` INTEGER NOT NULL, `countStep` REAL NOT NULL, `price` REAL NOT NULL, `pricePer` REAL, `priceBeforeDiscount` REAL, `maxQuantity` REAL, `weight` TEXT NOT NULL, `calories` TEXT NOT NULL, `calories100` TEXT NOT NULL, `proteins` TEXT NOT NULL, `proteins100` TEXT NOT NULL, `fats` TEXT NOT NULL, `fats100` TEXT NOT NULL, `carbohydrates` TEXT NOT NULL, `carbohydrates100` TEXT NOT NULL, `score` REAL NOT NULL, `scores` TEXT, `scoresCount` INTEGER NOT NULL, `rating` INTEGER NOT NULL, `preference` REAL NOT NULL, `sortOrder` INTEGER NOT NULL, `hasModifiers` INTEGER NOT NULL, `modifierGroups` TEXT, `modifiers` TEXT, `tags` TEXT, `offerId` INTEGER, `updateDate` INTEGER NOT NULL, `setProducts` TEXT, `selfDiscountPercent` INTEGER)");
        // The unique pair lets the same item appear in several categories: rows (category_id 1,
        // item_id 5) and (2, 5) can coexist, but a second (1, 5) row conflicts with the first.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_catalog_items_category_id_item_id` ON `catalog_items` (`category_id`, `item_id`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `cities` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `subs` TEXT NOT NULL, `strings` TEXT, `phonesHotline` TEXT NOT NULL, `deliveryMap` TEXT, `deliveryMapNight` TEXT, `minimumAmount` INTEGER NOT NULL, `workTime` TEXT NOT NULL, `lat` REAL NOT NULL, `lng` REAL NOT NULL, `subcities` TEXT NOT NULL, `freeDeliverySum` REAL, `hasDelivery` INTEGER NOT NULL, `currentTime` TEXT, `displayTimeZone` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tags` (`id` INTEGER NOT NULL, `date` INTEGER NOT NULL, `tags` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // Room's bookkeeping table is created in the same pass as the data tables, so the hash row
        // below exists whenever the schema does.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed key keeps a single row, so after creation the stored hash
        // equals the first hash handed to RoomOpenHelper.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c496d0ade9c0b94157a6e3645fd7773b')");
      }

      @Override
      public void dropAllTables(final SupportSQLiteDatabase _db) {
        // Drops all five tables and then gives each entry of mCallbacks the same handle through onDestructiveMigration. If it is
        // null, only the drops happen.
        _db.execSQL("DROP TABLE IF EXISTS `categories`");
        _db.execSQL("DROP TABLE IF EXISTS `restaurants`");
        _db.execSQL("DROP TABLE IF EXISTS `catalog_items`");
        _db.execSQL("DROP TABLE IF EXISTS `cities`");
        _db.execSQL("DROP TABLE IF EXISTS `tags`");
        if (AppDatabase_Impl.this.mCallbacks != null) {
          final int _size = AppDatabase_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            AppDatabase_Impl.this.mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(final SupportSQLiteDatabase _db) {
        // Gives each entry of mCallbacks the handle through onCreate. Nothing runs when it is null.
        if (AppDatabase_Impl.this.mCallbacks != null) {
          final int _size = AppDatabase_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            AppDatabase_Impl.this.mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(final SupportSQLiteDatabase _db) {
        // The handle is stored in mDatabase before internalInitInvalidationTracker(_db) and the callbacks in mCallbacks run.
        AppDatabase_Impl.this.mDatabase = _db;
        AppDatabase_Impl.this.internalInitInvalidationTracker(_db);
        if (AppDatabase_Impl.this.mCallbacks != null) {
          final int _size = AppDatabase_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            AppDatabase_Impl.this.mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Left empty: nothing has to be restored once a migration finishes.
      @Override
      public void onPostMigrate(final SupportSQLiteDatabase _db) {
      }

      @Override
      public void onPreMigrate(final SupportSQLiteDatabase _db) {
        // Removes Room's FTS content sync triggers before migrations run; none of the tables
        // created in createAllTables is an FTS table.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Builds the expected TableInfo for each table, reads the live definition and compares them
      // in the order categories, restaurants, catalog_items, cities, tags, returning a failed
      // result at the first table that differs.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase _db) {
        // The constructor argument is only an initial capacity; it matches the nine columns
        // declared for categories but puts no limit on how many entries the map holds.
        final HashMap<String, TableInfo.Column> _columnsCategories = new HashMap<String, TableInfo.Column>(9);
        // Each column entry holds name, type, a flag that is true exactly for the NOT NULL
        // columns, and a number that is 1 only for the primary key column. For example, photo is
        // nullable and gets false, while id is the primary key and gets 1. These must agree with
        // the CREATE statements in createAllTables(), or a freshly created database fails this check.
        _columnsCategories.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsCategories.put("categoryId", new TableInfo.Column("categoryId", "INTEGER", true, 0, null, 1));
        _columnsCategories.put("cityId", new TableInfo.Column("cityId", "INTEGER", true, 0, null, 1));
        _columnsCategories.put("deliveryType", new TableInfo.Column("deliveryType", "TEXT", true, 0, null, 1));
        _columnsCategories.put("parentId", new TableInfo.Column("parentId", "INTEGER", true, 0, null, 1));
        _columnsCategories.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
        _columnsCategories.put("photo", new TableInfo.Column("photo", "TEXT", false, 0, null, 1));
        _columnsCategories.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, 1));
        _columnsCategories.put("isSortOrderAsRating", new TableInfo.Column("isSortOrderAsRating", "INTEGER", true, 0, null, 1));
        // No foreign keys are expected, and foreign keys take part in the comparison, so a live
        // table that declares any would fail validation.
        final HashSet<TableInfo.ForeignKey> _foreignKeysCategories = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCategories = new HashSet<TableInfo.Index>(1);
        // The name, uniqueness, column list and ASC order must match the index created in createAllTables() one
        // for one.
        _indicesCategories.add(new TableInfo.Index("index_categories_categoryId", true, Arrays.asList("categoryId"), Arrays.asList("ASC")));
        final TableInfo _infoCategories = new TableInfo("categories", _columnsCategories, _foreignKeysCategories, _indicesCategories);
        // TableInfo.read queries the live table on this connection; for a table that does not
        // exist no columns come back, so the comparison below fails instead of throwing.
        final TableInfo _existingCategories = TableInfo.read(_db, "categories");
        // A mismatch produces a message naming the table and its model class with the expected and
        // found definitions, and validation stops here, so tables after categories are not
        // checked.
        if (!_infoCategories.equals(_existingCategories)) {
          return new RoomOpenHelper.ValidationResult(false, "categories(ru.obterel.android.data.db.category.CategoryDbModel).\n"
                  + " Expected:\n" + _infoCategories + "\n"
                  + " Found:\n" + _existingCategories);
        }
        // Fifteen columns, matching the restaurants CREATE statement column for column, including
        // the nullable workTime and workTimeRaw.
        final HashMap<String, TableInfo.Column> _columnsRestaurants = new HashMap<String, TableInfo.Column>(15);
        _columnsRestaurants.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsRestaurants.put("lat", new TableInfo.Column("lat", "REAL", true, 0, null, 1));
        _columnsRestaurants.put("lng", new TableInfo.Column("lng", "REAL", true, 0, null, 1));
        _columnsRestaurants.put("address", new TableInfo.Column("address", "TEXT", true, 0, null, 1));
        _columnsRestaurants.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsRestaurants.put("isSelfDelivery", new TableInfo.Column("isSelfDelivery", "INTEGER", true, 0, null, 1));
        _columnsRestaurants.put("isSelfDeliveryAuto", new TableInfo.Column("isSelfDeliveryAuto", "INTEGER", true, 0, null, 1));
        _columnsRestaurants.put("isRestaurant", new TableInfo.Column("isRestaurant", "INTEGER", true, 0, null, 1));
        _columnsRestaurants.put("selfDeliveryDiscount", new TableInfo.Column("selfDeliveryDiscount", "INTEGER", true, 0, null, 1));
        _columnsRestaurants.put("restaurantDiscount", new TableInfo.Column("restaurantDiscount", "INTEGER", true, 0, null, 1));
        _columnsRestaurants.put("workTime", new TableInfo.Column("workTime", "TEXT", false, 0, null, 1));
        _columnsRestaurants.put("workTimeRaw", new TableInfo.Column("workTimeRaw", "TEXT", false, 0, null, 1));
        _columnsRestaurants.put("cityId", new TableInfo.Column("cityId", "INTEGER", true, 0, null, 1));
        _columnsRestaurants.put("isMini", new TableInfo.Column("isMini", "INTEGER", true, 0, null, 1));
        _columnsRestaurants.put("isFullDay", new TableInfo.Column("isFullDay", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRestaurants = new HashSet<TableInfo.ForeignKey>(0);
        // restaurants expects no index at all, so an index present on the live table but not
        // listed here makes the check fail.
        final HashSet<TableInfo.Index> _indicesRestaurants = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRestaurants = new TableInfo("restaurants", _columnsRestaurants, _foreignKeysRestaurants, _indicesRestaurants);
        final TableInfo _existingRestaurants = TableInfo.read(_db, "restaurants");
        if (!_infoRestaurants.equals(_existingRestaurants)) {
          return new RoomOpenHelper.ValidationResult(false, "restaurants(ru.obterel.android.data.db.department.DepartmentDbModel).\n"
                  + " Expected:\n" + _infoRestaurants + "\n"
                  + " Found:\n" + _existingRestaurants);
        }
        // catalog_items has 39 columns; every nullable column in its CREATE statement (photo,
        // pricePer, offerId, selfDiscountPercent and the others) must be declared with false here.
        final HashMap<String, TableInfo.Column> _columnsCatalogItems = new HashMap<String, TableInfo.Column>(39);
        _columnsCatalogItems.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsCatalogItems.put("item_id", new TableInfo.Column("item_id", "INTEGER", true, 0, null, 1));
        _columnsCatalogItems.put("city_id", new TableInfo.Column("city_id", "INTEGER", true, 0, null, 1));
        _columnsCatalogItems.put("delivery_type", new TableInfo.Column("delivery_type", "TEXT", true, 0, null, 1));
        _columnsCatalogItems.put("category_id", new TableInfo.Column("category_id", "INTEGER", true, 0, null, 1));
        _columnsCatalogItems.put("photo", new TableInfo.Column("photo", "TEXT", false, 0, null, 1));
        _columnsCatalogItems.put("photos", new TableInfo.Column("photos", "TEXT", false, 0, null, 1));
        _columnsCatalogItems.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
        _columnsCatalogItems.put("consist", new TableInfo.Column("consist", "TEXT", true, 0, null, 1));
        _columnsCatalogItems.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, 1));
        _columnsCatalogItems.put("isCountable", new TableInfo.Column("isCountable", "INTEGER", true, 0, null, 1));
        _columnsCatalogItems.put("countStep", new TableInfo.Column("countStep", "REAL", true, 0, null, 1));
        _columnsCatalogItems.put("price", new TableInfo.Column("price", "REAL", true, 0, null, 1));
        _columnsCatalogItems.put("pricePer", new TableInfo.Column("pricePer", "REAL", false, 0, null, 1));
        _columnsCatalogItems.put("priceBeforeDiscount", new TableInfo.Column("priceBeforeDiscount", "REAL", false, 0, null, 1));
        _columnsCatalogItems.put("maxQuantity", new TableInfo.Column("maxQuantity", "REAL", false, 0, null, 1));
        _columnsCatalogItems.put("weight", new TableInfo.Column("weight", "TEXT", true, 0, null, 1));
        _columnsCatalogItems.put("calories", new TableInfo.Column("calories", "TEXT", true, 0, null, 1));
        _columnsCatalogItems.put("calories100", new TableInfo.Column("calories100", "TEXT", true, 0, null, 1));
        _columnsCatalogItems.put("proteins", new TableInfo.Column("proteins", "TEXT", true, 0, null, 1));
        _columnsCatalogItems.put("proteins100", new TableInfo.Column("proteins100", "TEXT", true, 0, null, 1));
        _columnsCatalogItems.put("fats", new TableInfo.Column("fats", "TEXT", true, 0, null, 1));
        _columnsCatalogItems.put("fats100", new TableInfo.Column("fats100", "TEXT", true, 0, null, 1));
        _columnsCatalogItems.put("carbohydrates", new TableInfo.Column("carbohydrates", "TEXT", true, 0, null, 1));
        _columnsCatalogItems.put("carbohydrates100", new TableInfo.Column("carbohydrates100", "TEXT", true, 0, null, 1));
        _columnsCatalogItems.put("score", new TableInfo.Column("score", "REAL", true, 0, null, 1));
        _columnsCatalogItems.put("scores", new TableInfo.Column("scores", "TEXT", false, 0, null, 1));
        _columnsCatalogItems.put("scoresCount", new TableInfo.Column("scoresCount", "INTEGER", true, 0, null, 1));
        _columnsCatalogItems.put("rating", new TableInfo.Column("rating", "INTEGER", true, 0, null, 1));
        _columnsCatalogItems.put("preference", new TableInfo.Column("preference", "REAL", true, 0, null, 1));
        _columnsCatalogItems.put("sortOrder", new TableInfo.Column("sortOrder", "INTEGER", true, 0, null, 1));
        _columnsCatalogItems.put("hasModifiers", new TableInfo.Column("hasModifiers", "INTEGER", true, 0, null, 1));
        _columnsCatalogItems.put("modifierGroups", new TableInfo.Column("modifierGroups", "TEXT", false, 0, null, 1));
        _columnsCatalogItems.put("modifiers", new TableInfo.Column("modifiers", "TEXT", false, 0, null, 1));
        _columnsCatalogItems.put("tags", new TableInfo.Column("tags", "TEXT", false, 0, null, 1));
        _columnsCatalogItems.put("offerId", new TableInfo.Column("offerId", "INTEGER", false, 0, null, 1));
        _columnsCatalogItems.put("updateDate", new TableInfo.Column("updateDate", "INTEGER", true, 0, null, 1));
        _columnsCatalogItems.put("setProducts", new TableInfo.Column("setProducts", "TEXT", false, 0, null, 1));
        _columnsCatalogItems.put("selfDiscountPercent", new TableInfo.Column("selfDiscountPercent", "INTEGER", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCatalogItems = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCatalogItems = new HashSet<TableInfo.Index>(1);
        // Column order in the list matters: the index is on category_id first and item_id second,
        // each ascending, exactly as created.
        _indicesCatalogItems.add(new TableInfo.Index("index_catalog_items_category_id_item_id", true, Arrays.asList("category_id", "item_id"), Arrays.asList("ASC", "ASC")));
        final TableInfo _infoCatalogItems = new TableInfo("catalog_items", _columnsCatalogItems, _foreignKeysCatalogItems, _indicesCatalogItems);
        final TableInfo _existingCatalogItems = TableInfo.read(_db, "catalog_items");
        if (!_infoCatalogItems.equals(_existingCatalogItems)) {
          return new RoomOpenHelper.ValidationResult(false, "catalog_items(ru.obterel.android.data.db.catalog.CatalogDbModel).\n"
                  + " Expected:\n" + _infoCatalogItems + "\n"
                  + " Found:\n" + _existingCatalogItems);
        }
        // Sixteen columns with no index; nullable entries such as deliveryMap and freeDeliverySum
        // must stay in step with the cities CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsCities = new HashMap<String, TableInfo.Column>(16);
        _columnsCities.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsCities.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsCities.put("subs", new TableInfo.Column("subs", "TEXT", true, 0, null, 1));
        _columnsCities.put("strings", new TableInfo.Column("strings", "TEXT", false, 0, null, 1));
        _columnsCities.put("phonesHotline", new TableInfo.Column("phonesHotline", "TEXT", true, 0, null, 1));
        _columnsCities.put("deliveryMap", new TableInfo.Column("deliveryMap", "TEXT", false, 0, null, 1));
        _columnsCities.put("deliveryMapNight", new TableInfo.Column("deliveryMapNight", "TEXT", false, 0, null, 1));
        _columnsCities.put("minimumAmount", new TableInfo.Column("minimumAmount", "INTEGER", true, 0, null, 1));
        _columnsCities.put("workTime", new TableInfo.Column("workTime", "TEXT", true, 0, null, 1));
        _columnsCities.put("lat", new TableInfo.Column("lat", "REAL", true, 0, null, 1));
        _columnsCities.put("lng", new TableInfo.Column("lng", "REAL", true, 0, null, 1));
        _columnsCities.put("subcities", new TableInfo.Column("subcities", "TEXT", true, 0, null, 1));
        _columnsCities.put("freeDeliverySum", new TableInfo.Column("freeDeliverySum", "REAL", false, 0, null, 1));
        _columnsCities.put("hasDelivery", new TableInfo.Column("hasDelivery", "INTEGER", true, 0, null, 1));
        _columnsCities.put("currentTime", new TableInfo.Column("currentTime", "TEXT", false, 0, null, 1));
        _columnsCities.put("displayTimeZone", new TableInfo.Column("displayTimeZone", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCities = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCities = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCities = new TableInfo("cities", _columnsCities, _foreignKeysCities, _indicesCities);
        final TableInfo _existingCities = TableInfo.read(_db, "cities");
        if (!_infoCities.equals(_existingCities)) {
          return new RoomOpenHelper.ValidationResult(false, "cities(ru.obterel.android.data.db.city.CityDbModel).\n"
                  + " Expected:\n" + _infoCities + "\n"
                  + " Found:\n" + _existingCities);
        }
        // The tags table expects three non-null columns, no foreign keys and no indices.
        final HashMap<String, TableInfo.Column> _columnsTags = new HashMap<String, TableInfo.Column>(3);
        _columnsTags.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsTags.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, 1));
        _columnsTags.put("tags", new TableInfo.Column("tags", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTags = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTags = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTags = new TableInfo("tags", _columnsTags, _foreignKeysTags, _indicesTags);
        final TableInfo _existingTags = TableInfo.read(_db, "tags");
        if (!_infoTags.equals(_existingTags)) {
          return new RoomOpenHelper.ValidationResult(false, "tags(ru.obterel.android.data.db.tags.TagsDbModel).\n"
                  + " Expected:\n" + _infoTags + "\n"
                  + " Found:\n" + _existingTags);
        }
        // Reached only when all five live tables equal their expected definitions; the null
        // message is used because there is nothing to report.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "c496d0ade9c0b94157a6e3645fd7773b", "b74d2b51e0d17a37a6e081e9f908f960");
    // The open callback above is attached here, so the checks in onValidateSchema() and the table creation in createAllTables()
    // only take effect through the helper returned below.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
        .name(config.name)
        .callback(_openCallback)
        .build();
    // The factory carried in the configuration chooses the concrete SQLite helper; it opens the
    // file named by config.name, and a null name gives an in-memory database.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Empties all five tables while leaving their definitions and the room_master_table row in
  // place.
  @Override
  public void clearAllTables() {
    // Refuses to run on the main thread unless the configuration allows main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All five DELETEs share one transaction: if any statement throws, setTransactionSuccessful
      // is never reached and endTransaction rolls back every delete, leaving all tables as they
      // were.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `categories`");
      _db.execSQL("DELETE FROM `restaurants`");
      _db.execSQL("DELETE FROM `catalog_items`");
      _db.execSQL("DELETE FROM `cities`");
      _db.execSQL("DELETE FROM `tags`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs from finally, so it happens even after a failed delete; the cursor returned by the
      // checkpoint query is closed at once because only its side effect is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite rejects VACUUM inside a transaction, so it is skipped when the caller still holds
      // an outer transaction on this connection, for example when clearAllTables runs within
      // another transaction.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Arrays.asList() with no arguments yields an empty list, so no automatic migrations are
  // contributed and the spec map passed in is not read.
  @Override
  public List<Migration> getAutoMigrations(
      final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    return Arrays.asList();
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // Returned empty, so no AutoMigrationSpec instances need to be supplied when the database is
    // built.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // Maps each DAO-side class to the converter classes its implementation reports needing, so the
  // inherited setup can check that those converters were provided.
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(CategoryDao.class, CategoryDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DepartmentDao.class, DepartmentDao_Impl.getRequiredConverters());
    // This entry is keyed by CatalogMarker rather than by a DAO interface, and its value comes
    // from CatalogDao_Impl.
    _typeConvertersMap.put(CatalogMarker.class, CatalogDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CityDao.class, CityDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TagsDao.class, TagsDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // Double-checked locking: the common path returns the cached DAO without locking, and only the
  // first callers synchronize on this database to create it.
  @Override
  public CityDao cityDao() {
    if (_cityDao != null) {
      return _cityDao;
    } else {
      synchronized(this) {
        // Checked again inside the lock because another thread may have created the DAO between
        // the unsynchronized check and acquiring the lock; without this two instances could be
        // built.
        if(_cityDao == null) {
          _cityDao = new CityDao_Impl(this);
        }
        return _cityDao;
      }
    }
  }

  // Same lazy scheme as cityDao: one DepartmentDao_Impl per database instance, created under the
  // lock on first use and returned without locking afterwards.
  @Override
  public DepartmentDao departmentDao() {
    if (_departmentDao != null) {
      return _departmentDao;
    } else {
      synchronized(this) {
        if(_departmentDao == null) {
          _departmentDao = new DepartmentDao_Impl(this);
        }
        return _departmentDao;
      }
    }
  }
}
