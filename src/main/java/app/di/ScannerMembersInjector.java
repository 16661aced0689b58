/*
 * Declares member injection of ScannerActivity through Dagger Android, with a nested Factory that
 * creates the injector.
 */
package app.di;

import dagger.android.AndroidInjector;
import co.dalvevel.izmb.ui.scanner.ScannerActivity;

public abstract interface ScannerMembersInjector extends AndroidInjector<ScannerActivity> {

    interface Factory extends AndroidInjector.Factory<ScannerActivity> {
    }
}
