/*
 * Makes the app's Gson, used for the API clients.
 */
package network;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import dagger.internal.Factory;

public final class GsonFactory implements Factory<Gson> {
  public static GsonFactory create() {
    return new GsonFactory();
  }

  @Override
  public Gson get() {
    // The pattern has no time zone, so dates are read and written in the device's default zone.
    return new GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ss").create();
  }
}
