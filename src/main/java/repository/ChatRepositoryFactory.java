/*
 * Builds the ChatRepository that the graph hands out from the chat's remote calls, its mapper and
 * the app cache; each get() makes a new one from the providers' current values.
 */
package repository;

import app.cart.repository.ChatRepository;
import dagger.internal.Factory;
import javax.inject.Provider;
import mapping.ChatMapper;
import ru.obterel.android.data.cache.AppCache;

/** The chat: the graph's app.cart.repository.ChatRepository, over the chat's backend calls (app.chat.ChatRepository). */
public final class ChatRepositoryFactory implements Factory<ChatRepository> {
  /**
   * Written with its full package because the simple name ChatRepository is taken by the imported
   * type this factory returns; the two are different classes.
   */
  private final Provider<app.chat.ChatRepository> chatRemoteSourceProvider;
  private final Provider<ChatMapper> chatMapperProvider;
  private final Provider<AppCache> appCacheProvider;

  public ChatRepositoryFactory(Provider<app.chat.ChatRepository> chatRemoteSourceProvider,
      Provider<ChatMapper> chatMapperProvider, Provider<AppCache> appCacheProvider) {
    this.chatRemoteSourceProvider = chatRemoteSourceProvider;
    this.chatMapperProvider = chatMapperProvider;
    this.appCacheProvider = appCacheProvider;
  }

  public static ChatRepositoryFactory create(Provider<app.chat.ChatRepository> chatRemoteSourceProvider,
      Provider<ChatMapper> chatMapperProvider, Provider<AppCache> appCacheProvider) {
    return new ChatRepositoryFactory(chatRemoteSourceProvider, chatMapperProvider, appCacheProvider);
  }

  @Override
  public ChatRepository get() {
    // No instance is kept between calls.
    return new ChatRepository(chatRemoteSourceProvider.get(), chatMapperProvider.get(), appCacheProvider.get());
  }
}
