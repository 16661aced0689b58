/*
 * Lets the user tick up to a set number of stored passengers, open AddNewPassengerActivity to
 * create more, and hand the ticked ones to the host through OnPassengersSelectedListener. On the
 * first view it shows a progress dialog during the fetch and observes the saved list, which
 * refills the adapter on each change. savedState outlives the view: onDestroyView stores the
 * adapter's list there, and onActivityCreated reuses it instead of fetching again. onChange keeps
 * selectedCount in step with the ticks, and the select button is enabled only once that count
 * reaches passengersCount.
 */
package co.dalvevel.izmb.ui.ticket.flight;

import app.repository.FlightRepository;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.db.entity.Passenger;
import co.dalvevel.izmb.model.LiveResponse;
import co.dalvevel.izmb.model.LiveResponseStatus;
import co.dalvevel.izmb.ui.ticket.AddNewPassengerActivity;
import co.dalvevel.izmb.ui.ticket.flight.passengers.PassengerAdapter;
import co.dalvevel.izmb.ui.ticket.flight.passengers.PassengerViewHolder;

import app.helpers.ResponseHandler;
import app.helpers.ViewUtils;

import app.di.InjectableFragment;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class AddPassengerFragment extends Fragment implements InjectableFragment, PassengerViewHolder.SelectionListener {

    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.tv_add_passenger)
    TextView tvAddPassenger;
    @BindView(R.id.btn_select_passengers)
    Button btnSelectPassengers;
    @BindView(R.id.tv_passengers_count)
    TextView tvPassengersCount;

    @Inject
    FlightRepository passengerRepository;

    @Inject
    ResponseHandler responseHandler;

    private PassengerAdapter passengerAdapter;
    /**
     * Created in onCreate, so it lives as long as the fragment instance and survives view
     * destruction; it stays empty until the first onDestroyView.
     */
    private Bundle savedState;
    private ProgressDialog progressDialog;

    /**
     * passengersCount is read from the arguments under "passengersCount", or 0 without arguments;
     * selectedCount counts ticked rows.
     */
    private int passengersCount, selectedCount;
    private OnPassengersSelectedListener selectionListener;

    public interface OnPassengersSelectedListener {
        void onPassengersSelected(Bundle bundle);
    }

    private void fetchPassengers() {
        progressDialog.show();

        // Only the response status is used here: handleResponse dismisses the dialog once the
        // status leaves IN_PROGRESS, and the rows shown come from observePassengerList.
        passengerRepository.fetchPassengers(0, 200).observe(getViewLifecycleOwner(), this::handleResponse);

    }

    private void observePassengerList() {
        passengerRepository.getSavedPassengers().observe(getViewLifecycleOwner(), this::showPassengers);
    }

    private void setupViews() {
        passengersCount = getArguments() != null ? getArguments().getInt("passengersCount") : 0;
        progressDialog = ViewUtils.createProgressDialog(requireActivity(), false, getString(R.string.compare_plans_loading_message));

        int colorOnSurface = ViewUtils.resolveThemeData(requireActivity(), R.attr.colorOnSurface);
        // Index 0 of the relative compound drawables is the start drawable, which is tinted with
        // the theme's colorOnSurface.
        tvAddPassenger.getCompoundDrawablesRelative()[0].setColorFilter(colorOnSurface, PorterDuff.Mode.SRC_IN);
        tvPassengersCount.setText(String.valueOf(passengersCount));
        passengerAdapter = new PassengerAdapter(requireActivity(), this);
        list.setLayoutManager(new LinearLayoutManager(requireActivity()));
        list.setNestedScrollingEnabled(false);
        list.setAdapter(passengerAdapter);
    }

    private void handleResponse(LiveResponse response) {
        if (response.getLiveStatus() != LiveResponseStatus.IN_PROGRESS)
            progressDialog.dismiss();
    }

    /**
     * Each emission replaces the whole list and resets selectedCount to 0, discarding earlier
     * ticks. With passengersCount 2, canSelect is true, so the button is disabled at half opacity;
     * with passengersCount 0, the button is enabled at once.
     */
    private void showPassengers(List<Passenger> plans) {
        if (plans != null) {
            passengerAdapter.clearPassengers();
            passengerAdapter.addPassengers(plans);
            selectedCount = 0;
            tvPassengersCount.setText(String.valueOf(passengersCount));
            btnSelectPassengers.setEnabled(!canSelect());
            btnSelectPassengers.setAlpha(canSelect() ? 0.5f : 1.0f);
        }
    }

    public static AddPassengerFragment newInstance(Bundle bundle) {
        AddPassengerFragment fragment = new AddPassengerFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // On the first pass savedState is empty, so this returns null and the fetch branch runs;
        // after the view is rebuilt, it holds the list saved in onDestroyView.
        List<co.dalvevel.izmb.db.entity.Passenger> passengers = savedState.getParcelableArrayList("passengersList");

        if (passengers != null && passengers.size() > 0) {
            // Ticks are cleared together with resetting selectedCount so that the flags and the
            // count agree.
            for (Passenger passenger : passengers)
                passenger.setSelected(false);
            selectedCount = 0;
            passengerAdapter.addPassengers(passengers);
        } else {
            fetchPassengers();
            observePassengerList();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // The host must implement OnPassengersSelectedListener for onSelectClick to deliver
            // the selection; a failed cast is only logged and leaves selectionListener null.
            selectionListener = (OnPassengersSelectedListener) context;
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        savedState = new Bundle();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.layout_add_passenger, container, false);
        ButterKnife.bind(this, v);
        setupViews();
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The cast holds only when getPassengers returns an ArrayList; dismissing here keeps the
        // dialog from outliving the view.
        savedState.putParcelableArrayList("passengersList", (ArrayList<? extends Parcelable>) passengerAdapter.getPassengers());
        if (progressDialog != null)
            progressDialog.dismiss();
    }

    @Override
    public boolean canSelect() {
        return selectedCount < passengersCount;
    }

    @OnClick
    protected void onAddPassengerClick(View v) {
        startActivity(new Intent(requireActivity(), AddNewPassengerActivity.class));
    }

    @Override
    public void onChange(boolean isChecked) {
        // Example: with passengersCount 3, two ticks leave the counter at 1 and the button
        // disabled at 0.5 alpha. A third tick brings the counter to 0, turns canSelect false, and
        // enables the button at full opacity.
        selectedCount = isChecked ? ++selectedCount : --selectedCount;

        tvPassengersCount.setText(String.valueOf(passengersCount - selectedCount));
        btnSelectPassengers.setEnabled(!canSelect());
        btnSelectPassengers.setAlpha(canSelect() ? 0.5f : 1.0f);
    }

    @OnClick
    protected void onSelectClick(View v) {
        ArrayList<Passenger> passengerList = new ArrayList<>();

        for (Passenger p : passengerAdapter.getPassengers())
            if (p.isSelected()) passengerList.add(p);

        // The selection is written into the fragment's own arguments under "passengersList", so
        // the bundle passed on still carries passengersCount; without arguments the listener
        // receives null.
        Bundle bundle = getArguments();
        if (bundle != null)
            bundle.putParcelableArrayList("passengersList", passengerList);
        selectionListener.onPassengersSelected(bundle);
    }
}
