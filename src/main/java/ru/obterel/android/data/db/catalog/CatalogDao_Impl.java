/*
 * Needs no type converters: getRequiredConverters always returns an empty, unmodifiable list.
 */
package ru.obterel.android.data.db.catalog;

import java.util.Collections;
import java.util.List;

public final class CatalogDao_Impl implements CatalogMarker {
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
