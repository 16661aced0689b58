/*
 * Lists one kind of choice from the InternetPackageData passed in the "Data" extra and hands the
 * picked item back to the starting activity. The "Option" extra decides whether package types,
 * duration types or packages are listed. For packages, only those matching the "FilterDuration"
 * and "FilterType" extras are shown. Choosing a row puts the item under "Result", sets RESULT_OK
 * and finishes.
 */
package co.dalvevel.izmb.ui.charge.internetpackage;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.api.model.internetpackage.fetch.DurationType;
import co.dalvevel.izmb.api.model.internetpackage.fetch.InternetPackage;
import co.dalvevel.izmb.api.model.internetpackage.fetch.InternetPackageData;
import co.dalvevel.izmb.api.model.internetpackage.fetch.InternetPackageType;
import co.dalvevel.izmb.ui.common.BaseActivity;

import java.io.Serializable;

public class SelectPackageOptionsActivity extends BaseActivity implements PackageOptionsAdapter.OnOptionSelectedListener {

    @BindView(R.id.list)
    RecyclerView list;

    private PackageOptionsAdapter adapter;

    /**
     * The adapter and listener are attached before any items are added, so each addItem refresh
     * reaches a list that already has its adapter.
     */
    private void setupList() {
        adapter = new PackageOptionsAdapter();
        adapter.setListener(this);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.addItemDecoration(new DividerItemDecoration(this, RecyclerView.VERTICAL));
        list.setAdapter(adapter);

        Intent data = getIntent();
        String option = data.getStringExtra("Option");
        InternetPackageData internetPackageData = (InternetPackageData) data.getSerializableExtra("Data");

        // A switch on a String throws NullPointerException when "Option" is absent. An
        // unrecognized value adds nothing, which leaves only the placeholder row.
        switch (option) {
            case "SimOption":
                toolbarTitle.setText(2131952401);
                for (InternetPackageType type : internetPackageData.getInternetPackageTypes()) {
                    adapter.addItem(type);
                }
                break;
            case "PeriodOption":
                toolbarTitle.setText(2131952398);
                for (DurationType type : internetPackageData.getDurationTypes()) {
                    adapter.addItem(type);
                }
                break;
            case "PackageOption":
                toolbarTitle.setText(2131952402);
                DurationType durationType = (DurationType) data.getSerializableExtra("FilterDuration");
                InternetPackageType packageType = (InternetPackageType) data.getSerializableExtra("FilterType");
                for (InternetPackage internetPackage : internetPackageData.getInternetPackages()) {
                    // A package is kept only when its duration string equals the chosen duration's
                    // English title and its type id equals the chosen type's id; no matches leaves
                    // the placeholder row. Both filter extras must be present, because they are
                    // dereferenced here.
                    if (durationType.getEnglishTitle().equals(internetPackage.getDuration())
                            && packageType.getId().equals(internetPackage.getInternetPackageType().getId())) {
                        // The duration is set before the package is added, because package rows
                        // read it when bound.
                        adapter.setDurationType(durationType);
                        adapter.addItem(internetPackage);
                    }
                }
                break;
        }
    }

    @Override
    public void onOptionSelected(Serializable item) {
        Intent resultData = new Intent();
        resultData.putExtra("Result", item);
        // Passes the chosen item back to the starting activity under "Result" with RESULT_OK.
        setResult(RESULT_OK, resultData);
        finish();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131558508);
        ButterKnife.bind(this);

        // setupList uses the bound list field, so it must run after ButterKnife.bind.
        setupList();
    }
}
