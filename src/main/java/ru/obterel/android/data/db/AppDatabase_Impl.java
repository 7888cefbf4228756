package ru.obterel.android.data.db;

import V.p_2;
import V.x_2;

import a0.g_2;
import a0.h_2;

import app.reflection.CategoryDao;
import category.CategoryDao_Impl;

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

@SuppressWarnings({"deprecation", "unchecked"})
public final class AppDatabase_Impl extends AppDatabase {
  private volatile CityDao _cityDao;

  private volatile DepartmentDao _departmentDao;

  @Override
  protected p_2 g() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Both maps are empty: no shadow tables or views. The five names listed here are exactly the
    // tables created in a().
    return new p_2(this, _shadowTablesMap, _viewTables, "categories", "restaurants", "catalog_items", "cities", "tags");
  }

  @Override
  protected h_2 h(final V.f_2 config) {
    final x_2 _openCallback = new x_2(config, new x_2.b_2(12) {
      @Override
      public void a(final g_2 _db) {
        // Every CREATE uses IF NOT EXISTS, so running this on a database that already has a table
        // leaves that table and its rows untouched instead of failing.
        _db.y("CREATE TABLE IF NOT EXISTS `categories` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `categoryId` INTEGER NOT NULL, `cityId` INTEGER NOT NULL, `deliveryType` TEXT NOT NULL, `parentId` INTEGER NOT NULL, `title` TEXT NOT NULL, `photo` TEXT, `description` TEXT, `isSortOrderAsRating` INTEGER NOT NULL)");
        // Unique, so two categories rows can never share a categoryId, even though id is the
        // autoincrement key.
        _db.y("CREATE UNIQUE INDEX IF NOT EXISTS `index_categories_categoryId` ON `categories` (`categoryId`)");
        _db.y("CREATE TABLE IF NOT EXISTS `restaurants` (`id` INTEGER NOT NULL, `lat` REAL NOT NULL, `lng` REAL NOT NULL, `address` TEXT NOT NULL, `name` TEXT NOT NULL, `isSelfDelivery` INTEGER NOT NULL, `isSelfDeliveryAuto` INTEGER NOT NULL, `isRestaurant` INTEGER NOT NULL, `selfDeliveryDiscount` INTEGER NOT NULL, `restaurantDiscount` INTEGER NOT NULL, `workTime` TEXT, `workTimeRaw` TEXT, `cityId` INTEGER NOT NULL, `isMini` INTEGER NOT NULL, `isFullDay` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.y("CREATE TABLE IF NOT EXISTS `catalog_items` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `item_id` INTEGER NOT NULL, `city_id` INTEGER NOT NULL, `delivery_type` TEXT NOT NULL, `category_id` INTEGER NOT NULL, `photo` TEXT, `photos` TEXT, `title` TEXT NOT NULL, `consist` TEXT NOT NULL, `description` TEXT NOT NULL, `isCountable` INTEGER NOT NULL, `countStep` REAL NOT NULL, `price` REAL NOT NULL, `pricePer` REAL, `priceBeforeDiscount` REAL, `maxQuantity` REAL, `weight` TEXT NOT NULL, `calories` TEXT NOT NULL, `calories100` TEXT NOT NULL, `proteins` TEXT NOT NULL, `proteins100` TEXT NOT NULL, `fats` TEXT NOT NULL, `fats100` TEXT NOT NULL, `carbohydrates` TEXT NOT NULL, `carbohydrates100` TEXT NOT NULL, `score` REAL NOT NULL, `scores` TEXT, `scoresCount` INTEGER NOT NULL, `rating` INTEGER NOT NULL, `preference` REAL NOT NULL, `sortOrder` INTEGER NOT NULL, `hasModifiers` INTEGER NOT NULL, `modifierGroups` TEXT, `modifiers` TEXT, `tags` TEXT, `offerId` INTEGER, `updateDate` INTEGER NOT NULL, `setProducts` TEXT, `selfDiscountPercent` INTEGER)");
        // Unique on the pair, so one item_id may appear under several category_id values but only
        // once per category. A second row with the same pair breaks the constraint.
        _db.y("CREATE UNIQUE INDEX IF NOT EXISTS `index_catalog_items_category_id_item_id` ON `catalog_items` (`category_id`, `item_id`)");
        _db.y("CREATE TABLE IF NOT EXISTS `cities` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `subs` TEXT NOT NULL, `strings` TEXT, `phonesHotline` TEXT NOT NULL, `deliveryMap` TEXT, `deliveryMapNight` TEXT, `minimumAmount` INTEGER NOT NULL, `workTime` TEXT NOT NULL, `lat` REAL NOT NULL, `lng` REAL NOT NULL, `subcities` TEXT NOT NULL, `freeDeliverySum` REAL, `hasDelivery` INTEGER NOT NULL, `currentTime` TEXT, `displayTimeZone` TEXT, PRIMARY KEY(`id`))");
        _db.y("CREATE TABLE IF NOT EXISTS `tags` (`id` INTEGER NOT NULL, `date` INTEGER NOT NULL, `tags` TEXT NOT NULL, PRIMARY KEY(`id`))");
        _db.y("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The hash in this row is the same literal passed as the first string after the callback
        // below. If the CREATE statements change, both must change together, because this row is
        // rewritten on every create and INSERT OR REPLACE keeps only the single row with id 42.
        _db.y("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c496d0ade9c0b94157a6e3645fd7773b')");
      }

      @Override
      public void b(final g_2 _db) {
        // Drops all five tables and then gives each entry of h the same handle through b. If h is
        // null, only the drops happen.
        _db.y("DROP TABLE IF EXISTS `categories`");
        _db.y("DROP TABLE IF EXISTS `restaurants`");
        _db.y("DROP TABLE IF EXISTS `catalog_items`");
        _db.y("DROP TABLE IF EXISTS `cities`");
        _db.y("DROP TABLE IF EXISTS `tags`");
        if (AppDatabase_Impl.this.h != null) {
          final int _size = AppDatabase_Impl.this.h.size();
          for (int _i = 0; _i < _size; _i++) {
            AppDatabase_Impl.this.h.get(_i).b(_db);
          }
        }
      }

      @Override
      public void c(final g_2 _db) {
        // Gives each entry of h the handle through a. Nothing runs when h is null.
        if (AppDatabase_Impl.this.h != null) {
          final int _size = AppDatabase_Impl.this.h.size();
          for (int _i = 0; _i < _size; _i++) {
            AppDatabase_Impl.this.h.get(_i).a(_db);
          }
        }
      }

      @Override
      public void d(final g_2 _db) {
        // The handle is stored in a before u(_db) and the callbacks in h run.
        AppDatabase_Impl.this.a = _db;
        AppDatabase_Impl.this.u(_db);
        if (AppDatabase_Impl.this.h != null) {
          final int _size = AppDatabase_Impl.this.h.size();
          for (int _i = 0; _i < _size; _i++) {
            AppDatabase_Impl.this.h.get(_i).c(_db);
          }
        }
      }

      // Intentionally does nothing with the handle.
      @Override
      public void e(final g_2 _db) {
      }

      @Override
      public void f(final g_2 _db) {
        X.b_2.a(_db);
      }

      // Builds the expected shape of each table and compares it with what is read back from _db,
      // in the order categories, restaurants, catalog_items, cities, tags. The first mismatch
      // returns false with a message giving the table, its model class, and the expected and found
      // shapes, so later tables are not checked. The result is true with a null message only if
      // all five match.
      @Override
      public x_2.c_2 g(final g_2 _db) {
        // Initial capacity 9 matches the nine columns of categories. The other tables use 15, 39,
        // 16 and 3 in the same way.
        final HashMap<String, X.d_2.a_2> _columnsCategories = new HashMap<String, X.d_2.a_2>(9);
        // Each column entry holds name, type, a flag that is true exactly for the NOT NULL
        // columns, and a number that is 1 only for the primary key column. For example, photo is
        // nullable and gets false, while id is the primary key and gets 1. These must agree with
        // the CREATE statements in a(), or a freshly created database fails this check.
        _columnsCategories.put("id", new X.d_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsCategories.put("categoryId", new X.d_2.a_2("categoryId", "INTEGER", true, 0, null, 1));
        _columnsCategories.put("cityId", new X.d_2.a_2("cityId", "INTEGER", true, 0, null, 1));
        _columnsCategories.put("deliveryType", new X.d_2.a_2("deliveryType", "TEXT", true, 0, null, 1));
        _columnsCategories.put("parentId", new X.d_2.a_2("parentId", "INTEGER", true, 0, null, 1));
        _columnsCategories.put("title", new X.d_2.a_2("title", "TEXT", true, 0, null, 1));
        _columnsCategories.put("photo", new X.d_2.a_2("photo", "TEXT", false, 0, null, 1));
        _columnsCategories.put("description", new X.d_2.a_2("description", "TEXT", false, 0, null, 1));
        _columnsCategories.put("isSortOrderAsRating", new X.d_2.a_2("isSortOrderAsRating", "INTEGER", true, 0, null, 1));
        // The CREATE statements declare no foreign keys, so an empty set is what must be found.
        final HashSet<X.d_2.c_2> _foreignKeysCategories = new HashSet<X.d_2.c_2>(0);
        final HashSet<X.d_2.e_2> _indicesCategories = new HashSet<X.d_2.e_2>(1);
        // The name, uniqueness, column list and ASC order must match the index created in a() one
        // for one.
        _indicesCategories.add(new X.d_2.e_2("index_categories_categoryId", true, Arrays.asList("categoryId"), Arrays.asList("ASC")));
        final X.d_2 _infoCategories = new X.d_2("categories", _columnsCategories, _foreignKeysCategories, _indicesCategories);
        final X.d_2 _existingCategories = X.d_2.a(_db, "categories");
        if (!_infoCategories.equals(_existingCategories)) {
          return new x_2.c_2(false, "categories(ru.obterel.android.data.db.category.CategoryDbModel).\n"
                  + " Expected:\n" + _infoCategories + "\n"
                  + " Found:\n" + _existingCategories);
        }
        final HashMap<String, X.d_2.a_2> _columnsRestaurants = new HashMap<String, X.d_2.a_2>(15);
        _columnsRestaurants.put("id", new X.d_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsRestaurants.put("lat", new X.d_2.a_2("lat", "REAL", true, 0, null, 1));
        _columnsRestaurants.put("lng", new X.d_2.a_2("lng", "REAL", true, 0, null, 1));
        _columnsRestaurants.put("address", new X.d_2.a_2("address", "TEXT", true, 0, null, 1));
        _columnsRestaurants.put("name", new X.d_2.a_2("name", "TEXT", true, 0, null, 1));
        _columnsRestaurants.put("isSelfDelivery", new X.d_2.a_2("isSelfDelivery", "INTEGER", true, 0, null, 1));
        _columnsRestaurants.put("isSelfDeliveryAuto", new X.d_2.a_2("isSelfDeliveryAuto", "INTEGER", true, 0, null, 1));
        _columnsRestaurants.put("isRestaurant", new X.d_2.a_2("isRestaurant", "INTEGER", true, 0, null, 1));
        _columnsRestaurants.put("selfDeliveryDiscount", new X.d_2.a_2("selfDeliveryDiscount", "INTEGER", true, 0, null, 1));
        _columnsRestaurants.put("restaurantDiscount", new X.d_2.a_2("restaurantDiscount", "INTEGER", true, 0, null, 1));
        _columnsRestaurants.put("workTime", new X.d_2.a_2("workTime", "TEXT", false, 0, null, 1));
        _columnsRestaurants.put("workTimeRaw", new X.d_2.a_2("workTimeRaw", "TEXT", false, 0, null, 1));
        _columnsRestaurants.put("cityId", new X.d_2.a_2("cityId", "INTEGER", true, 0, null, 1));
        _columnsRestaurants.put("isMini", new X.d_2.a_2("isMini", "INTEGER", true, 0, null, 1));
        _columnsRestaurants.put("isFullDay", new X.d_2.a_2("isFullDay", "INTEGER", true, 0, null, 1));
        final HashSet<X.d_2.c_2> _foreignKeysRestaurants = new HashSet<X.d_2.c_2>(0);
        // restaurants, cities and tags create no index, so the expected index sets stay empty. Any
        // index added to them in the database would cause a mismatch.
        final HashSet<X.d_2.e_2> _indicesRestaurants = new HashSet<X.d_2.e_2>(0);
        final X.d_2 _infoRestaurants = new X.d_2("restaurants", _columnsRestaurants, _foreignKeysRestaurants, _indicesRestaurants);
        final X.d_2 _existingRestaurants = X.d_2.a(_db, "restaurants");
        if (!_infoRestaurants.equals(_existingRestaurants)) {
          return new x_2.c_2(false, "restaurants(ru.obterel.android.data.db.department.DepartmentDbModel).\n"
                  + " Expected:\n" + _infoRestaurants + "\n"
                  + " Found:\n" + _existingRestaurants);
        }
        final HashMap<String, X.d_2.a_2> _columnsCatalogItems = new HashMap<String, X.d_2.a_2>(39);
        _columnsCatalogItems.put("id", new X.d_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsCatalogItems.put("item_id", new X.d_2.a_2("item_id", "INTEGER", true, 0, null, 1));
        _columnsCatalogItems.put("city_id", new X.d_2.a_2("city_id", "INTEGER", true, 0, null, 1));
        _columnsCatalogItems.put("delivery_type", new X.d_2.a_2("delivery_type", "TEXT", true, 0, null, 1));
        _columnsCatalogItems.put("category_id", new X.d_2.a_2("category_id", "INTEGER", true, 0, null, 1));
        _columnsCatalogItems.put("photo", new X.d_2.a_2("photo", "TEXT", false, 0, null, 1));
        _columnsCatalogItems.put("photos", new X.d_2.a_2("photos", "TEXT", false, 0, null, 1));
        _columnsCatalogItems.put("title", new X.d_2.a_2("title", "TEXT", true, 0, null, 1));
        _columnsCatalogItems.put("consist", new X.d_2.a_2("consist", "TEXT", true, 0, null, 1));
        _columnsCatalogItems.put("description", new X.d_2.a_2("description", "TEXT", true, 0, null, 1));
        _columnsCatalogItems.put("isCountable", new X.d_2.a_2("isCountable", "INTEGER", true, 0, null, 1));
        _columnsCatalogItems.put("countStep", new X.d_2.a_2("countStep", "REAL", true, 0, null, 1));
        _columnsCatalogItems.put("price", new X.d_2.a_2("price", "REAL", true, 0, null, 1));
        _columnsCatalogItems.put("pricePer", new X.d_2.a_2("pricePer", "REAL", false, 0, null, 1));
        _columnsCatalogItems.put("priceBeforeDiscount", new X.d_2.a_2("priceBeforeDiscount", "REAL", false, 0, null, 1));
        _columnsCatalogItems.put("maxQuantity", new X.d_2.a_2("maxQuantity", "REAL", false, 0, null, 1));
        _columnsCatalogItems.put("weight", new X.d_2.a_2("weight", "TEXT", true, 0, null, 1));
        _columnsCatalogItems.put("calories", new X.d_2.a_2("calories", "TEXT", true, 0, null, 1));
        _columnsCatalogItems.put("calories100", new X.d_2.a_2("calories100", "TEXT", true, 0, null, 1));
        _columnsCatalogItems.put("proteins", new X.d_2.a_2("proteins", "TEXT", true, 0, null, 1));
        _columnsCatalogItems.put("proteins100", new X.d_2.a_2("proteins100", "TEXT", true, 0, null, 1));
        _columnsCatalogItems.put("fats", new X.d_2.a_2("fats", "TEXT", true, 0, null, 1));
        _columnsCatalogItems.put("fats100", new X.d_2.a_2("fats100", "TEXT", true, 0, null, 1));
        _columnsCatalogItems.put("carbohydrates", new X.d_2.a_2("carbohydrates", "TEXT", true, 0, null, 1));
        _columnsCatalogItems.put("carbohydrates100", new X.d_2.a_2("carbohydrates100", "TEXT", true, 0, null, 1));
        _columnsCatalogItems.put("score", new X.d_2.a_2("score", "REAL", true, 0, null, 1));
        _columnsCatalogItems.put("scores", new X.d_2.a_2("scores", "TEXT", false, 0, null, 1));
        _columnsCatalogItems.put("scoresCount", new X.d_2.a_2("scoresCount", "INTEGER", true, 0, null, 1));
        _columnsCatalogItems.put("rating", new X.d_2.a_2("rating", "INTEGER", true, 0, null, 1));
        _columnsCatalogItems.put("preference", new X.d_2.a_2("preference", "REAL", true, 0, null, 1));
        _columnsCatalogItems.put("sortOrder", new X.d_2.a_2("sortOrder", "INTEGER", true, 0, null, 1));
        _columnsCatalogItems.put("hasModifiers", new X.d_2.a_2("hasModifiers", "INTEGER", true, 0, null, 1));
        _columnsCatalogItems.put("modifierGroups", new X.d_2.a_2("modifierGroups", "TEXT", false, 0, null, 1));
        _columnsCatalogItems.put("modifiers", new X.d_2.a_2("modifiers", "TEXT", false, 0, null, 1));
        _columnsCatalogItems.put("tags", new X.d_2.a_2("tags", "TEXT", false, 0, null, 1));
        _columnsCatalogItems.put("offerId", new X.d_2.a_2("offerId", "INTEGER", false, 0, null, 1));
        _columnsCatalogItems.put("updateDate", new X.d_2.a_2("updateDate", "INTEGER", true, 0, null, 1));
        _columnsCatalogItems.put("setProducts", new X.d_2.a_2("setProducts", "TEXT", false, 0, null, 1));
        _columnsCatalogItems.put("selfDiscountPercent", new X.d_2.a_2("selfDiscountPercent", "INTEGER", false, 0, null, 1));
        final HashSet<X.d_2.c_2> _foreignKeysCatalogItems = new HashSet<X.d_2.c_2>(0);
        final HashSet<X.d_2.e_2> _indicesCatalogItems = new HashSet<X.d_2.e_2>(1);
        // Two columns give two sort orders, matching the pair in the unique index.
        _indicesCatalogItems.add(new X.d_2.e_2("index_catalog_items_category_id_item_id", true, Arrays.asList("category_id", "item_id"), Arrays.asList("ASC", "ASC")));
        final X.d_2 _infoCatalogItems = new X.d_2("catalog_items", _columnsCatalogItems, _foreignKeysCatalogItems, _indicesCatalogItems);
        final X.d_2 _existingCatalogItems = X.d_2.a(_db, "catalog_items");
        if (!_infoCatalogItems.equals(_existingCatalogItems)) {
          return new x_2.c_2(false, "catalog_items(ru.obterel.android.data.db.catalog.CatalogDbModel).\n"
                  + " Expected:\n" + _infoCatalogItems + "\n"
                  + " Found:\n" + _existingCatalogItems);
        }
        final HashMap<String, X.d_2.a_2> _columnsCities = new HashMap<String, X.d_2.a_2>(16);
        _columnsCities.put("id", new X.d_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsCities.put("name", new X.d_2.a_2("name", "TEXT", true, 0, null, 1));
        _columnsCities.put("subs", new X.d_2.a_2("subs", "TEXT", true, 0, null, 1));
        _columnsCities.put("strings", new X.d_2.a_2("strings", "TEXT", false, 0, null, 1));
        _columnsCities.put("phonesHotline", new X.d_2.a_2("phonesHotline", "TEXT", true, 0, null, 1));
        _columnsCities.put("deliveryMap", new X.d_2.a_2("deliveryMap", "TEXT", false, 0, null, 1));
        _columnsCities.put("deliveryMapNight", new X.d_2.a_2("deliveryMapNight", "TEXT", false, 0, null, 1));
        _columnsCities.put("minimumAmount", new X.d_2.a_2("minimumAmount", "INTEGER", true, 0, null, 1));
        _columnsCities.put("workTime", new X.d_2.a_2("workTime", "TEXT", true, 0, null, 1));
        _columnsCities.put("lat", new X.d_2.a_2("lat", "REAL", true, 0, null, 1));
        _columnsCities.put("lng", new X.d_2.a_2("lng", "REAL", true, 0, null, 1));
        _columnsCities.put("subcities", new X.d_2.a_2("subcities", "TEXT", true, 0, null, 1));
        _columnsCities.put("freeDeliverySum", new X.d_2.a_2("freeDeliverySum", "REAL", false, 0, null, 1));
        _columnsCities.put("hasDelivery", new X.d_2.a_2("hasDelivery", "INTEGER", true, 0, null, 1));
        _columnsCities.put("currentTime", new X.d_2.a_2("currentTime", "TEXT", false, 0, null, 1));
        _columnsCities.put("displayTimeZone", new X.d_2.a_2("displayTimeZone", "TEXT", false, 0, null, 1));
        final HashSet<X.d_2.c_2> _foreignKeysCities = new HashSet<X.d_2.c_2>(0);
        final HashSet<X.d_2.e_2> _indicesCities = new HashSet<X.d_2.e_2>(0);
        final X.d_2 _infoCities = new X.d_2("cities", _columnsCities, _foreignKeysCities, _indicesCities);
        final X.d_2 _existingCities = X.d_2.a(_db, "cities");
        if (!_infoCities.equals(_existingCities)) {
          return new x_2.c_2(false, "cities(ru.obterel.android.data.db.city.CityDbModel).\n"
                  + " Expected:\n" + _infoCities + "\n"
                  + " Found:\n" + _existingCities);
        }
        final HashMap<String, X.d_2.a_2> _columnsTags = new HashMap<String, X.d_2.a_2>(3);
        _columnsTags.put("id", new X.d_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsTags.put("date", new X.d_2.a_2("date", "INTEGER", true, 0, null, 1));
        _columnsTags.put("tags", new X.d_2.a_2("tags", "TEXT", true, 0, null, 1));
        final HashSet<X.d_2.c_2> _foreignKeysTags = new HashSet<X.d_2.c_2>(0);
        final HashSet<X.d_2.e_2> _indicesTags = new HashSet<X.d_2.e_2>(0);
        final X.d_2 _infoTags = new X.d_2("tags", _columnsTags, _foreignKeysTags, _indicesTags);
        final X.d_2 _existingTags = X.d_2.a(_db, "tags");
        if (!_infoTags.equals(_existingTags)) {
          return new x_2.c_2(false, "tags(ru.obterel.android.data.db.tags.TagsDbModel).\n"
                  + " Expected:\n" + _infoTags + "\n"
                  + " Found:\n" + _existingTags);
        }
        return new x_2.c_2(true, null);
      }
    }, "c496d0ade9c0b94157a6e3645fd7773b", "b74d2b51e0d17a37a6e081e9f908f960");
    // The open callback above is attached here, so the checks in g() and the table creation in a()
    // only take effect through the helper returned below.
    final h_2.b_2 _sqliteConfig = h_2.b_2.a(config.a)
        .d(config.b)
        .c(_openCallback)
        .b();
    final h_2 _helper = config.c.a(_sqliteConfig);
    return _helper;
  }

  @Override
  public List<W.b_2> j(
      final Map<Class<? extends W.a_2>, W.a_2> autoMigrationSpecsMap) {
    // Always an empty list. The map argument is not read.
    return Arrays.asList();
  }

  @Override
  public Set<Class<? extends W.a_2>> o() {
    // A new empty set on every call, so callers may change it without affecting later calls.
    final HashSet<Class<? extends W.a_2>> _autoMigrationSpecsSet = new HashSet<Class<? extends W.a_2>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> p() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Keys are the DAO types. Catalog is keyed by CatalogMarker, while the other four use their
    // Dao interfaces. This class declares accessors only for CityDao and DepartmentDao, and the
    // other three appear only in this map.
    _typeConvertersMap.put(CategoryDao.class, CategoryDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DepartmentDao.class, DepartmentDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CatalogMarker.class, CatalogDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CityDao.class, CityDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TagsDao.class, TagsDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public CityDao cityDao() {
    // Double-checked creation. The unlocked read of the volatile field is the fast path. The
    // second null test under the lock ensures that two racing threads still build only one
    // CityDao_Impl. Without volatile, a thread could see the reference before the object is fully
    // built.
    if (_cityDao != null) {
      return _cityDao;
    } else {
      synchronized(this) {
        if(_cityDao == null) {
          _cityDao = new CityDao_Impl(this);
        }
        return _cityDao;
      }
    }
  }

  @Override
  public DepartmentDao departmentDao() {
    // Same pattern as cityDao. Both accessors lock on this, so creating one DAO briefly blocks the
    // first creation of the other.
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
