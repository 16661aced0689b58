/*
 * RecyclerView adapter that lists active device sessions. setSessions replaces the held items and
 * redraws every row. Each holder receives the shared SessionActionListener when created and one
 * ActiveDeviceItem when bound.
 */
package app.sessions;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import co.dalvevel.izmb.api.model.profile.DeviceListResponse;
import co.dalvevel.izmb.ui.more.sessions.ActiveSessionViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ActiveSessionsAdapter extends RecyclerView.Adapter<ActiveSessionViewHolder> {
    private SessionActionListener listener;

    public ActiveSessionsAdapter(SessionActionListener listener) {
        this.listener = listener;
    }

    /**
     * The adapter's own copy: setSessions clears and refills it instead of keeping the caller's
     * list, and a null argument leaves it empty.
     */
    private ArrayList<DeviceListResponse.ActiveDeviceItem> sessions = new ArrayList<>();

    public void setSessions(List<DeviceListResponse.ActiveDeviceItem> sessions) {
        this.sessions.clear();
        if (sessions != null) this.sessions.addAll(sessions);

        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(ActiveSessionViewHolder holder, int position) {
        holder.bind(sessions.get(position));
    }

    @Override
    public ActiveSessionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return ActiveSessionViewHolder.create(parent, viewType, listener);
    }

    @Override
    public int getItemCount() {
        return sessions.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The first row gets type 0, the second type 1 and every later row type 2; position 5, for
        // example, maps to 2, so the holder factory sees at most three types.
        return (position >= 2) ? 2 : position;
    }
}
