/*
 * A Dagger factory that makes a new Connectivity on every get.
 */
package interceptor;

import dagger.internal.Factory;

public final class ConnectivityFactory implements Factory<Connectivity> {
  public static ConnectivityFactory create() {
    return new ConnectivityFactory();
  }

  @Override
  public Connectivity get() {
    return new Connectivity();
  }
}
