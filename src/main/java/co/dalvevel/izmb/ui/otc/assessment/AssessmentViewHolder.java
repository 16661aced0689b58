/*
 * Fills one assessment row. The constructor binds the view fields through ButterKnife. bind writes
 * each FinancialAssessment value into its TextView through a formatted string resource and
 * TextUtils2.valueOrDash. A tap on the delete icon is passed to the OnDeleteListener with the
 * assessment last bound to this holder, and removing it is left to whoever implements the
 * listener.
 */
package co.dalvevel.izmb.ui.otc.assessment;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.api.model.otc.FinancialAssessment;

import app.helpers.TextUtils2;

import dates.DateFormatter;

import java.util.Date;

public class AssessmentViewHolder extends RecyclerView.ViewHolder {

    private Context context;
    private OnDeleteListener listener;

    public AssessmentViewHolder(Context context, OnDeleteListener listener, View itemView) {
        super(itemView);
        this.context = context;
        this.listener = listener;
        // Runs after context and listener are set; it assigns the @BindView fields below, which
        // bind then relies on.
        ButterKnife.bind(this, itemView);
    }

    /**
     * These fields are package-private so AssessmentViewHolder_ViewBinding can assign them
     * directly.
     */
    @BindView(R.id.delete)
    ImageView delete;
    @BindView(R.id.status)
    TextView status;
    @BindView(R.id.firstName)
    TextView firstName;
    @BindView(R.id.lastName)
    TextView lastName;
    @BindView(R.id.firstNameEn)
    TextView firstNameEn;
    @BindView(R.id.lastNameEn)
    TextView lastNameEn;
    @BindView(R.id.requestDate)
    TextView requestDate;
    @BindView(R.id.period)
    TextView period;
    @BindView(R.id.currency)
    TextView currency;

    private void deleteAssessment(FinancialAssessment assessment, View view) {
        listener.onDelete(assessment);
    }

    public void bind(FinancialAssessment assessment) {
        // The click listener is replaced on every bind, so a recycled holder reports the item it
        // now shows, not an earlier one.
        delete.setOnClickListener(view -> deleteAssessment(assessment, view));
        status.setText(context.getString(R.string.statusValue, TextUtils2.valueOrDash(assessment.getStatusDescription())));
        firstName.setText(context.getString(R.string.firstNameValue, TextUtils2.valueOrDash(assessment.getFirstName())));
        lastName.setText(context.getString(R.string.lastNameValue, TextUtils2.valueOrDash(assessment.getLastName())));
        firstNameEn.setText(context.getString(R.string.firstNameEnValue, TextUtils2.valueOrDash(assessment.getFirstNameEn())));
        lastNameEn.setText(context.getString(R.string.lastNameEnValue, TextUtils2.valueOrDash(assessment.getLastNameEn())));
        // The request date is wrapped in a java.util.Date and formatted by DateFormatter before it
        // reaches valueOrDash.
        requestDate.setText(context.getString(R.string.requestDateValue, TextUtils2.valueOrDash(DateFormatter.format(new Date(assessment.getRequestDate())).toString())));
        // Period and currency are nested objects; the row shows the period's name and the
        // currency's nameFa.
        period.setText(context.getString(R.string.periodValue, TextUtils2.valueOrDash(assessment.getPeriod().getName())));
        currency.setText(context.getString(R.string.currencyValue, TextUtils2.valueOrDash(assessment.getCurrency().getNameFa())));
    }

    public interface OnDeleteListener {
        void onDelete(FinancialAssessment assessment);
    }
}
