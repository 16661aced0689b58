/*
 * Fills one booklet row in a RecyclerView. bind sets each text view from a BookletItem through
 * formatted string resources and attaches a click listener. A click shows an InfoDialog for items
 * whose service type is Other; for any other type it starts BookletDetailsActivity with the
 * booklet id as the bookletId extra. Creation and expiration times are read as epoch milliseconds,
 * converted by DateFormatter.toCalendarDate and printed by formatDate.
 */
package co.dalvevel.izmb.ui.booklet.oneglance;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.api.model.booklet.BookletItem;
import co.dalvevel.izmb.api.model.booklet.ServiceType;
import co.dalvevel.izmb.ui.booklet.BookletDetailsActivity;
import co.dalvevel.izmb.widget.InfoDialog;

import app.helpers.TextUtils2;

import calendar.CalendarDate;
import dates.DateFormatter;
import java.util.Date;

@SuppressLint("NonConstantResourceId")
public class BookletViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tvId)
    TextView tvId;
    @BindView(R.id.tvSource)
    TextView tvSource;
    @BindView(R.id.tvOperation)
    TextView tvOperation;
    @BindView(R.id.tvAmount)
    TextView tvAmount;
    @BindView(R.id.tvDescription)
    TextView tvDescription;
    @BindView(R.id.tvStatus)
    TextView tvStatus;
    @BindView(R.id.tvCreationDate)
    TextView tvCreationDate;
    @BindView(R.id.tvExpirationDate)
    TextView tvExpirationDate;

    public BookletViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    private String formatDate(CalendarDate date) {
        // Each part goes in through %s and no padding is added here; for example parts 2023, 3, 5,
        // 9, 7 print as 2023/3/5 9:7.
        return String.format("%s/%s/%s %s:%s", date.getYear(), date.getMonth(), date.getDay(), date.getHour(), date.getMinute());
    }

    private static void openBooklet(BookletItem item, Context context, View view) {
        if (item.getServiceName() == ServiceType.Other) {
            // Showing the dialog needs a FragmentManager, so it appears only when the context is
            // an AppCompatActivity; otherwise the click does nothing.
            if (context instanceof AppCompatActivity) {
                InfoDialog.newInstance(context.getString(R.string.booklet_unsupported_service_type))
                        .show(((AppCompatActivity) context).getSupportFragmentManager(), null);
            }
        } else {
            Intent intent = new Intent(context, BookletDetailsActivity.class);
            intent.putExtra("bookletId", item.getBookletId());
            context.startActivity(intent);
        }
    }

    public void bind(BookletItem item) {
        Context context = itemView.getContext();

        // The lambda captures this call's item and context, so a recycled holder gets a new
        // listener on each bind.
        itemView.setOnClickListener(view -> BookletViewHolder.this.openBooklet(item, context, view));

        tvId.setText(context.getString(R.string.booklet_id_info, TextUtils2.valueOrDash(item.getBookletId())));
        tvSource.setText(item.getSource());
        // getServiceName is used with no null check here and in openBooklet, so every item must
        // carry a service type.
        tvOperation.setText(context.getString(R.string.booklet_service_name, item.getServiceName().getName()));
        tvAmount.setText(context.getString(R.string.currency_format_fa_IR, item.getAmount()));
        tvDescription.setText(context.getString(R.string.booklet_description, TextUtils2.valueOrDash(item.getDescription())));

        // A missing status shows a dash instead of a name.
        tvStatus.setText(context.getString(R.string.booklet_status, item.getStatus() != null
                ? item.getStatus().getName() : "-"));

        // Date(long) takes milliseconds since the epoch, so getCreationDate and getExpirationDate
        // must be in milliseconds.
        Date creationDate = new Date(item.getCreationDate());
        tvCreationDate.setText(context.getString(R.string.booklet_creation_date, formatDate(DateFormatter.toCalendarDate(creationDate))));

        Date expirationDate = new Date(item.getExpirationDate());
        tvExpirationDate.setText(context.getString(R.string.booklet_expiration_date, formatDate(DateFormatter.toCalendarDate(expirationDate))));
    }
}
