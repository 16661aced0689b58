/*
 * Declares the Dagger Android injector for FileChooserActivity, with a nested Factory to create
 * it.
 */
package app.di;

import co.dalvevel.izmb.ui.common.filechooser.FileChooserActivity;

import dagger.android.AndroidInjector;

public interface FileChooserActivitySubcomponent extends AndroidInjector<FileChooserActivity> {
    interface Factory extends AndroidInjector.Factory<FileChooserActivity> {}
}
