/*
 * Creates a ConfigApi outside dependency injection, reading the base URL from SettingsStore on
 * every call.
 */
package network;

import api.ApiClient;
import okhttp3.OkHttpClient;
import ru.obterel.android.App;
import settings.SettingsStore;

/** The configuration API of the backend whose address the settings hold. */
public final class ConfigApiProvider {
  /**
   * Only the static method is used; there are no instances.
   */
  private ConfigApiProvider() {
  }

  public static ConfigApi provide() {
    String baseUrl = new SettingsStore(App.Companion.getInstance()).getBaseUrl();
    // A bare OkHttpClient: these requests carry none of the headers HttpClientFactory adds.
    return new ApiClient(baseUrl, new OkHttpClient(), GsonFactory.create().get()).create(ConfigApi.class);
  }
}
