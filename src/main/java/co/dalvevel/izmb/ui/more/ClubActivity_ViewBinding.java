/*
 * Looks up the eight views ClubActivity uses, each required to exist with the stated type, and
 * unbind nulls them all again. The description strings name the field in the error thrown when a
 * view is missing.
 */
package co.dalvevel.izmb.ui.more;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.ui.common.BaseActivity_ViewBinding;

public class ClubActivity_ViewBinding extends BaseActivity_ViewBinding {
    private ClubActivity target;

    public ClubActivity_ViewBinding(ClubActivity target, View source) {
        super(target, source);

        this.target = target;

        target.club = Utils.findRequiredViewAsType(source, R.id.club, "field 'club'", TextView.class);
        target.number = Utils.findRequiredViewAsType(source, R.id.number, "field 'number'", TextView.class);
        target.level = Utils.findRequiredViewAsType(source, R.id.level, "field 'level'", RatingBar.class);
        target.score = Utils.findRequiredViewAsType(source, R.id.score, "field 'score'", TextView.class);
        target.escore = Utils.findRequiredViewAsType(source, R.id.escore, "field 'escore'", TextView.class);
        target.remainScore = Utils.findRequiredViewAsType(source, R.id.remain_score, "field 'remainScore'", TextView.class);
        // infoSection is a plain View, so findRequiredView is used without a type check.
        target.infoSection = Utils.findRequiredView(source, R.id.info_section, "field 'infoSection'");
        target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ClubActivity target = this.target;
        // target is cleared on the first unbind, so a repeated call throws instead of touching
        // released fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.club = null;
        target.number = null;
        target.level = null;
        target.score = null;
        target.escore = null;
        target.remainScore = null;
        target.infoSection = null;
        target.list = null;

        // The parent unbind runs last, after this class has released its own fields.
        super.unbind();
    }
}
