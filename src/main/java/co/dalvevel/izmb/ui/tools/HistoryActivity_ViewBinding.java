package co.dalvevel.izmb.ui.tools;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import co.dalvevel.izmb.ui.common.BaseActivity_ViewBinding;

/**
 * Binds the history views and routes clicks on the filter button to onFilterClick.
 */
public class HistoryActivity_ViewBinding extends BaseActivity_ViewBinding {

    private HistoryActivity target;

    private View filterView;

    public HistoryActivity_ViewBinding(HistoryActivity target, View source) {
        super(target, source);
        this.target = target;

        // The same view becomes both the filter field and the click target, so the layout must
        // contain it.
        View view = W.c_2.e(source, 2131361995, "field 'filter' and method 'onFilterClick'");
        target.filter = W.c_2.c(view, 2131361995, "field 'filter'", Button.class);
        filterView = view;
        view.setOnClickListener(new W.b_2() {
            @Override
            public void b(View source) {
                target.onFilterClick(source);
            }
        });

        // The list is found under the platform id android.R.id.list.
        target.list = W.c_2.f(source, android.R.id.list, "field 'list'", RecyclerView.class);
        target.tvNoHistory = W.c_2.f(source, 2131362820, "field 'tvNoHistory'", TextView.class);
        target.swipeToRefresh = W.c_2.f(source, 2131362607, "field 'swipeToRefresh'", SwipeRefreshLayout.class);
    }

}
