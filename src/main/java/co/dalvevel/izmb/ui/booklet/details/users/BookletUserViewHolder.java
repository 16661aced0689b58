/*
 * Shows one role group: the role name as a heading, with a nested vertical list of the group's
 * users below it. The list is backed by a new UserDetailsAdapter created on every bind.
 */
package co.dalvevel.izmb.ui.booklet.details.users;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.dalvevel.izmb.R;

import userdetails.UserDetailsAdapter;

public class BookletUserViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.role) TextView role;
    @BindView(R.id.list) RecyclerView list;

    private Context context;

    public BookletUserViewHolder(Context context, View view) {
        super(view);
        this.context = context;
        ButterKnife.bind(this, view);
    }

    public void bindRoleGroup(BookletUserAdapter.RoleGroup roleGroup) {
        role.setText(roleGroup.getRole().getName());
        // A fresh adapter per bind keeps users from a previously bound group out of this row.
        UserDetailsAdapter adapter = new UserDetailsAdapter(context);
        adapter.setUsers(roleGroup.getUsers());
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        list.setLayoutManager(layoutManager);
        // The holder can be bound again after recycling, so the divider is only added when the
        // list has none yet.
        if (list.getItemDecorationCount() == 0) {
            list.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
        }
        list.setNestedScrollingEnabled(false);
        list.setAdapter(adapter);
    }

}
