/*
 * Declares the Dagger Android injector for FileListFragment, with a nested Factory creating it.
 */
package app.di;

import co.dalvevel.izmb.ui.common.filechooser.FileListFragment;

import dagger.android.AndroidInjector;

public interface FileListFragmentSubcomponent extends AndroidInjector<FileListFragment> {
    interface Factory extends AndroidInjector.Factory<FileListFragment> {}
}
