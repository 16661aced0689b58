package app.di;

import co.dalvevel.izmb.ui.cheque.books.ChequeBookRequestDialog;

/**
 * Both interfaces must be typed to ChequeBookRequestDialog, or the binding mismatches.
 */
public interface ChequeBookRequestDialogInjector extends W6.b_2<ChequeBookRequestDialog> {

    interface ChequeBookRequestDialogBuilder extends W6.b_2.a_2<ChequeBookRequestDialog> {
    }
}
