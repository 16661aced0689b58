/*
 * Shows the result of an internet package purchase from values in the launching Intent, and lets
 * the user share the receipt panel through a chooser. onCreate reads the "Status" extra first.
 * Only on success does it fill the amount, date, phone number, operator, package type and tracking
 * code views, so a failed receipt shows just the status text over the layout's defaults. The share
 * menu item paints the receipt panel white, asks ShareUtils for an intent built from that view,
 * and then restores a transparent background.
 */
package co.dalvevel.izmb.ui.charge.internetpackage;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.ui.common.BaseActivity;
import co.dalvevel.izmb.widget.CustomToast;

import app.helpers.ShareUtils;
import app.helpers.TextUtils2;

import calendar.CalendarDate;
import dates.DateFormatter;
import java.text.DecimalFormat;
import java.util.Date;
import java.util.Locale;

public class InternetPackageReceiptActivity extends BaseActivity {

    /**
     * The receipt panel handed to ShareUtils; its background is white only while the share branch
     * of onOptionsItemSelected runs.
     */
    @BindView(R.id.receipt_panel)
    View background;
    @BindView(R.id.status)
    TextView statusText;
    @BindView(R.id.phone_number)
    TextView phoneNumberText;
    @BindView(R.id.operator)
    TextView operatorText;
    @BindView(R.id.internet_package_type)
    TextView internetPackageTypeText;
    @BindView(R.id.tracking_code)
    TextView trackingCodeText;
    @BindView(R.id.date)
    TextView dateText;
    @BindView(R.id.amount)
    TextView amountText;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131558498);
        // Binding must come after setContentView because the fields are looked up in the content
        // view; every bound field is null until then.
        ButterKnife.bind(this);

        toolbar.setNavigationIcon(2131230996);

        Intent data = getIntent();
        // A missing "Status" extra defaults to false, which takes the failure path and leaves the
        // detail views unfilled.
        boolean status = data.getBooleanExtra("Status", false);
        statusText.setText(getString(status ? 2131953028 : 2131953149));
        if (status) {
            // The amount extra defaults to 0 when absent, and it passes through
            // TextUtils2.roundToMultiple with 1000 before display, so the receipt shows that
            // helper's result rather than the raw extra.
            Long amount = TextUtils2.roundToMultiple(data.getLongExtra("Amount", 0), 1000);
            // The "###,###" pattern groups digits by thousands and drops any fraction, so 25000
            // prints as 25,000 under an English default locale; the separator follows the default
            // locale because no explicit symbols are given. A string resource is appended after a
            // space.
            amountText.setText(String.format("%s %s", new DecimalFormat("###,###").format(amount),
                    getString(2131952893)));
            // formatDate throws NumberFormatException when the "Date" extra is missing or is not a
            // plain integer string, which aborts onCreate.
            dateText.setText(formatDate(data.getStringExtra("Date")));
            phoneNumberText.setText(data.getStringExtra("PhoneNumber"));
            operatorText.setText(data.getStringExtra("Operator"));
            internetPackageTypeText.setText(data.getStringExtra("Type"));
            trackingCodeText.setText(data.getStringExtra("FollowupCode"));
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(2131623951, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.share:
                // The panel is made opaque white before ShareUtils sees it and is reset to fully
                // transparent afterwards in both branches, so the screen returns to its usual look
                // whether or not an intent was produced.
                background.setBackgroundColor(Color.WHITE);
                Intent shareIntent = ShareUtils.createShareIntent(this, background);
                // A null intent means ShareUtils produced none, so the user gets a CustomToast
                // instead of a chooser.
                if (shareIntent == null) {
                    new CustomToast(this, getString(2131952137));
                } else {
                    startActivity(Intent.createChooser(shareIntent, getString(2131952959)));
                }
                background.setBackgroundColor(Color.parseColor("#00000000"));
                // Returning true marks the share item as handled; any other item falls through to
                // the superclass.
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Turns a numeric string into "year/month/day - hour:minute" for the receipt, by way of
     * DateFormatter.toCalendarDate.
     */
    private String formatDate(String date) {

        // Date(long) interprets the parsed number as milliseconds since the epoch.
        Long epochSecond = Long.valueOf(date);
        CalendarDate d = DateFormatter.toCalendarDate(new Date(epochSecond));

        // Each field is zero-padded to at least two digits, so month 3, day 7 and 9:05 print as
        // 03/07 and 09:05, while a four-digit year keeps all its digits. The Persian locale is
        // handed to the formatter, which uses it when rendering the numbers.
        return String.format(new Locale("fa"),"%02d/%02d/%02d - %02d:%02d",
                d.getYear(),
                d.getMonth(),
                d.getDay(),
                d.getHour(),
                d.getMinute());
    }
}
