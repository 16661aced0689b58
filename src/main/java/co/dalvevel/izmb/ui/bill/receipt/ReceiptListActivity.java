/*
 * Shows one receipt row per paid bill. onCreate reads the source, the payment results ("Items")
 * and the submitted bills ("Bills") from the launching intent, pairs them by index into
 * BillReceipt entries and appends them to a ReceiptAdapter stamped with the current date. The
 * share menu item turns the list into a share intent through ShareUtils and opens a chooser, or
 * shows a toast when no intent could be built.
 */
package co.dalvevel.izmb.ui.bill.receipt;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import billreceipt.BillReceipt;
import billreceipt.ReceiptAdapter;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.api.model.bill.PayBillsResponse;
import co.dalvevel.izmb.model.Bill;
import co.dalvevel.izmb.ui.common.BaseActivity;
import co.dalvevel.izmb.widget.CustomToast;

import dates.DateFormatter;
import app.helpers.ShareUtils;

import java.util.ArrayList;
import java.util.Calendar;

public class ReceiptListActivity extends BaseActivity {
    @BindView(android.R.id.list)
    RecyclerView list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131558499);
        ButterKnife.bind(this);

        toolbar.setNavigationIcon(2131230996);

        var source = getIntent().getStringExtra("Source");
        var results = (ArrayList<PayBillsResponse.BillPaymentItem>) getIntent().getSerializableExtra("Items");
        var requests = (ArrayList<Bill>) getIntent().getSerializableExtra("Bills");

        // Every receipt shows the moment this screen opened, formatted once and shared by all
        // rows.
        var date = DateFormatter.fromCalendar(Calendar.getInstance());
        var adapter = new ReceiptAdapter(source, date.toDateString());
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);

        // The loop runs over the bills and reads the result at the same index, so the caller must
        // supply results in bill order and at least as many of them as bills.
        for (int i = 0; i < requests.size(); i++) {
            var request = requests.get(i);
            var item = results.get(i);
            // Inserting at getItemCount appends, so rows keep the order of the requests.
            adapter.addItem(adapter.getItemCount(), new BillReceipt(
                    request.getBillId(), request.getPaymentId(),
                    item.getStatus(), item.getMessage(), item.getFollowupCode()
            ));
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(2131623951, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // Only the share item is handled here; every other item goes to the base class.
        if (menuItem.getItemId() != R.id.share)
            return super.onOptionsItemSelected(menuItem);

        var intent = ShareUtils.createShareIntent(this, list);
        if (intent == null) {
            new CustomToast(this, getString(2131952137));
        } else
            startActivity(Intent.createChooser(intent, getString(2131952959)));
        // Returns true in both outcomes because the share item was handled either way.
        return true;
    }
}
