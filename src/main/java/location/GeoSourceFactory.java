/*
 * Dagger factory that builds a new GeoSource on every get, using the Context its provider returns
 * at that call; create only wraps the constructor.
 */
package location;

import android.content.Context;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class GeoSourceFactory implements Factory<GeoSource> {
  private final Provider<Context> contextProvider;

  public GeoSourceFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static GeoSourceFactory create(Provider<Context> contextProvider) {
    return new GeoSourceFactory(contextProvider);
  }

  @Override
  public GeoSource get() {
    return new GeoSource(contextProvider.get());
  }
}
