/*
 * Dagger factory that makes a new, empty CatalogState on each get.
 */
package catalog;

import dagger.internal.Factory;

public final class CatalogStateFactory implements Factory<CatalogState> {
  public static CatalogStateFactory create() {
    return new CatalogStateFactory();
  }

  @Override
  public CatalogState get() {
    return new CatalogState();
  }
}
