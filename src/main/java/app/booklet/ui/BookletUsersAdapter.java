/*
 * Shows booklet users in a RecyclerView. addUser appends one user and redraws every row. Each row
 * is inflated from item_booklet_user and bound with the selectable flag, which is fixed in the
 * constructor and the same for all rows.
 */
package app.booklet.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.api.model.booklet.BookletDetailsResponse;
import co.dalvevel.izmb.ui.transfer.booklet.BookletUsersViewHolder;

import java.util.ArrayList;
import java.util.List;

public class BookletUsersAdapter extends RecyclerView.Adapter<BookletUsersViewHolder> {
    private Context context;
    private List<BookletDetailsResponse.User> users = new ArrayList<>();
    private boolean selectable;

    public BookletUsersAdapter(Context context, boolean selectable) {
        this.context = context;
        this.selectable = selectable;
    }

    public void addUser(BookletDetailsResponse.User user) {
        users.add(user);
        notifyDataSetChanged();
    }

    /**
     * Returns the backing list itself, so changes made through it skip any notify call to the
     * RecyclerView.
     */
    public List<BookletDetailsResponse.User> getUsers() {
        return users;
    }

    @Override
    public BookletUsersViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_booklet_user, parent, false);
        return new BookletUsersViewHolder(context, view);

    }

    @Override
    public void onBindViewHolder(BookletUsersViewHolder holder, int position) {
        BookletDetailsResponse.User user = users.get(position);
        holder.bind(user, selectable);
    }

    @Override
    public int getItemCount() {
        return users.size();
    }

    /**
     * Returning the position gives each row its own view type, so RecyclerView's pool never reuses
     * one row's holder for another, and onCreateViewHolder ignores the type.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }
}
