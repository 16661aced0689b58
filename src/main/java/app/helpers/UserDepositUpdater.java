/*
 * Fetches the current customer's deposits again after each login and after each deposit event that
 * reports success. The constructor sets up both triggers: a LoginReceiver that calls onLoggedIn,
 * and a DepositEventListener, registered on the event bus, that calls onUpdate. Both paths go
 * through refreshDeposit, which asks the deposit repository to fetch by username only when a
 * customer is present and active.
 */
package app.helpers;

import android.content.Context;

import co.dalvevel.izmb.db.entity.BankCustomer;

import app.repository.DepositRepository;
import app.repository.SecurityViewModel;
import bus.DepositEventBus;
import events.DepositEventListener;
import logging.AppLogger;
import screen.LoginListener;
import screen.LoginReceiver;

public class UserDepositUpdater implements LoginListener, DepositEventListener.Callback {
    private final LoginReceiver refresher;
    private final DepositEventListener listener;
    private final DepositEventBus eventBus;

    private final DepositRepository depositRepository;
    private final SecurityViewModel customerRepository;

    public UserDepositUpdater(Context context, DepositRepository depositRepository, SecurityViewModel customerRepository, DepositEventBus eventBus) {
        this.depositRepository = depositRepository;
        this.customerRepository = customerRepository;
        this.eventBus = eventBus;
        refresher = new LoginReceiver(context, this);
        listener = new DepositEventListener(this);

        this.eventBus.addListener(listener);
    }

    private void refreshDeposit() {
        AppLogger.log("UpdateUserDeposit");
        BankCustomer customer = customerRepository.getCurrentCustomer();
        if (customer != null && customer.isActive())
            depositRepository.fetchUserDeposits(customer.getUsername());
    }

    @Override
    public void onLoggedIn() {
        refreshDeposit();
    }

    @Override
    public void onUpdate(boolean success) {
        // A failed update triggers no fetch.
        if (success)
            refreshDeposit();
    }
}
