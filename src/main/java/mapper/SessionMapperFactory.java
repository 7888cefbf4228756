package mapper;

import dagger.internal.Factory;
import mapping.ChatMapper;

/** The chat's mapper (mapper.SessionMapper is mapping.ChatMapper). */
public final class SessionMapperFactory implements Factory<ChatMapper> {
  public static SessionMapperFactory create() {
    return new SessionMapperFactory();
  }

  @Override
  public ChatMapper get() {
    return new ChatMapper();
  }
}
