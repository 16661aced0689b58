/*
 * Inflates a fixed splash layout and binds its icon image view; onViewCreated only calls the
 * superclass, so nothing else happens.
 */
package co.dalvevel.izmb.ui.common;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

public class SplashFragment extends Fragment {
    @BindView(android.R.id.icon)
    ImageView icon;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(2131558651, container, false);
        // Binding here, before the view is returned, makes icon usable from onViewCreated onward.
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
}
