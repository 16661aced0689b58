/*
 * Shows booklet users in a RecyclerView, one BookletUserDetailsViewHolder per user. setUsers
 * replaces the whole list and redraws it; each row is inflated from item_booklet_user_detail and
 * filled by bindUser.
 */
package userdetails;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.api.model.booklet.BookletDetailsResponse;
import co.dalvevel.izmb.ui.booklet.details.users.BookletUserDetailsViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * The users of one signer role of a booklet, each with what they did and when.
 */
public class UserDetailsAdapter extends RecyclerView.Adapter<BookletUserDetailsViewHolder> {

    private final Context context;
    /**
     * The adapter's own list: setUsers adds the caller's items into it, so the caller's list
     * object is not held.
     */
    private final List<BookletDetailsResponse.User> users = new ArrayList<>();

    public UserDetailsAdapter(Context context) {
        this.context = context;
    }

    public void setUsers(List<BookletDetailsResponse.User> items) {
        users.clear();
        // A null list leaves the adapter empty instead of throwing.
        if (items != null)
            users.addAll(items);
        // Every row is redrawn, since the old and new lists are not compared.
        notifyDataSetChanged();
    }

    @Override
    public BookletUserDetailsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        return new BookletUserDetailsViewHolder(context, LayoutInflater.from(context).inflate(R.layout.item_booklet_user_detail, parent, false));
    }

    @Override
    public void onBindViewHolder(BookletUserDetailsViewHolder holder, int position) {
        holder.bindUser(users.get(position));
    }

    @Override
    public int getItemCount() {
        return users.size();
    }
}
