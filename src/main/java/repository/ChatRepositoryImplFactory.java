package repository;

import app.cart.repository.ChatRepository;
import dagger.internal.Factory;
import javax.inject.Provider;
import mapping.ChatMapper;
import ru.obterel.android.data.cache.AppCache;

/** The chat (repository.ChatRepositoryImpl is app.cart.repository.ChatRepository). */
public final class ChatRepositoryImplFactory implements Factory<ChatRepository> {
  private final Provider<app.chat.ChatRepository> chatRemoteSourceProvider;
  private final Provider<ChatMapper> chatMapperProvider;
  private final Provider<AppCache> appCacheProvider;

  public ChatRepositoryImplFactory(Provider<app.chat.ChatRepository> chatRemoteSourceProvider,
      Provider<ChatMapper> chatMapperProvider, Provider<AppCache> appCacheProvider) {
    this.chatRemoteSourceProvider = chatRemoteSourceProvider;
    this.chatMapperProvider = chatMapperProvider;
    this.appCacheProvider = appCacheProvider;
  }

  public static ChatRepositoryImplFactory create(Provider<app.chat.ChatRepository> chatRemoteSourceProvider,
      Provider<ChatMapper> chatMapperProvider, Provider<AppCache> appCacheProvider) {
    return new ChatRepositoryImplFactory(chatRemoteSourceProvider, chatMapperProvider, appCacheProvider);
  }

  @Override
  public ChatRepository get() {
    return new ChatRepository(chatRemoteSourceProvider.get(), chatMapperProvider.get(), appCacheProvider.get());
  }
}
