/*
 * Dagger Android injector for ReceiptActivity, with a nested factory that creates it.
 */
package app.di;

import co.dalvevel.izmb.ui.transfer.ReceiptActivity;
import dagger.android.AndroidInjector;

public interface ReceiptActivityInjector extends AndroidInjector<ReceiptActivity> {

    interface ReceiptActivityBuilder extends AndroidInjector.Factory<ReceiptActivity> {
    }
}
