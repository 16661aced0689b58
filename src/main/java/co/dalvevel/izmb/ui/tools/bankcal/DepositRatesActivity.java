/*
 * Hosts the deposit profit calculator. onCreate shows the default plan through onPlanSelected, and
 * the plan button opens SelectProfitPlanDialog, which reports the user's choice back to
 * onPlanSelected. Each choice records the plan, relabels the button and swaps the calculator
 * fragment in the container.
 */
package co.dalvevel.izmb.ui.tools.bankcal;

import android.os.Bundle;
import android.widget.Button;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.ui.common.BaseActivity;
import co.dalvevel.izmb.ui.tools.bankcal.depositrate.LongTermProfitFragment;
import co.dalvevel.izmb.ui.tools.bankcal.depositrate.ShortTermProfitFragment;

import app.profit.DepositTerm;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

/**
 * Deposit profit calculator: the chosen plan's calculator (short or long term) is shown below the
 * plan button.
 */
public class DepositRatesActivity extends BaseActivity
        implements HasSupportFragmentInjector, SelectProfitPlanDialog.PlanSelectListener {

    DispatchingAndroidInjector<Fragment> fragmentInjector;

    @BindView(R.id.btn_select_plan)
    Button btnSelectPlan;

    /**
     * The current plan, which is passed to the plan dialog each time it opens.
     */
    private DepositTerm plan = DepositTerm.NormalShortTerm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deposit_rates);
        setTitle(R.string.deposit_rate);
        // Uses the same path as a dialog choice, so the button label and the first calculator come
        // from the default plan.
        onPlanSelected(plan);
    }

    void onSelectPlanClicked() {
        SelectProfitPlanDialog.newInstance(this, plan).show(getSupportFragmentManager(), "plan");
    }

    @Override
    public void onPlanSelected(DepositTerm depositTerm) {
        plan = depositTerm;
        btnSelectPlan.setText(depositTerm.getLabelResId());
        // A period of year 1, month 0 gives the long-term calculator. A period of year 0, month 6
        // gives the short-term one.
        Fragment fragment = depositTerm.getPeriod().getYear() > 0
                ? LongTermProfitFragment.newInstance(depositTerm)
                : ShortTermProfitFragment.newInstance(depositTerm);
        // Using replace leaves only one calculator in the container after each choice.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return fragmentInjector;
    }
}
