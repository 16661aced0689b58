/*
 * Marker interface: AppInjector injects a fragment only when it implements this.
 */
package app.di;

public interface InjectableFragment {
}
