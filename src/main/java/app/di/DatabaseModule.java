/*
 * Opens the app's encrypted Room database and exposes each of its DAOs. provideDatabase recovers a
 * passphrase from shared preferences, first through KeyStoreHelper and otherwise through
 * CryptoUtils with the device id. It then builds the database with SafeHelperFactory, the
 * registered migrations and a creation callback that loads seed data. Every other method reads one
 * DAO off a MyDatabase the caller passes in, so the module holds no state; how often the database
 * is opened depends on how callers keep provideDatabase's result.
 */
package app.di;

import android.app.Application;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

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
import app.database.DatabaseMigrations;
import app.helpers.CryptoUtils;
import app.helpers.ResourceUtils;
import app.helpers.KeyStoreHelper;
import com.commonsware.cwac.saferoom.SafeHelperFactory;

import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.db.MyDatabase;

public class DatabaseModule {

    /**
     * Each DAO method only asks the given database for its DAO; it opens nothing and keeps no
     * reference.
     */
    AccountPriorityDao provideAccountPriorityDao(MyDatabase database) {
        return database.accountPriorityDao();
    }

    AirportDao provideAirportDao(MyDatabase database) {
        return database.airportDao();
    }

    BankAccountDao provideBankAccountDao(MyDatabase database) {
        return database.bankAccountDao();
    }

    BankCardDao provideBankCardDao(MyDatabase database) {
        return database.bankCardDao();
    }

    BankCustomerDao provideBankCustomerDao(MyDatabase database) {
        return database.bankCustomerDao();
    }

    BankDao provideBankDao(MyDatabase database) {
        return database.bankDao();
    }

    BankOperationDao provideBankOperationDao(MyDatabase database) {
        return database.bankOperationDao();
    }

    BranchDao provideBranchDao(MyDatabase database) {
        return database.branchDao();
    }

    CalendarDao provideCalendarDao(MyDatabase database) {
        return database.calendarDao();
    }

    /**
     * Builds a new database object on every call, so a caller that needs one shared instance has
     * to keep the result itself.
     */
    MyDatabase provideDatabase(final Application application) {

        // Both passphrase sources live in the default preferences. A missing key makes getString
        // return null, and that null is passed on as it is.
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(application);
        KeyStoreHelper keyStoreHelper = new KeyStoreHelper(application);

        // KeyStoreHelper decrypts the stored value under the given key alias, and a null result
        // triggers the fallback below.
        String passphrase = keyStoreHelper.decrypt("co.dalvevel.izmb.KEY_STORE",
                preferences.getString("DP", null));


        // Fall back to the alternative passphrase kept in preferences
        if (passphrase == null) {
            // The fallback decrypts the ALTER_PASSPHRASE preference keyed by
            // CryptoUtils.deviceId(). Its result goes straight to toCharArray below, so by then
            // the passphrase must be non-null.
            passphrase = CryptoUtils.decryptAesEcb(preferences.getString("ALTER_PASSPHRASE", null)
                    , CryptoUtils.deviceId());
        }

        // The seventeen migrations step the schema from version 1 up to 18, one version at a time.
        // If no chain of them covers an upgrade, fallbackToDestructiveMigration makes Room drop
        // and recreate the tables, discarding their data. allowMainThreadQueries lets DAO calls
        // run on the UI thread, and SafeHelperFactory opens the file encrypted with the
        // passphrase.
        return Room.databaseBuilder(application, MyDatabase.class, "izmb.db")
                .addMigrations(
                        DatabaseMigrations.migration1To2(application),
                        DatabaseMigrations.migration2To3(application),
                        DatabaseMigrations.migration3To4(application),
                        DatabaseMigrations.migration4To5(application),
                        DatabaseMigrations.migration5To6(application),
                        DatabaseMigrations.migration6To7(application),
                        DatabaseMigrations.migration7To8(application),
                        DatabaseMigrations.migration8To9(application),
                        DatabaseMigrations.migration9To10(),
                        DatabaseMigrations.migration10To11(),
                        DatabaseMigrations.migration11To12(),
                        DatabaseMigrations.migration12To13(),
                        DatabaseMigrations.migration13To14(application),
                        DatabaseMigrations.migration14To15(application),
                        DatabaseMigrations.migration15To16(application),
                        DatabaseMigrations.migration16To17(),
                        DatabaseMigrations.migration17To18()
                ).fallbackToDestructiveMigration()
                .allowMainThreadQueries()
                .openHelperFactory(new SafeHelperFactory(passphrase.toCharArray()))
                .addCallback(new RoomDatabase.Callback() {
                    // Seeds a freshly created database from raw resources
                    @Override
                    public void onCreate(SupportSQLiteDatabase db) {
                        // onCreate runs only when Room creates the database file, not on later
                        // opens. The seed scripts are applied after the base call, in the fixed
                        // order init1, init2, init3, against the same db handle.
                        super.onCreate(db);
                        ResourceUtils.readRawResource(db, application, R.raw.init1);
                        ResourceUtils.readRawResource(db, application, R.raw.init2);
                        ResourceUtils.readRawResource(db, application, R.raw.init3);
                    }
                })
                .build();
    }


    NonPaymentActionHistoryDao provideNonPaymentActionHistoryDao(MyDatabase database) {
        return database.nonPaymentActionHistoryDao();
    }

    PassengerDao providePassengerDao(MyDatabase database) {
        return database.passengerDao();
    }

    PushNotificationDao providePushNotificationDao(MyDatabase database) {
        return database.pushNotificationDao();
    }

    SystemDao provideSystemDao(MyDatabase database) {
        return database.systemDao();
    }

    TransactionHistoryDao provideTransactionHistoryDao(MyDatabase database) {
        return database.transactionHistoryDao();
    }

    UserDao provideUserDao(MyDatabase database) {
        return database.userDao();
    }

    WidgetDao provideWidgetDao(MyDatabase database) {
        return database.widgetDao();
    }

    DestinationDao provideDestinationDao(MyDatabase database) {
        return database.destinationDao();
    }

}
