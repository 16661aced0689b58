/*
 * Dagger Android injector for ChequeSheetsActivity, together with its nested factory interface.
 */
package app.di;

import co.dalvevel.izmb.ui.cheque.sheets.ChequeSheetsActivity;
import dagger.android.AndroidInjector;

public interface ChequeSheetsActivityInjector extends AndroidInjector<ChequeSheetsActivity> {

    interface ChequeSheetsActivityBuilder extends AndroidInjector.Factory<ChequeSheetsActivity> {
    }
}
