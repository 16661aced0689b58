package app.di;

import W6.b_2;
import co.dalvevel.izmb.ui.transfer.booklet.BookletSignersActivity;

/**
 * Type argument ties this binding to BookletSignersActivity; Factory matches it.
 */
public abstract interface BookletSignersMembersInjector extends b_2<BookletSignersActivity> {

    /**
     * Factory uses the same type argument as the enclosing interface.
     */
    interface Factory extends b_2.a_2<BookletSignersActivity> {
    }
}
