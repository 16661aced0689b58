package co.dalvevel.izmb.ui.common;

import androidx.lifecycle.ViewModelProvider;

/**
 * Assigns the field directly, so viewModelFactory must stay visible within this package.
 */
public final class ContactsActivityHelper {
    // Injects the view model factory into the activity.
    public static void setFactory(ContactsActivity target, ViewModelProvider.Factory factory) {
        target.viewModelFactory = factory;
    }
}
