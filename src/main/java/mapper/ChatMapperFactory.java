/*
 * Dagger factory whose create and get each build a new ChatMapper, which needs no dependencies.
 */
package mapper;

import dagger.internal.Factory;
import mapping.ChatMapper;

/** The chat's mapper. */
public final class ChatMapperFactory implements Factory<ChatMapper> {
  public static ChatMapperFactory create() {
    return new ChatMapperFactory();
  }

  @Override
  public ChatMapper get() {
    return new ChatMapper();
  }
}
