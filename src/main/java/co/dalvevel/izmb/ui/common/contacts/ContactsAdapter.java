/*
 * Keeps every added contact and a filtered copy that the rows show. Each addition or filter change
 * rebuilds the copy from the full list and refreshes all rows. A row click passes that contact's
 * number to the listener.
 */
package co.dalvevel.izmb.ui.common.contacts;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import co.dalvevel.izmb.db.entity.Destination;

import java.util.ArrayList;
import java.util.List;

/** Contacts with title and number; the filter keeps those whose title or number contains the text. */
public class ContactsAdapter extends RecyclerView.Adapter<ContactsAdapter.ViewHolder> {

    public interface OnContactClickListener {
        void onContactClick(String number);
    }

    private final OnContactClickListener listener;
    /**
     * contacts is the full set and shown is the subset bound to rows, so adapter positions index
     * shown.
     */
    private final List<Destination> contacts = new ArrayList<>();
    private final List<Destination> shown = new ArrayList<>();
    /**
     * Starts as the empty string, which every non-null title or number contains, so all such
     * contacts show until a filter is applied.
     */
    private String filter = "";

    public ContactsAdapter(OnContactClickListener listener) {
        this.listener = listener;
    }

    /**
     * Appends rather than replaces, so adding the same list twice lists each contact twice; a null
     * list only reapplies the current filter.
     */
    public void addContacts(List<Destination> contacts) {
        if (contacts != null) this.contacts.addAll(contacts);
        applyFilter(filter);
    }

    /**
     * Matching is a case-sensitive substring test on either field: filter "091" keeps number
     * "09123" whatever the title. A contact whose title and number are both null never shows, and
     * a null filter throws NullPointerException from contains.
     */
    public void applyFilter(String filter) {
        this.filter = filter;
        shown.clear();
        for (Destination contact : contacts) {
            if ((contact.getTitle() != null && contact.getTitle().contains(filter))
                    || (contact.getNumber() != null && contact.getNumber().contains(filter)))
                shown.add(contact);
        }
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(android.R.layout.simple_list_item_2, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Destination contact = shown.get(position);
        holder.title.setText(contact.getTitle());
        holder.number.setText(contact.getNumber());
        // The lambda captures this row's contact, so a reused holder gets a new listener for its
        // new contact on every bind.
        holder.itemView.setOnClickListener(v -> listener.onContactClick(contact.getNumber()));
    }

    @Override
    public int getItemCount() {
        return shown.size();
    }

    /**
     * Looks up the two text views of the platform two-line list item once per holder.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView number;

        ViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(android.R.id.text1);
            number = itemView.findViewById(android.R.id.text2);
        }
    }
}
