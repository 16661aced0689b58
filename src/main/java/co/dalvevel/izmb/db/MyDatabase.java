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
 * Room generates the concrete subclass and implements every abstract getter below. A DAO becomes
 * reachable through this database only once an abstract getter for it is declared here.
 */
public abstract class MyDatabase extends RoomDatabase {

    public abstract BankCustomerDao getBankCustomerDao();

    public abstract BankDao getBankDao();

    public abstract BankOperationDao getBankOperationDao();

    public abstract BranchDao getBranchDao();

    public abstract CalendarDao getCalendarDao();

    public abstract DestinationDao getDestinationDao();

    public abstract NonPaymentActionHistoryDao getNonPaymentActionHistoryDao();

    public abstract PassengerDao getPassengerDao();

    public abstract PushNotificationDao getPushNotificationDao();

    public abstract SystemDao getSystemDao();

    public abstract TransactionHistoryDao getTransactionHistoryDao();

    public abstract UserDao getUserDao();

    public abstract WidgetDao getWidgetDao();

    public abstract AccountPriorityDao getAccountPriorityDao();

    public abstract AirportDao getAirportDao();

    public abstract BankAccountDao getBankAccountDao();

    public abstract BankCardDao getBankCardDao();
}
