package co.dalvevel.izmb.ui.common;

import app.binding.ViewFinder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;

import co.dalvevel.izmb.R;

/**
 * The row layout must contain views with ids background and reasonText, and background must be a
 * ViewGroup.
 */
public class ReasonSpinnerAdapter$ViewHolder_ViewBinding implements Unbinder {
    private ReasonSpinnerAdapter.ViewHolder target;

    public ReasonSpinnerAdapter$ViewHolder_ViewBinding(ReasonSpinnerAdapter.ViewHolder target, View source) {
        this.target = target;

        target.background = ViewFinder.findViewAsType(source, R.id.background, "field 'background'", ViewGroup.class);
        target.reasonText = ViewFinder.findViewAsType(source, R.id.reasonText, "field 'reasonText'", TextView.class);
    }

}
