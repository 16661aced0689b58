/*
 * Lists booklet users grouped by role, one row per role. setUsers runs the flat user list through
 * RoleGroup.groupByRole and appends the resulting groups. Each row is a BookletUserViewHolder that
 * shows the role name and a nested list of that role's users.
 */
package co.dalvevel.izmb.ui.booklet.details.users;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import co.dalvevel.izmb.api.model.booklet.BookletDetailsResponse;
import co.dalvevel.izmb.api.model.booklet.Role;

import java.util.ArrayList;
import java.util.List;

public class BookletUserAdapter extends RecyclerView.Adapter<BookletUserViewHolder> {

    private Context context;
    private List<RoleGroup> roleGroups = new ArrayList<>();

    public BookletUserAdapter(Context context) {
        this.context = context;
    }

    /**
     * Appends to the existing groups. To replace the content, call clearUsers first; otherwise a
     * second call shows the same role twice.
     */
    public void setUsers(List<BookletDetailsResponse.User> users) {
        roleGroups.addAll(RoleGroup.groupByRole(users));
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(BookletUserViewHolder holder, int position) {
        holder.bindRoleGroup(roleGroups.get(position));
    }

    @Override
    public BookletUserViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(2131558675, parent, false);
        return new BookletUserViewHolder(context, view);
    }

    public void clearUsers() {
        roleGroups.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return roleGroups.size();
    }

    /**
     * Returning the position makes every row its own view type. RecyclerView therefore only reuses
     * a holder for the same position it was created for.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * Pairs a role with the users that hold it. The user list is kept by reference.
     */
    public static class RoleGroup {
        private Role role;
        private List<BookletDetailsResponse.User> users;

        public RoleGroup(Role role, List<BookletDetailsResponse.User> users) {
            this.role = role;
            this.users = users;
        }

        public Role getRole() {
            return role;
        }

        public List<BookletDetailsResponse.User> getUsers() {
            return users;
        }

        /**
         * Sorts users into creator, approver and executor buckets in one pass, keeping input order
         * within each bucket. Example: users A(APPROVER), B(CREATOR), C(APPROVER) give
         * [CREATOR:[B], APPROVER:[A, C]].
         */
        public static List<RoleGroup> groupByRole(List<BookletDetailsResponse.User> users) {
            List<RoleGroup> roleGroups = new ArrayList<>();
            List<BookletDetailsResponse.User> creators = new ArrayList<>();
            List<BookletDetailsResponse.User> approvers = new ArrayList<>();
            List<BookletDetailsResponse.User> executors = new ArrayList<>();

            for (BookletDetailsResponse.User user : users) {
                // Users whose role matches none of the three cases are left out of every group.
                switch (user.getRole()) {
                    case CREATOR:
                        creators.add(user);
                        break;
                    case APPROVER:
                        approvers.add(user);
                        break;
                    case EXECUTOR:
                        executors.add(user);
                        break;
                }
            }

            // Groups are added in the fixed order creator, approver, executor, and empty roles are
            // skipped. An empty input therefore yields an empty list.
            if (creators.size() > 0) roleGroups.add(new RoleGroup(Role.CREATOR,  creators));
            if (approvers.size() > 0) roleGroups.add(new RoleGroup(Role.APPROVER,  approvers));
            if (executors.size() > 0) roleGroups.add(new RoleGroup(Role.EXECUTOR,  executors));

            return roleGroups;
        }
    }

}
