/*
 * Shows a dialog the user cannot cancel, announcing an app version described by a VersionInfo. The
 * info comes in through newInstance's arguments and is written to the instance state, and
 * onCreateDialog prefers the saved copy over the arguments. A status of "OPTIONAL" keeps the
 * reject button and uses the body text color. Any other status hides reject and shows the message
 * in the error color, so accept, which opens the info URL, is the only button left.
 */
package co.dalvevel.izmb.ui.more.version;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.model.version.VersionInfo;

public class VersionDialog extends DialogFragment {

    @BindView(R.id.info_textView)
    TextView latestVersionMessage;

    @BindView(R.id.accept_textView)
    TextView btnAccept;

    @BindView(R.id.reject_textView)
    TextView btnReject;

    /**
     * Not set by newInstance; onCreateDialog fills it, and onSaveInstanceState writes it back
     * under the same key the arguments use.
     */
    VersionInfo versionInfo;

    public static VersionDialog newInstance(VersionInfo versionInfo) {
        VersionDialog dialog = new VersionDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable("versionInfo", versionInfo);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());

        View view = requireActivity().getLayoutInflater().inflate(R.layout.dialog_version_information, null);
        ButterKnife.bind(this, view);
        builder.setView(view);

        setCancelable(false);

        // Saved state takes priority, so a recreated dialog reuses the value stored last rather
        // than the original arguments.
        if (savedInstanceState != null) {
            versionInfo = (VersionInfo) savedInstanceState.getSerializable("versionInfo");
        }

        if (versionInfo == null) {
            versionInfo = (VersionInfo) (getArguments().getSerializable("versionInfo"));
        }

        if (versionInfo == null) {
            dismiss();
        }

        // The third placeholder gets its label from the status: OPTIONAL uses the buy-app title,
        // and any other status uses the download-link title.
        latestVersionMessage.setText(getString(R.string.latest_version_message_template, versionInfo.getVersionName(), versionInfo.getVersionCode(),
                getString("OPTIONAL".equals(versionInfo.getVersionStatus())
                        ? R.string.section_title_buy_app
                        : R.string.section_title_downloadLink)));

        latestVersionMessage.setVisibility(View.VISIBLE);

        if (!"OPTIONAL".equals(versionInfo.getVersionStatus())) {
            btnReject.setVisibility(View.GONE);
            latestVersionMessage.setTextColor(ContextCompat.getColor(getContext(), R.color.colorError));
        } else {
            latestVersionMessage.setTextColor(ContextCompat.getColor(getContext(), R.color.colorBodyText));
        }

        return builder.create();
    }

    @OnClick(R.id.accept_textView)
    protected void onAccept(View view) {
        try {
            // The URL is parsed into an intent, limited to browsable targets, and stripped of any
            // explicit component or selector, so only the URL's data decides which app handles it.
            // A parse failure or a missing handler is swallowed, and the dialog stays open.
            Intent intent = Intent.parseUri(versionInfo.getMoreInfoUrl(), 0);
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            intent.setComponent(null);
            intent.setSelector(null);

            startActivity(intent);
        } catch (Exception ignored) {
        }
    }

    @OnClick(R.id.reject_textView)
    protected void onReject(View view) {
        dismiss();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putSerializable("versionInfo", versionInfo);
    }
}
