package app.di;

import co.dalvevel.izmb.ui.cheque.sheets.ChequeSheetRegisterDialog;

/**
 * The outer and nested type arguments must both stay ChequeSheetRegisterDialog.
 */
public interface ChequeSheetRegisterDialogInjector extends W6.b_2<ChequeSheetRegisterDialog> {

    interface ChequeSheetRegisterDialogBuilder extends W6.b_2.a_2<ChequeSheetRegisterDialog> {
    }
}
