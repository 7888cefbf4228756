package mapper;

import dagger.internal.Factory;

public final class ContactMapperFactory implements Factory<ContactMapper> {

  public static ContactMapperFactory create() {
    return new ContactMapperFactory();
  }

  @Override
  public ContactMapper get() {
    return new ContactMapper();
  }
}
