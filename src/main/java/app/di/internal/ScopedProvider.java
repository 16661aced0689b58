/*
 * A Provider subtype that declares no methods of its own.
 */
package app.di.internal;

import javax.inject.Provider;

public interface ScopedProvider<T> extends Provider<T> {}
