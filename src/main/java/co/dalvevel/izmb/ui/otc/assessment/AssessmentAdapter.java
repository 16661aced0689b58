/*
 * Shows a list of FinancialAssessment items in a RecyclerView. It inflates assessment_item rows
 * into AssessmentViewHolder and binds each row to the item at its position. The list changes only
 * through addAssessments, removeAssessment and clearAssessments. Each of these calls
 * notifyDataSetChanged, so every visible row is rebound. One context and one delete listener are
 * shared by every holder the adapter creates.
 */
package co.dalvevel.izmb.ui.otc.assessment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.api.model.otc.FinancialAssessment;

import java.util.ArrayList;
import java.util.List;

public class AssessmentAdapter extends RecyclerView.Adapter<AssessmentViewHolder> {

    private Context context;
    private List<FinancialAssessment> assessments = new ArrayList<>();
    private AssessmentViewHolder.OnDeleteListener listener;

    public AssessmentAdapter(Context context, AssessmentViewHolder.OnDeleteListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * Appends rather than replaces; call clearAssessments first to reload from scratch.
     */
    public void addAssessments(List<FinancialAssessment> newAssessments) {
        assessments.addAll(newAssessments);
        notifyDataSetChanged();
    }

    public boolean isEmpty() {
        return getItemCount() == 0;
    }

    @Override
    public void onBindViewHolder(AssessmentViewHolder holder, int position) {
        holder.bind(assessments.get(position));
    }

    @Override
    public AssessmentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.assessment_item, parent, false);
        return new AssessmentViewHolder(context, listener, view);
    }

    @Override
    public int getItemCount() {
        return assessments.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Each position becomes its own view type, so a holder is only recycled for the same
        // position.
        return position;
    }

    public void removeAssessment(FinancialAssessment assessment) {
        // List.remove(Object) drops the first element equal to the argument and leaves the list
        // unchanged if none matches.
        assessments.remove(assessment);
        notifyDataSetChanged();
    }

    public void clearAssessments() {
        assessments.clear();
        notifyDataSetChanged();
    }
}
