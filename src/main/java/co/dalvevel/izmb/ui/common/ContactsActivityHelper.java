package co.dalvevel.izmb.ui.common;

import androidx.lifecycle.A_2;

/**
 * Assigns the field directly, so viewModelFactory must stay visible within this package.
 */
public final class ContactsActivityHelper {
    // Injects the view model factory into the activity.
    public static void setFactory(ContactsActivity target, A_2.b_2 factory) {
        target.viewModelFactory = factory;
    }
}
