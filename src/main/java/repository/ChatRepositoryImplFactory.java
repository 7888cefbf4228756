package repository;

import app.cart.repository.ChatRepository;
import dagger.internal.Factory;
import domain.ChatRepositoryContract;
import javax.inject.Provider;
import mapping.ChatMapper;
import ru.obterel.android.data.cache.AppCache;

/** The chat (repository.ChatRepositoryImpl is app.cart.repository.ChatRepository). */
public final class ChatRepositoryImplFactory implements Factory<ChatRepository> {
  private final Provider<ChatRepositoryContract> chatRemoteSourceProvider;
  private final Provider<ChatMapper> sessionMapperProvider;
  private final Provider<AppCache> appCacheProvider;

  public ChatRepositoryImplFactory(Provider<ChatRepositoryContract> chatRemoteSourceProvider,
      Provider<ChatMapper> sessionMapperProvider, Provider<AppCache> appCacheProvider) {
    this.chatRemoteSourceProvider = chatRemoteSourceProvider;
    this.sessionMapperProvider = sessionMapperProvider;
    this.appCacheProvider = appCacheProvider;
  }

  public static ChatRepositoryImplFactory create(Provider<ChatRepositoryContract> chatRemoteSourceProvider,
      Provider<ChatMapper> sessionMapperProvider, Provider<AppCache> appCacheProvider) {
    return new ChatRepositoryImplFactory(chatRemoteSourceProvider, sessionMapperProvider, appCacheProvider);
  }

  @Override
  public ChatRepository get() {
    return new ChatRepository(chatRemoteSourceProvider.get(), sessionMapperProvider.get(), appCacheProvider.get());
  }
}
