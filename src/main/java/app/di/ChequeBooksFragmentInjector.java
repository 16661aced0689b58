package app.di;

import co.dalvevel.izmb.ui.cheque.books.ChequeBooksFragment;

/**
 * The outer and nested type arguments must both stay ChequeBooksFragment.
 */
public interface ChequeBooksFragmentInjector extends W6.b_2<ChequeBooksFragment> {

    interface ChequeBooksFragmentBuilder extends W6.b_2.a_2<ChequeBooksFragment> {
    }
}
