/*
 * Implements TagsDao with no members; getRequiredConverters always returns an empty list.
 */
package ru.obterel.android.data.db.tags;

import java.util.Collections;
import java.util.List;

public final class TagsDao_Impl implements TagsDao {
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
