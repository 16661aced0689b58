/*
 * Static setters that store the three collaborators into RequestChequeBookActivity's
 * package-private fields; being in the same package is what lets them write those fields directly.
 */
package co.dalvevel.izmb.ui.otc.cheque;

import app.helpers.ResponseHandler;

import app.deposits.DepositsViewModel;

import app.repository.OtcRepository;
public final class RequestChequeBookFieldSetter {

    public static void setDepositRepository(RequestChequeBookActivity target, DepositsViewModel value) {
        target.depositsViewModel = value;
    }

    public static void setLiveResponseHelper(RequestChequeBookActivity target, ResponseHandler value) {
        target.liveResponseHelper = value;
    }

    public static void setChequeBookApi(RequestChequeBookActivity target, OtcRepository value) {
        target.otcRepository = value;
    }
}
