/*
 * Dagger Android injector for ChequeBooksFragment, with a nested factory interface that creates
 * it.
 */
package app.di;

import co.dalvevel.izmb.ui.cheque.books.ChequeBooksFragment;
import dagger.android.AndroidInjector;

public interface ChequeBooksFragmentInjector extends AndroidInjector<ChequeBooksFragment> {

    interface ChequeBooksFragmentBuilder extends AndroidInjector.Factory<ChequeBooksFragment> {
    }
}
