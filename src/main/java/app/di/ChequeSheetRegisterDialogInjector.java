/*
 * Declares the Dagger Android injector for ChequeSheetRegisterDialog, plus the nested factory type
 * that builds it.
 */
package app.di;

import co.dalvevel.izmb.ui.cheque.sheets.ChequeSheetRegisterDialog;
import dagger.android.AndroidInjector;

public interface ChequeSheetRegisterDialogInjector extends AndroidInjector<ChequeSheetRegisterDialog> {

    interface ChequeSheetRegisterDialogBuilder extends AndroidInjector.Factory<ChequeSheetRegisterDialog> {
    }
}
