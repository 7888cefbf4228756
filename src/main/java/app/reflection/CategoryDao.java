package app.reflection;

/**
 * The key under which AppDatabase_Impl lists the category DAO's type converters.
 */
public interface CategoryDao {
}
