/*
 * Shows a transfer receipt from values passed in its arguments, and offers to share the screen
 * through a toolbar action. After the view is created and bound, bindReceipt reads the status,
 * note, parties, reason, amount, date and follow-up code from the arguments. It picks the status
 * text and builds an ordered list of receipt rows for ReceiptView. The share action builds an
 * intent from the fragment's view and opens a chooser, or shows a toast when no intent could be
 * made.
 */
package co.dalvevel.izmb.ui.common;

import co.dalvevel.izmb.R;
import screen.BaseFragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.dalvevel.izmb.widget.CustomToast;
import co.dalvevel.izmb.widget.ReceiptView;

import app.helpers.ShareUtils;
import app.helpers.TextUtils2;

import java.util.ArrayList;

public class ReceiptFragment extends BaseFragment {
    @BindView(R.id.receiptView)
    ReceiptView receiptView;
    @BindView(R.id.status)
    TextView tvStatus;
    @BindView(R.id.note)
    TextView tvNote;

    private boolean onShareClicked(MenuItem item) {
        Intent sharableDocument = ShareUtils.createShareIntent(requireContext(), requireView());
        if ((sharableDocument) == null) {
            new CustomToast(requireContext(), getString(2131952137));
        } else {
            startActivity(Intent.createChooser(sharableDocument, getString(2131952959)));
        }
        // Returns true in both branches so the menu click counts as handled.
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, onCreateOptionsMenu is not called for the fragment and no share item
        // appears.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(2131558644, container, false);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        // The item is added in code with a fixed icon and is always shown as an action; its click
        // goes straight to onShareClicked.
        menu.add(getString(2131952952))
                .setIcon(2131231130)
                .setOnMenuItemClickListener(this::onShareClicked)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        // Binding must come before bindReceipt, which writes into the bound views.
        bindReceipt();
    }

    private void bindReceipt() {
        // Missing arguments behave like an empty Bundle, so every value falls back to its default.
        Bundle args = getArguments() == null ? new Bundle() : getArguments();

        boolean status = args.getBoolean("Status", false);
        String destination = args.getString("Destination", null);

        tvStatus.setText(status ? getString(2131953028) : getString(2131953149));

        // The check ignores case; for example, "IR..." becomes "ir..." and matches. This swaps
        // only the success text, and the failure text stays the same.
        if (destination != null && destination.toLowerCase().startsWith("ir")) {
            tvStatus.setText(status ? getString(2131953027) : getString(2131953149));
        }

        String note = args.getString("Note", null);
        tvNote.setText(note);

        ArrayList<ReceiptView.ReceiptItem> items = new ArrayList<>();
        String source = args.getString("Source", null);
        boolean isCard = args.getBoolean("IsCard", false);

        // Rows are added in this order and only for keys that are present: source, destination,
        // destination holder, reason. A card source is shown masked by TextUtils2.maskCardNumber.
        if (source != null) {
            items.add(ReceiptView.ReceiptItem.createItem(isCard ? getString(2131952977) : getString(2131952978),
                    isCard ? TextUtils2.maskCardNumber(source) : source, 2131231116));
        }

        if (destination != null) {
            items.add(ReceiptView.ReceiptItem.createItem(isCard ? getString(2131952866) : getString(2131952867),
                    destination, 2131231111));
        }

        String destinationHolder = args.getString("DestinationHolder", null);
        if (destinationHolder != null) {
            items.add(ReceiptView.ReceiptItem.createItem(getString(2131952868), destinationHolder, 2131231114));
        }

        String reason = args.getString("Reason", null);
        if (reason != null) {
            // The reason row passes 0 as its icon, unlike the others.
            items.add(ReceiptView.ReceiptItem.createItem(
                    getString(2131953101), reason, 0)
            );
        }

        // A missing amount defaults to "0"; any value that is present must be a decimal long,
        // since Long.parseLong throws otherwise.
        String amount = args.getString("Amount") == null ? "0" : args.getString("Amount");

        String date = args.getString("Date", null);

        String followupCode = args.getString("FollowupCode", null);

        receiptView.showReceipt(items, Long.parseLong(amount), followupCode, date);
    }
}
