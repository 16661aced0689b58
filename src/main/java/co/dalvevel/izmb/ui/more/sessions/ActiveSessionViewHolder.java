/*
 * Row holders for a RecyclerView list of active device sessions. create picks the holder class
 * from the view type, and bind fills the shared row layout from one ActiveDeviceItem. The two
 * nested subclasses run that base bind first and then overwrite the header and other texts.
 * Tapping the disable button hands the bound item to the SessionActionListener given at
 * construction.
 */
package co.dalvevel.izmb.ui.more.sessions;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.sessions.SessionActionListener;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.api.model.profile.DeviceListResponse.ActiveDeviceItem;

import dates.DateFormatter;
public class ActiveSessionViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tvHeader)
    TextView tvHeader;
    @BindView(R.id.tvAppVersion)
    TextView tvAppVersion;
    @BindView(R.id.tvLastUpdateDate)
    TextView tvLastUpdateDate;
    @BindView(R.id.tvDeviceName)
    TextView tvDeviceName;
    @BindView(R.id.tvLastIp)
    TextView tvLastIp;
    @BindView(R.id.btnDisable)
    TextView btnDisable;
    @BindView(R.id.holder)
    View holder;
    Context context;

    private SessionActionListener listener;

    private int primaryColor;
    private int secondaryColor;

    public ActiveSessionViewHolder(ViewGroup parent, SessionActionListener listener) {

        super(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_active_session, parent, false));


        ButterKnife.bind(this, itemView);

        context = parent.getContext();

        primaryColor = ContextCompat.getColor(context, R.color.primaryColor);
        secondaryColor = ContextCompat.getColor(context, R.color.secondaryColor);
        this.listener = listener;
    }

    /**
     * View type 0 gives the current-session row, 1 the previous-logins row, and any other value a
     * plain row with its header hidden.
     */
    public static ActiveSessionViewHolder create(ViewGroup parent, int viewType, SessionActionListener listener) {
        if (viewType == 0)
            return new CurrentSessionViewHolder(parent, listener);
        else if (viewType == 1)
            return new OtherSessionViewHolder(parent, listener);
        else
            return new ActiveSessionViewHolder(parent, listener);
    }


    public void bind(ActiveDeviceItem item) {

        // Hidden here on every bind because holders are reused; the subclasses make it visible
        // again after calling this method.
        tvHeader.setVisibility(View.GONE);

        tvAppVersion.setText(String.format("%s %s", context.getString(R.string.app_version), item.getAppVersion()));

        // Falls back to the register date when the last update date is 0. Either number is turned
        // into a string before DateFormatter reads it, so lastUpdateDate 0 and registerDate 42
        // pass "42".
        tvLastUpdateDate.setText(
                DateFormatter.of(item.getLastUpdateDate() != 0 ? "" + item.getLastUpdateDate() : "" + item.getRegisterDate()).toDisplayString()
        );

        // Joins the name, a comma only when both parts exist, a space, then the OS. Name "Tab"
        // with OS "Linux" gives "Tab, Linux", name alone gives "Tab ", and OS alone gives "
        // Linux". getDevice() must not return null here.
        tvDeviceName.setText(String.format("%s%s %s",
                item.getDevice().getName() == null ? "" : item.getDevice().getName(),
                item.getDevice().getName() != null && item.getDevice().getOs() != null ? "," : "",
                item.getDevice().getOs() != null ? item.getDevice().getOs() : ""));

        // A null IP shows the unknown-address string inside the last-IP template.
        tvLastIp.setText(context.getString(R.string.profile_sessions_last_ip, item.getLastIp() == null ? context.getString(R.string.login_activity_device_address_unknown) : item.getLastIp()));

        // The lambda captures this bind's item, so a reused holder reports the row it shows now,
        // not an earlier one.
        btnDisable.setOnClickListener(v -> onDisableClick(item, v));

    }

    private void onDisableClick(ActiveDeviceItem item, View v) {
        disable(item);

    }


    public void disable(ActiveDeviceItem item) {
        // With no listener the click does nothing.
        if (listener != null)
            listener.onSessionClick(item);
    }

    public static class OtherSessionViewHolder extends ActiveSessionViewHolder {
        public OtherSessionViewHolder(ViewGroup parent, SessionActionListener listener) {
            super(parent, listener);
        }


        @Override
        public void bind(ActiveDeviceItem item) {
            super.bind(item);

            // Same content as the base row, but with the previous-logins header shown.
            tvHeader.setVisibility(View.VISIBLE);
            tvHeader.setText(R.string.profile_sessions_previous_active_logins);

        }

    }

    public static class CurrentSessionViewHolder extends ActiveSessionViewHolder {

        public CurrentSessionViewHolder(ViewGroup parent, SessionActionListener listener) {
            super(parent, listener);
        }


        @Override
        public void bind(ActiveDeviceItem item) {
            super.bind(item);

            tvHeader.setVisibility(View.VISIBLE);
            tvHeader.setText(R.string.active_session);
            // Replaces the formatted date written by the base bind with a fixed label, and the
            // button reads as logout instead of its layout text.
            tvLastUpdateDate.setText(R.string.last_update);
            btnDisable.setText(R.string.dialog_button_logout);
        }
    }

}
