package app.di;

import co.dalvevel.izmb.ui.cheque.sheets.ChequeSheetBlockDialog;

/**
 * Both interfaces must be typed to ChequeSheetBlockDialog, or the binding mismatches.
 */
public interface ChequeSheetBlockDialogInjector extends W6.b_2<ChequeSheetBlockDialog> {

    interface ChequeSheetBlockDialogBuilder extends W6.b_2.a_2<ChequeSheetBlockDialog> {
    }
}
