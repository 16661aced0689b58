/*
 * Declares the Dagger Android injector for ChequeBookRequestDialog, plus the nested factory that
 * builds it.
 */
package app.di;

import co.dalvevel.izmb.ui.cheque.books.ChequeBookRequestDialog;
import dagger.android.AndroidInjector;

public interface ChequeBookRequestDialogInjector extends AndroidInjector<ChequeBookRequestDialog> {

    interface ChequeBookRequestDialogBuilder extends AndroidInjector.Factory<ChequeBookRequestDialog> {
    }
}
