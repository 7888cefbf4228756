/*
 * Reports that the category DAO needs no type converters by returning an empty list of converter
 * classes.
 */
package app.reflection;

import java.util.Collections;
import java.util.List;

/**
 * Every method here is static; the class holds no state.
 */
public final class CategoryDao_Impl implements CategoryDao {
    /**
     * Returns the immutable shared empty list, so callers cannot add to it.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
