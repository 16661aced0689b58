package app.di;

import co.dalvevel.izmb.ui.common.ContactsActivity;

/**
 * Both interfaces must be typed to ContactsActivity, or the binding mismatches.
 */
public interface ContactsActivityInjector extends W6.b_2<ContactsActivity> {

    interface ContactsActivityBuilder extends W6.b_2.a_2<ContactsActivity> {
    }
}
