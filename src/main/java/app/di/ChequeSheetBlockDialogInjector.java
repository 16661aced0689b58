/*
 * Dagger Android injector for ChequeSheetBlockDialog, with a nested factory interface that creates
 * it.
 */
package app.di;

import co.dalvevel.izmb.ui.cheque.sheets.ChequeSheetBlockDialog;
import dagger.android.AndroidInjector;

public interface ChequeSheetBlockDialogInjector extends AndroidInjector<ChequeSheetBlockDialog> {

    interface ChequeSheetBlockDialogBuilder extends AndroidInjector.Factory<ChequeSheetBlockDialog> {
    }
}
