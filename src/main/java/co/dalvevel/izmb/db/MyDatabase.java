/*
 * Room database type that gives access to the app's data-access objects, with one abstract getter
 * per DAO covering banks, bank accounts and cards, customers, operations, transaction history,
 * users, widgets and more. It holds no state and no logic of its own; callers get a DAO from an
 * instance and run their queries through that DAO.
 */
package co.dalvevel.izmb.db;

import androidx.room.RoomDatabase;

import app.db.dao.AccountPriorityDao;
import app.db.dao.AirportDao;
import app.db.dao.BankAccountDao;
import app.db.dao.BankCardDao;
import app.db.dao.BankCustomerDao;
import app.db.dao.BankDao;
import app.db.dao.BankOperationDao;
import app.db.dao.BranchDao;
import app.db.dao.CalendarDao;
import app.db.dao.DestinationDao;
import app.db.dao.NonPaymentActionHistoryDao;
import app.db.dao.PassengerDao;
import app.db.dao.PushNotificationDao;
import app.db.dao.SystemDao;
import app.db.dao.TransactionHistoryDao;
import app.db.dao.UserDao;
import app.db.dao.WidgetDao;

/**
 * Being abstract, it cannot be instantiated directly; the DAO getters are implemented by a
 * concrete subclass, such as the one Room generates.
 */
public abstract class MyDatabase extends RoomDatabase {

    public abstract BankCustomerDao bankCustomerDao();

    public abstract BankDao bankDao();

    public abstract BankOperationDao bankOperationDao();

    public abstract BranchDao branchDao();

    public abstract CalendarDao calendarDao();

    public abstract DestinationDao destinationDao();

    public abstract NonPaymentActionHistoryDao nonPaymentActionHistoryDao();

    public abstract PassengerDao passengerDao();

    public abstract PushNotificationDao pushNotificationDao();

    public abstract SystemDao systemDao();

    public abstract TransactionHistoryDao transactionHistoryDao();

    public abstract UserDao userDao();

    public abstract WidgetDao widgetDao();

    public abstract AccountPriorityDao accountPriorityDao();

    public abstract AirportDao airportDao();

    public abstract BankAccountDao bankAccountDao();

    public abstract BankCardDao bankCardDao();
}
