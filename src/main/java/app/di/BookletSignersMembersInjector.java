/*
 * Injector declaration for BookletSignersActivity under Dagger Android, paired with a Factory that
 * creates its injector per activity instance.
 */
package app.di;

import dagger.android.AndroidInjector;
import co.dalvevel.izmb.ui.transfer.booklet.BookletSignersActivity;

public abstract interface BookletSignersMembersInjector extends AndroidInjector<BookletSignersActivity> {

    interface Factory extends AndroidInjector.Factory<BookletSignersActivity> {
    }
}
