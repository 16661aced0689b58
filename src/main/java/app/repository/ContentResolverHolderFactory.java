/*
 * Dagger factory for ContentResolverHolder. create() and the constructor each keep one
 * ContentResolver provider, and get() reads it again on every call. Whether callers share a
 * resolver therefore depends only on that provider.
 */
package app.repository;

import dagger.internal.Factory;

import android.content.ContentResolver;

import javax.inject.Provider;

/**
 * Builds a new ContentResolverHolder around the provided ContentResolver on every get().
 */
public final class ContentResolverHolderFactory implements Factory<ContentResolverHolder> {
  private final Provider<ContentResolver> contentResolverProvider;

  public ContentResolverHolderFactory(Provider<ContentResolver> contentResolverProvider) {
    this.contentResolverProvider = contentResolverProvider;
  }

  public static ContentResolverHolderFactory create(Provider<ContentResolver> contentResolverProvider) {
    return new ContentResolverHolderFactory(contentResolverProvider);
  }

  @Override
  public ContentResolverHolder get() {
    return new ContentResolverHolder(contentResolverProvider.get());
  }
}
