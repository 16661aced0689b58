/*
 * Binds the contacts screen's list, search field and pick-from-contacts button, on top of the
 * toolbar views bound by the BaseActivity binding. unbind clears its own fields and the click
 * listener, then calls the parent unbind to clear the toolbar fields.
 */
package co.dalvevel.izmb.ui.common;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import co.dalvevel.izmb.R;

public class ContactsActivity_ViewBinding extends BaseActivity_ViewBinding {
    private ContactsActivity target;

    private View pickFromContactView;

    public ContactsActivity_ViewBinding(final ContactsActivity target, View source) {
        // The parent constructor runs first, so the toolbar and title are bound before this
        // screen's views.
        super(target, source);

        this.target = target;

        target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
        View view;
        view = Utils.findRequiredView(source, R.id.pickFromContact, "method 'pickFromContact'");
        pickFromContactView = view;
        // The debouncing listener drops clicks that follow another too quickly, so rapid taps do
        // not start several pickers.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {

                target.pickFromContact(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        ContactsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.list = null;
        target.etSearch = null;

        // Removing the listener stops it from holding onto the activity through target.
        pickFromContactView.setOnClickListener(null);
        pickFromContactView = null;

        // The parent unbind has its own target and throws if it was already cleared.
        super.unbind();
    }
}
