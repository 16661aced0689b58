/*
 * Shows a batch transfer receipt as a list. onCreate reads a BatchTransferResponse from the
 * "Items" extra and hands it to a ReceiptAdapter attached to the RecyclerView. The options menu
 * offers closing the screen with RESULT_OK, or sharing the list through a chooser.
 */
package co.dalvevel.izmb.ui.transfer.batch.receipt;

import receipts.ReceiptAdapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.dalvevel.izmb.api.model.transfer.BatchTransferResponse;
import co.dalvevel.izmb.ui.common.BaseActivity;
import co.dalvevel.izmb.widget.CustomToast;

import app.helpers.ShareUtils;

public class ReceiptListActivity extends BaseActivity {

    @BindView(android.R.id.list)
    RecyclerView list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131558446);
        ButterKnife.bind(this);

        toolbar.setNavigationIcon(2131230996);

        // "Items" is the key BookletSignersActivity.openReceiptList uses; if the extra is missing,
        // this is null and is passed to the adapter as is.
        BatchTransferResponse response = (BatchTransferResponse) getIntent().getSerializableExtra("Items");
        ReceiptAdapter adapter = new ReceiptAdapter();

        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        adapter.setResponse(response);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(2131623951, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Up navigation reports RESULT_OK to the caller before closing.
                setResult(RESULT_OK);
                finish();
                return true;
            case 2131361915:
                // The share intent is built from the list view. A null result means nothing could
                // be shared, and a toast is shown instead of the chooser.
                Intent intent = ShareUtils.createShareIntent(this, list);
                if (intent != null)
                    startActivity(Intent.createChooser(intent, getString(2131952959)));
                else
                    new CustomToast(this, getString(2131952137));
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
