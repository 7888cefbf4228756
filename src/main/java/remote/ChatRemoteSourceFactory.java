/*
 * Hands out ChatRepository instances rather than a remote source class: each get() takes the
 * ApiClient from its provider at that moment and has it create the ChatService implementation that
 * the new repository calls.
 */
package remote;

import api.ApiClient;
import app.chat.ChatRepository;
import dagger.internal.Factory;
import javax.inject.Provider;
import ru.obterel.android.network.service.ChatService;

/** The chat's remote source: app.chat.ChatRepository, the chat's backend calls. */
public final class ChatRemoteSourceFactory implements Factory<ChatRepository> {
  private final Provider<ApiClient> apiClientProvider;

  public ChatRemoteSourceFactory(Provider<ApiClient> apiClientProvider) {
    this.apiClientProvider = apiClientProvider;
  }

  public static ChatRemoteSourceFactory create(Provider<ApiClient> apiClientProvider) {
    return new ChatRemoteSourceFactory(apiClientProvider);
  }

  @Override
  public ChatRepository get() {
    return new ChatRepository(apiClientProvider.get().create(ChatService.class));
  }
}
