/*
 * Loads currency rates through DepositViewModel and shows them as a grouped list. onCreate starts
 * observing getCurrencyRates and then calls loadCurrencyRates. Each response goes through
 * responseHandler with showRates as the success action. showRates groups the items by their group
 * value and hands the groups to CurrencyRatesAdapter.
 */
package co.dalvevel.izmb.ui.tools.bankcal;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.api.model.bankcalc.CurrencyRatesResponse;
import co.dalvevel.izmb.ui.common.BaseActivity;

import app.helpers.ResponseHandler;
import app.profit.DepositViewModel;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The bank's currency rates, grouped under their group titles.
 */
public class CurrencyRatesActivity extends BaseActivity implements HasSupportFragmentInjector {

    /**
     * Not assigned in this class; onCreate uses viewModel and responseHandler, so they must be set
     * before it runs.
     */
    DispatchingAndroidInjector<Fragment> fragmentInjector;
    ResponseHandler responseHandler;
    DepositViewModel viewModel;

    private CurrencyRatesAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the section shortcuts layout, so that layout must contain android.R.id.list.
        setContentView(R.layout.activity_section_shortcuts);
        setTitle(R.string.currency_rate);

        RecyclerView list = findViewById(android.R.id.list);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CurrencyRatesAdapter();
        list.setAdapter(adapter);

        // Every emitted response, whatever its status, is passed to responseHandler with showRates
        // as the success action.
        viewModel.getCurrencyRates().observe(this, response -> responseHandler.handleResponse(this, this::showRates, response));
        viewModel.loadCurrencyRates();
    }

    private void showRates(CurrencyRatesResponse response) {
        // LinkedHashMap keeps groups in the order their first rate appears, and rates keep
        // response order within each group. For example, items in groups A, B, A give group A with
        // two rates, then group B with one.
        Map<String, List<CurrencyRatesResponse.CurrencyRate>> groups = new LinkedHashMap<>();
        for (CurrencyRatesResponse.CurrencyRate rate : response.getItems()) {
            if (!groups.containsKey(rate.getGroup()))
                groups.put(rate.getGroup(), new ArrayList<>());
            groups.get(rate.getGroup()).add(rate);
        }
        // Clears the adapter before adding, so the previous grouping is replaced entirely rather
        // than added to.
        adapter.clear();
        adapter.addRates(groups);
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return fragmentInjector;
    }
}
