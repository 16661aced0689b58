/*
 * Shows a branch's address, phone, name and code in a bottom sheet, and offers to dial the phone
 * or start map navigation to the branch. newInstance copies the Branch fields into the fragment
 * arguments, and every later step reads only those arguments, so the Branch object itself is not
 * kept. setupDialog inflates the layout, binds the views through the generated binding and then
 * fills the text. The call, route and cancel clicks each end by dismissing the sheet.
 */
package co.dalvevel.izmb.ui.tools.branch;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.db.entity.Branch;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.Locale;

public class BranchDetailDialog extends BottomSheetDialogFragment {
    @BindView(R.id.txt_brch_address)
    TextView tvBranchAddress;
    @BindView(R.id.txt_brch_number)
    TextView tvBranchNumber;
    @BindView(R.id.txt_brch_name)
    TextView tvBranchName;
    @BindView(R.id.txt_brch_code)
    TextView tvBranchCode;

    /**
     * With no arguments the views stay as inflated; otherwise each stored string becomes the
     * format argument of its own label resource.
     */
    private void showDetails() {
        if (getArguments() == null)
            return;
        tvBranchAddress.setText(getString(R.string.gnr_branchAddress, getArguments().getString("address")));
        tvBranchNumber.setText(getString(R.string.gnr_branchNumber, getArguments().getString("number")));
        tvBranchName.setText(getString(R.string.gnr_branchName, getArguments().getString("name")));
        tvBranchCode.setText(getString(R.string.gnr_branchCode, getArguments().getString("code")));
    }

    public static BranchDetailDialog newInstance(Branch branch) {
        Bundle args = new Bundle();
        BranchDetailDialog detailDialog = new BranchDetailDialog();
        args.putString("address", branch.getAddress());
        args.putString("name", branch.getName());
        // The phone is stored under the key "number", which both showDetails and call read.
        args.putString("number", branch.getPhone());
        // Coordinates are kept as doubles for route; if a key were absent, getDouble would read
        // back 0.0.
        args.putDouble("lat", branch.getLatitude());
        args.putDouble("lon", branch.getLongitude());
        args.putString("code", branch.getCode());
        detailDialog.setArguments(args);
        return detailDialog;
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);

        View contentView = View.inflate(requireContext(), R.layout.dialog_branch_detail, null);
        dialog.setContentView(contentView);

        // Binding must follow setContentView because the views are looked up in the dialog's
        // content, and showDetails needs the bound fields.
        ButterKnife.bind(this, dialog);
        showDetails();
    }

    @OnClick
    public void call() {
        Bundle bundle = getArguments();
        if (bundle == null)
            return;
        String num = bundle.getString("number");
        Intent i = new Intent(Intent.ACTION_DIAL);
        // ACTION_DIAL opens the dialer with the number prefilled rather than placing the call; the
        // sheet is dismissed whether or not an activity could be started.
        i.setData(Uri.parse("tel:" + num));
        try {
            startActivity(i);
        } catch (Exception e) {
        }
        dismiss();
    }

    @OnClick
    public void cancel() {
        dismiss();
    }

    @OnClick
    public void route() {
        try {
            final Bundle bundle = getArguments();
            if (bundle != null) {
                Double lat = bundle.getDouble("lat");
                Double lon = bundle.getDouble("lon");
                // Locale.ENGLISH keeps ASCII digits and a dot as decimal separator, and %f prints
                // six decimals, so 35.7 and 51.4 become google.navigation:q=35.700000,51.400000.
                Uri gmmIntentUri = Uri.parse(String.format(Locale.ENGLISH, "google.navigation:q=%f,%f", lat, lon));
                Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
                // Limiting the intent to the Google Maps package means no other app is offered; if
                // starting fails, the exception is caught and the sheet still dismisses.
                mapIntent.setPackage("com.google.android.apps.maps");
                startActivity(mapIntent);
            }
        } catch (Exception ignored) {
        }
        dismiss();
    }


}
