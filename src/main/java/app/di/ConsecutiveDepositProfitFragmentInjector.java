package app.di;

import co.dalvevel.izmb.ui.tools.bankcal.depositrate.ConsecutiveDepositProfitFragment;

/**
 * The outer and nested type arguments must both stay ConsecutiveDepositProfitFragment.
 */
public interface ConsecutiveDepositProfitFragmentInjector extends W6.b_2<ConsecutiveDepositProfitFragment> {

    interface ConsecutiveDepositProfitFragmentBuilder extends W6.b_2.a_2<ConsecutiveDepositProfitFragment> {
    }
}
