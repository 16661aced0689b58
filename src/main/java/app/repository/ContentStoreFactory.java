package app.repository;

import dagger.internal.Factory;

import android.content.ContentResolver;

import javax.inject.Provider;

/**
 * Builds a new ContentResolverHolder around the provided ContentResolver on every get().
 */
public final class ContentStoreFactory implements Factory<ContentResolverHolder> {
  private final Provider<ContentResolver> contentResolverProvider;

  public ContentStoreFactory(Provider<ContentResolver> contentResolverProvider) {
    this.contentResolverProvider = contentResolverProvider;
  }

  public static ContentStoreFactory create(Provider<ContentResolver> contentResolverProvider) {
    return new ContentStoreFactory(contentResolverProvider);
  }

  @Override
  public ContentResolverHolder get() {
    return new ContentResolverHolder(contentResolverProvider.get());
  }
}
