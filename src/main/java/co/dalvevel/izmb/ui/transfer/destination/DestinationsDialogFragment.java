/*
 * Shows a searchable dialog of saved destinations of one type and reports the chosen number to a
 * DestinationListener. newInstance stores the type in the arguments, and onAttach resolves a
 * listener if none was passed. onCreateDialog reads the type, binds the layout, builds the adapter
 * and the search watcher, then observes the view model's destinations and adds each kept entry to
 * the adapter. An empty result, or one where every entry is skipped, shows a toast and dismisses
 * the dialog.
 */
package co.dalvevel.izmb.ui.transfer.destination;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.db.entity.Destination;
import co.dalvevel.izmb.model.DestinationType;
import co.dalvevel.izmb.widget.CustomToast;

import app.di.InjectableFragment;

import listeners.DestinationListener;
import java.util.List;

import app.deposits.DepositsViewModel;

public class DestinationsDialogFragment extends DialogFragment implements InjectableFragment {
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.list)
    RecyclerView list;
    /**
     * Not assigned in this class; DestinationsDialogFragmentBinder sets it. It must be set before
     * onCreateDialog, or the observe call throws.
     */
    DepositsViewModel viewModel;

    private DestinationsAdapter adapter;
    private DestinationListener listener;
    private DestinationType destinationType;


    /**
     * Needs the views bound first. It must also run before the destinations are observed, because
     * onDestinationsLoaded writes into adapter.
     */
    private void setupList() {
        adapter = new DestinationsAdapter(listener, this, destinationType);
        list.setLayoutManager(new LinearLayoutManager(requireActivity()));
        list.setAdapter(adapter);

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit refilters the full list. A null Editable counts as empty text, which
                // shows every item.
                adapter.getFilter().filter(s == null ? "" : s.toString());
            }
        });
    }

    /**
     * Entries whose own IBAN check returns true are skipped, and allFilteredList stays true only
     * if every entry was skipped. Each emission appends without clearing, so a second emission
     * adds its entries after those already shown.
     */
    private void onDestinationsLoaded(List<Destination> destinations) {
        if (destinations == null || destinations.isEmpty()) {
            new CustomToast(requireActivity(), getString(R.string.no_destinations_found));
            dismiss();
        } else {

            boolean allFilteredList = true;

            for (Destination destination : destinations) {
                if (destination.isIranZaminIBAN())
                    continue;
                adapter.addItem(destination);

                allFilteredList = false;
            }

            if (allFilteredList) {
                new CustomToast(requireActivity(), getString(R.string.no_destinations_found));
                dismiss();
            }
        }
    }

    public static DestinationsDialogFragment newInstance(DestinationType type) {
        Bundle arguments = new Bundle();
        // The type is stored as its int value under "Type", and onCreateDialog turns it back with
        // DestinationType.getType.
        arguments.putInt("Type", type.getValue());

        DestinationsDialogFragment fragment = new DestinationsDialogFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * The listener is a plain field, not part of the arguments bundle. T0 keeps it when it is set
     * and only falls back to the parent fragment or the context when it is null.
     */
    public static DestinationsDialogFragment newInstanceWithListener(DestinationType type, DestinationListener listener) {
        Bundle arguments = new Bundle();
        arguments.putInt("Type", type.getValue());

        DestinationsDialogFragment fragment = new DestinationsDialogFragment();
        fragment.setArguments(arguments);
        fragment.listener = listener;
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        // The arguments are read after the saved state, so when both exist the arguments value
        // wins.
        if (savedInstanceState != null) {
            destinationType = DestinationType.getType(savedInstanceState.getInt("Type"));
        }

        Bundle bundle = getArguments();
        if (bundle != null) {
            destinationType = DestinationType.getType(bundle.getInt("Type"));
        }

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(requireActivity());

        View view = requireActivity().getLayoutInflater().inflate(R.layout.dialog_destinations, null);
        ButterKnife.bind(this, view);

        dialogBuilder.setView(view);

        setupList();

        // The fragment itself, not a view owner, is the lifecycle owner here. The type's int value
        // is what the view model receives.
        viewModel.filterDestinations(destinationType.getValue()).observe(this, this::onDestinationsLoaded);

        return dialogBuilder.create();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A dialog recreated by the framework has lost its listener and takes its parent, else the
        // host. When neither implements DestinationListener, listener stays null and the cast
        // failure is only printed.
        try {
            if (listener == null)
                listener = getParentFragment() instanceof DestinationListener ? (DestinationListener) getParentFragment() : (DestinationListener) context;
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
    }
}
