/*
 * Dagger Android injector for ContactsActivity, plus its nested factory type.
 */
package app.di;

import co.dalvevel.izmb.ui.common.ContactsActivity;
import dagger.android.AndroidInjector;

public interface ContactsActivityInjector extends AndroidInjector<ContactsActivity> {

    interface ContactsActivityBuilder extends AndroidInjector.Factory<ContactsActivity> {
    }
}
