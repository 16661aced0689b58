package app.di;

import W6.b_2;
import co.dalvevel.izmb.ui.scanner.ScannerActivity;

/**
 * Type argument ties this binding to ScannerActivity; Factory matches it.
 */
public abstract interface ScannerMembersInjector extends b_2<ScannerActivity> {

    interface Factory extends b_2.a_2<ScannerActivity> {
    }
}
