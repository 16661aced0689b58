package co.dalvevel.izmb.ui.more;

import android.os.Bundle;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.ui.common.BaseActivity;

/**
 * A short guide to the app's three tabs.
 */
public class HelpActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);
        setTitle(R.string.help);
    }
}
