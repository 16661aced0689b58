/*
 * Defines a local SQLite schema of 19 tables, checks an existing file against that schema, and
 * hands out the data access objects that read and write it. createOpenHelper wraps an anonymous
 * RoomOpenHelper.Delegate, whose hooks create, drop, validate and open the tables, inside the
 * helper that the configuration's factory builds. Those hooks do not run here; they run later,
 * when that helper opens the file. createInvalidationTracker names the same tables so that changes
 * to them can be reported to observers, and clearAllTables empties all of them in one transaction.
 * Each DAO getter builds its object at most once per database instance, all getters share this
 * instance's lock, and every DAO is given this database.
 */
package co.dalvevel.izmb.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.db.dao.AccountPriorityDao;
import app.db.dao.AccountPriorityDaoImpl;
import app.db.dao.AirportDao;
import app.db.dao.AirportDaoImpl;
import app.db.dao.BankAccountDao;
import app.db.dao.BankAccountDaoImpl;
import app.db.dao.BankCardDao;
import app.db.dao.BankCardDaoImpl;
import app.db.dao.BankCustomerDao;
import app.db.dao.BankCustomerDaoImpl;
import app.db.dao.BankDao;
import app.db.dao.BankDaoImpl;
import app.db.dao.BankOperationDao;
import app.db.dao.BankOperationDaoImpl;
import app.db.dao.BranchDao;
import app.db.dao.BranchDaoImpl;
import app.db.dao.CalendarDao;
import app.db.dao.CalendarDaoImpl;
import app.db.dao.DestinationDao;
import app.db.dao.DestinationDaoImpl;
import app.db.dao.NonPaymentActionHistoryDao;
import app.db.dao.NonPaymentActionHistoryDaoImpl;
import app.db.dao.PassengerDao;
import app.db.dao.PassengerDaoImpl;
import app.db.dao.PushNotificationDao;
import app.db.dao.RoomPushNotificationDao;
import app.db.dao.SystemDao;
import app.db.dao.SystemDaoImpl;
import app.db.dao.TransactionHistoryDao;
import app.db.dao.TransactionHistoryDaoImpl;
import app.db.dao.UserDao;
import app.db.dao.UserDaoImpl;
import app.db.dao.WidgetDao;
import app.db.dao.WidgetDaoImpl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * The base class drives this class. It calls createOpenHelper and createInvalidationTracker while
 * it initializes, and calls the DAO getters and clearAllTables for app code later. The only state
 * this class declares is the set of cached DAO fields below. The open connection (mDatabase) and
 * the callbacks list (mCallbacks) are inherited fields that the delegate reads and writes through
 * MyDatabase_Impl.this.
 */
public final class MyDatabase_Impl extends MyDatabase {
    /**
     * Every volatile DAO field here starts as null and is set once, under the instance lock, by
     * its getter. Because the field is volatile, the unlocked check in a getter sees a fully built
     * object when another thread has already built it. No code in this class sets any of these
     * fields back to null.
     */
    private volatile CalendarDao _calendarDao;

    private volatile AccountPriorityDao _accountPriorityDao;

    private volatile BankDao _bankDao;

    private volatile BankAccountDao _bankAccountDao;

    private volatile BankCardDao _bankCardDao;

    private volatile BankCustomerDao _bankCustomerDao;

    private volatile DestinationDao _destinationDao;

    private volatile UserDao _userDao;

    private volatile WidgetDao _widgetDao;

    private volatile BranchDao _branchDao;

    private volatile SystemDao _systemDao;

    private volatile TransactionHistoryDao _transactionHistoryDao;

    private volatile NonPaymentActionHistoryDao _nonPaymentActionHistoryDao;

    /**
     * This field is declared as PushNotificationDao, but its getter fills it with a
     * RoomPushNotificationDao. Every other field here is filled with a class whose name ends in
     * DaoImpl.
     */
    private volatile PushNotificationDao _pushNotificationDao;

    private volatile AirportDao _airportDao;

    private volatile PassengerDao _passengerDao;

    private volatile BankOperationDao _bankOperationDao;

    /**
     * The base class calls this method with the builder's configuration and keeps the helper it
     * returns. The delegate's hooks run later, whenever that helper opens the file, and never
     * inside this method itself.
     */
    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // RoomOpenHelper.Delegate takes the schema version as its argument, and the open helper
        // stores that version in the file. When a file's stored version differs from 18, Room
        // looks for migrations in the configuration. It falls back to dropAllTables followed by
        // createAllTables only when the configuration allows destructive migration.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(18) {
            // This hook runs on a file that has no schema yet. Room calls onValidateSchema after
            // it and then the delegate's onCreate. IF NOT EXISTS makes each statement a no-op when
            // its table or index already exists. Tables are created in a fixed order, but some are
            // referenced before they exist. For example, BankAccount points at BankCustomer, which
            // is created later. SQLite only checks foreign key targets when rows are written, so
            // that order does not break anything here.
            @Override
            public void createAllTables(final SupportSQLiteDatabase db) {
                // Bank is a parent table. BankAccount, BankCard and BankCustomer all reference
                // Bank.id. AUTOINCREMENT means SQLite never reuses an id, even after the row
                // holding the highest id is deleted. minPaya and maxPaya are NOT NULL, so every
                // insert must supply both.
                db.execSQL("CREATE TABLE IF NOT EXISTS `Bank` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `logo` BLOB, `color` TEXT, `swiftCode` TEXT, `depositPattern` TEXT, `minPaya` INTEGER NOT NULL, `maxPaya` INTEGER NOT NULL)");
                // bankId and bankCustomerId are both NOT NULL. Once onOpen turns foreign keys on,
                // each must match an existing id in Bank and in BankCustomer. Both constraints are
                // NO ACTION. A delete of a referenced Bank or BankCustomer row therefore fails
                // when the statement ends, unless the check is deferred, as clearAllTables does.
                db.execSQL("CREATE TABLE IF NOT EXISTS `BankAccount` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `bankId` INTEGER NOT NULL, `bankCustomerId` INTEGER NOT NULL, `number` TEXT, `title` TEXT, `balance` INTEGER, `availableBalance` INTEGER, `lastUpdateDate` INTEGER, `iban` TEXT, `currency` TEXT, `canWithdrawAlone` INTEGER NOT NULL, `chequeSupport` INTEGER NOT NULL, `bookletInitEnabled` INTEGER NOT NULL, `personality` TEXT, `authorizationRequirements` TEXT, FOREIGN KEY(`bankId`) REFERENCES `Bank`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`bankCustomerId`) REFERENCES `BankCustomer`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
                // These two indexes cover the foreign key columns. Without them, deleting or
                // changing a Bank or BankCustomer row would force a full scan of BankAccount to
                // check the constraint. onValidateSchema expects exactly these index names.
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_BankAccount_bankId` ON `BankAccount` (`bankId`)");
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_BankAccount_bankCustomerId` ON `BankAccount` (`bankCustomerId`)");
                // bankAccountId is nullable, so a card may exist with no account, and SQLite does
                // not check a NULL foreign key. bankId is NOT NULL and must always match a Bank
                // row while foreign keys are on. Deleting a BankAccount row that a card still
                // points at fails under NO ACTION.
                db.execSQL("CREATE TABLE IF NOT EXISTS `BankCard` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `bankId` INTEGER NOT NULL, `bankAccountId` INTEGER, `pan` TEXT, `cvv2` TEXT, `expirationDate` TEXT, `title` TEXT, `balance` INTEGER, `availableBalance` INTEGER, `cif` TEXT, `allowedCifs` TEXT, `serverId` TEXT, `version` TEXT, `syncStatus` INTEGER NOT NULL, FOREIGN KEY(`bankId`) REFERENCES `Bank`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`bankAccountId`) REFERENCES `BankAccount`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
                // Index names follow the pattern index_<table>_<column>. onValidateSchema compares
                // these names exactly, so renaming one here also requires renaming it in the
                // matching TableInfo.Index.
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_BankCard_bankAccountId` ON `BankCard` (`bankAccountId`)");
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_BankCard_bankId` ON `BankCard` (`bankId`)");
                // Each BankCustomer row must point at an existing Bank through bankId. BankAccount
                // in turn points at this table, which makes BankCustomer both a child and a
                // parent.
                db.execSQL("CREATE TABLE IF NOT EXISTS `BankCustomer` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `bankId` INTEGER NOT NULL, `customerName` TEXT, `token` TEXT, `encryptedToken` TEXT, `createDate` INTEGER, `username` TEXT, `cif` TEXT, `active` INTEGER NOT NULL, FOREIGN KEY(`bankId`) REFERENCES `Bank`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_BankCustomer_bankId` ON `BankCustomer` (`bankId`)");
                // This table's primary key is the text column number, not the column called id.
                // Here id is an ordinary nullable TEXT column with no uniqueness. A plain insert
                // of a second row with an existing number fails, unless the DAO uses a conflict
                // strategy.
                db.execSQL("CREATE TABLE IF NOT EXISTS `Destination` (`number` TEXT NOT NULL, `id` TEXT, `title` TEXT, `oldNumber` TEXT, `version` TEXT, `type` INTEGER NOT NULL, `flag` INTEGER NOT NULL, PRIMARY KEY(`number`))");
                // Section.id is INTEGER PRIMARY KEY without AUTOINCREMENT. After deletes, SQLite
                // may hand out an id that was used before. The tables declared with AUTOINCREMENT
                // never do this.
                db.execSQL("CREATE TABLE IF NOT EXISTS `Section` (`id` INTEGER NOT NULL, `serverName` TEXT, `title` TEXT, `customizable` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // Widget.id is declared without NOT NULL, unlike most ids here. Its
                // TableInfo.Column therefore has notNull false. If one side of that pair changes,
                // the other must change with it, or validation fails.
                db.execSQL("CREATE TABLE IF NOT EXISTS `Widget` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `title` TEXT, `cover` TEXT, `link` TEXT, `loginRequired` INTEGER NOT NULL, `cardSupport` INTEGER NOT NULL, `depositSupport` INTEGER NOT NULL, `active` INTEGER NOT NULL)");
                // When a Widget row is deleted, its WidgetSection rows go with it through ON
                // DELETE CASCADE. Deleting a Section that still has rows here fails under NO
                // ACTION. The column order is a SQL keyword and works only because it is quoted.
                // Any hand-written query that names it must quote it the same way.
                db.execSQL("CREATE TABLE IF NOT EXISTS `WidgetSection` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `sectionId` INTEGER NOT NULL, `widgetId` INTEGER NOT NULL, `order` INTEGER NOT NULL, `visible` INTEGER NOT NULL, FOREIGN KEY(`sectionId`) REFERENCES `Section`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`widgetId`) REFERENCES `Widget`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_WidgetSection_sectionId` ON `WidgetSection` (`sectionId`)");
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_WidgetSection_widgetId` ON `WidgetSection` (`widgetId`)");
                // User has no foreign keys and no indexes. Every column except id is nullable, so
                // a row can be inserted with only an id.
                db.execSQL("CREATE TABLE IF NOT EXISTS `User` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `username` TEXT, `password` TEXT, `uuid` TEXT, `serverToken` TEXT, `serverUUID` TEXT, `contract` TEXT, `differTime` INTEGER, `clubScore` INTEGER, `clubCif` TEXT, `clubEScore` INTEGER, `clubLevel` INTEGER, `clubRemainScore` INTEGER, `clubLastUpdate` INTEGER)");
                // Branch is keyed by branchId with no AUTOINCREMENT, so the value normally comes
                // from the caller. latitude and longitude are REAL NOT NULL, so a branch cannot be
                // stored without both coordinates.
                db.execSQL("CREATE TABLE IF NOT EXISTS `Branch` (`branchId` INTEGER NOT NULL, `address` TEXT, `bank` TEXT, `branchType` TEXT, `code` TEXT, `fax` TEXT, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `name` TEXT, `phone` TEXT, PRIMARY KEY(`branchId`))");
                // System is keyed by id without AUTOINCREMENT. Its other columns are all nullable,
                // which lets a row be written with only some of its fields set.
                db.execSQL("CREATE TABLE IF NOT EXISTS `System` (`id` INTEGER NOT NULL, `branchesLastUpdateDate` INTEGER, `widgetsLastUpdateDate` INTEGER, `versionLastNotifyDate` INTEGER, `versionName` TEXT, `versionCode` INTEGER, `downloadUrl` TEXT, `moreInfoUrl` TEXT, `versionStatus` TEXT, PRIMARY KEY(`id`))");
                // This table has 38 columns and an id key without AUTOINCREMENT. The source_ and
                // dest_ columns form two groups of four fields each, with the same suffixes and
                // different prefixes. amount, saveDate, lastUpdateDate and used are the only NOT
                // NULL columns besides id.
                db.execSQL("CREATE TABLE IF NOT EXISTS `TransactionHistory` (`id` INTEGER NOT NULL, `transactionType` TEXT, `transactionStatus` TEXT, `cif` TEXT, `amount` INTEGER NOT NULL, `saveDate` INTEGER NOT NULL, `lastUpdateDate` INTEGER NOT NULL, `serial` TEXT, `followupCode` TEXT, `externalRef` TEXT, `description` TEXT, `title` TEXT, `deviceUniqueIdentity` TEXT, `ip` TEXT, `destinationParticipantAlias` TEXT, `billCode` TEXT, `payCode` TEXT, `mobile` TEXT, `operator` TEXT, `point` INTEGER, `pin` TEXT, `packageCode` TEXT, `loanNumber` TEXT, `orderStatus` TEXT, `chargeSerial` TEXT, `chargePin` TEXT, `serviceId` TEXT, `payId` TEXT, `used` INTEGER NOT NULL, `ach` INTEGER, `source_value` TEXT, `source_sourceType` TEXT, `source_bankName` TEXT, `source_ownerFullName` TEXT, `dest_value` TEXT, `dest_sourceType` TEXT, `dest_bankName` TEXT, `dest_ownerFullName` TEXT, PRIMARY KEY(`id`))");
                // Here saveDate is nullable, unlike the NOT NULL saveDate in TransactionHistory. A
                // query that sorts or filters on it must handle NULL rows.
                db.execSQL("CREATE TABLE IF NOT EXISTS `NonPaymentActionHistory` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `actionType` TEXT, `saveDate` INTEGER, `actionStatus` TEXT, `cif` TEXT, `source` TEXT)");
                // nextCall is NOT NULL, so every row needs a value for it. userId is plain TEXT
                // with no foreign key to the User table.
                db.execSQL("CREATE TABLE IF NOT EXISTS `PushNotification` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` TEXT, `token` TEXT, `fullName` TEXT, `username` TEXT, `password` TEXT, `mobile` TEXT, `nextCall` INTEGER NOT NULL)");
                // The text column iataCode is the key, so each code can appear only once. domestic
                // is the only other NOT NULL column.
                db.execSQL("CREATE TABLE IF NOT EXISTS `Airport` (`iataCode` TEXT NOT NULL, `fullName` TEXT, `name` TEXT, `nameEn` TEXT, `cityName` TEXT, `cityNameEn` TEXT, `cityIataCode` TEXT, `countryName` TEXT, `countryNameEn` TEXT, `domestic` INTEGER NOT NULL, PRIMARY KEY(`iataCode`))");
                // birthDate and passportExpireDate are NOT NULL INTEGER columns. Every insert must
                // supply both, even for a passenger without a passport.
                db.execSQL("CREATE TABLE IF NOT EXISTS `Passenger` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `lastName` TEXT, `nameEn` TEXT, `lastNameEn` TEXT, `birthDate` INTEGER NOT NULL, `nationalCode` TEXT, `passportNumber` TEXT, `passportExpireDate` INTEGER NOT NULL, `nationality` TEXT, `residency` TEXT, `passengerType` TEXT, `gender` TEXT, `title` TEXT)");
                // swiftCode here is plain text with no foreign key. Nothing in the schema ties a
                // row to Bank.swiftCode, so rows can remain after the matching Bank row is gone.
                db.execSQL("CREATE TABLE IF NOT EXISTS `BankOperation` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `swiftCode` TEXT, `operation` TEXT, `min` INTEGER NOT NULL, `max` INTEGER NOT NULL)");
                // Several columns share a suffix and differ only by a leading letter, such as day,
                // Hday and Mday. SQLite compares column names without regard to case. A new column
                // named Day would therefore clash with day.
                db.execSQL("CREATE TABLE IF NOT EXISTS `Calendar` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `day` INTEGER NOT NULL, `month` INTEGER NOT NULL, `year` INTEGER NOT NULL, `Hday` INTEGER NOT NULL, `Hmonth` TEXT, `Hyear` INTEGER NOT NULL, `Mday` INTEGER NOT NULL, `Mmonth` TEXT, `Myear` INTEGER NOT NULL, `time` INTEGER, `event` TEXT, `Hevent` TEXT, `Mevent` TEXT, `isHoliday` INTEGER NOT NULL, `eventType` INTEGER)");
                // depositOrCard is a NOT NULL text key, so there is at most one row per value.
                // Both type and depositOrCard must be supplied on every insert.
                db.execSQL("CREATE TABLE IF NOT EXISTS `AccountPriority` (`depositOrCard` TEXT NOT NULL, `priority` INTEGER NOT NULL, `isDefault` INTEGER NOT NULL, `type` TEXT NOT NULL, PRIMARY KEY(`depositOrCard`))");
                // room_master_table is not one of the entity tables. RoomOpenHelper reads its
                // stored hash each time the file is opened. If that hash matches neither hash
                // passed to the RoomOpenHelper constructor, the open fails instead of running
                // against a schema built from another model.
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE overwrites any row that already has this id, so running the
                // statement again updates that one row instead of adding a second. The hash
                // written here must equal the first string passed to RoomOpenHelper below.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'e71b9c1b696b1eea918bb7c1028663f9')");
            }

            // IF EXISTS lets each drop succeed even when its table was never created. Only the 19
            // entity tables are dropped; room_master_table is not in this list. After the drops,
            // onDestructiveMigration is called on each entry of mCallbacks with the same handle.
            @Override
            public void dropAllTables(final SupportSQLiteDatabase db) {
                // Parents such as Bank are dropped before the tables that reference them. With
                // foreign keys enforced, DROP TABLE first deletes the table's rows and checks the
                // constraints. This hook runs during migration, before onOpen turns enforcement
                // on, so those checks do not block the order used here.
                db.execSQL("DROP TABLE IF EXISTS `Bank`");
                db.execSQL("DROP TABLE IF EXISTS `BankAccount`");
                db.execSQL("DROP TABLE IF EXISTS `BankCard`");
                db.execSQL("DROP TABLE IF EXISTS `BankCustomer`");
                db.execSQL("DROP TABLE IF EXISTS `Destination`");
                db.execSQL("DROP TABLE IF EXISTS `Section`");
                db.execSQL("DROP TABLE IF EXISTS `Widget`");
                db.execSQL("DROP TABLE IF EXISTS `WidgetSection`");
                db.execSQL("DROP TABLE IF EXISTS `User`");
                db.execSQL("DROP TABLE IF EXISTS `Branch`");
                db.execSQL("DROP TABLE IF EXISTS `System`");
                db.execSQL("DROP TABLE IF EXISTS `TransactionHistory`");
                db.execSQL("DROP TABLE IF EXISTS `NonPaymentActionHistory`");
                db.execSQL("DROP TABLE IF EXISTS `PushNotification`");
                db.execSQL("DROP TABLE IF EXISTS `Airport`");
                db.execSQL("DROP TABLE IF EXISTS `Passenger`");
                db.execSQL("DROP TABLE IF EXISTS `BankOperation`");
                db.execSQL("DROP TABLE IF EXISTS `Calendar`");
                db.execSQL("DROP TABLE IF EXISTS `AccountPriority`");
                // When mCallbacks is null the loop is skipped. The size is read once before the loop
                // starts, so an entry added during the loop is not visited.
                if (MyDatabase_Impl.this.mCallbacks != null) {
                    for (int _i = 0, _size = MyDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
                        MyDatabase_Impl.this.mCallbacks.get(_i).onDestructiveMigration(db);
                    }
                }
            }

            // Room calls this after createAllTables has run, the schema has passed validation, and
            // the identity row has been written. Callbacks therefore find every table present and
            // empty. Foreign keys are not yet on at this point, because onOpen has not run.
            @Override
            protected void onCreate(final SupportSQLiteDatabase db) {
                // Same pattern as the drop path: a null mCallbacks is skipped, the size is read once, and
                // the entries are called in list order with this handle.
                if (MyDatabase_Impl.this.mCallbacks != null) {
                    for (int _i = 0, _size = MyDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
                        MyDatabase_Impl.this.mCallbacks.get(_i).onCreate(db);
                    }
                }
            }

            // Runs on each open in this order: store the handle, turn on foreign keys, call
            // internalInitInvalidationTracker, then pass the handle to each entry of mCallbacks in list
            // order. Because foreign keys are on before those run, any writes they make are already checked.
            @Override
            public void onOpen(final SupportSQLiteDatabase db) {
                MyDatabase_Impl.this.mDatabase = db;
                db.execSQL("PRAGMA foreign_keys = ON");
                // This prepares the tracker built in createInvalidationTracker on this connection.
                // It must run before any callback writes, or writes made in a callback's onOpen
                // could go unreported to observers.
                MyDatabase_Impl.this.internalInitInvalidationTracker(db);
                if (MyDatabase_Impl.this.mCallbacks != null) {
                    for (int _i = 0, _size = MyDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
                        MyDatabase_Impl.this.mCallbacks.get(_i).onOpen(db);
                    }
                }
            }

            // Room calls this hook before any migration step. It does nothing, so each migration
            // sees the file exactly as the old version left it.
            @Override
            public void onPreMigrate(final SupportSQLiteDatabase db) {
            }

            @Override
            public void onPostMigrate(final SupportSQLiteDatabase db) {
                // Runs after migrations and removes Room's FTS content sync triggers. None of the
                // tables in createAllTables is an FTS table, so this schema needs none of those
                // triggers.
                DBUtil.dropFtsSyncTriggers(db);
            }

            // Checks one table at a time, in the same order as createAllTables, and returns at the
            // first mismatch. The failure message therefore names only the first table that
            // differs. For each table it builds the expected TableInfo and compares it with
            // TableInfo.read, which reads the table's columns, foreign keys and indexes from the
            // file. A false result makes RoomOpenHelper throw with the Expected and Found text
            // instead of opening.
            @Override
            protected RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase db) {
                // Each TableInfo.Column takes the column name, its type affinity, whether it is
                // NOT NULL, its primary key position, a default value, and one last argument that
                // is the same on every column here. The key position is 1 for the single key
                // column and 0 for every other column. A null default means no DEFAULT clause is
                // expected. The number given to each map, 8 here, is only its starting capacity.
                final HashMap<String, TableInfo.Column> _columnsBank = new HashMap<String, TableInfo.Column>(8);
                _columnsBank.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsBank.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
                _columnsBank.put("logo", new TableInfo.Column("logo", "BLOB", false, 0, null, 1));
                _columnsBank.put("color", new TableInfo.Column("color", "TEXT", false, 0, null, 1));
                _columnsBank.put("swiftCode", new TableInfo.Column("swiftCode", "TEXT", false, 0, null, 1));
                _columnsBank.put("depositPattern", new TableInfo.Column("depositPattern", "TEXT", false, 0, null, 1));
                _columnsBank.put("minPaya", new TableInfo.Column("minPaya", "INTEGER", true, 0, null, 1));
                _columnsBank.put("maxPaya", new TableInfo.Column("maxPaya", "INTEGER", true, 0, null, 1));
                // Empty sets mean the file's Bank table must have no foreign keys, and no index
                // created with CREATE INDEX. If such an index is added to the file later, the sets
                // differ and validation fails.
                final HashSet<TableInfo.ForeignKey> _foreignKeysBank = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesBank = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoBank = new TableInfo("Bank", _columnsBank, _foreignKeysBank, _indicesBank);
                // If Bank is missing from the file, TableInfo.read returns an info with no
                // columns, which fails equals. A missing table is therefore reported the same way
                // as a changed one.
                final TableInfo _existingBank = TableInfo.read(db, "Bank");
                if (!_infoBank.equals(_existingBank)) {
                    // The message names the table and then its entity class. It prints both infos
                    // in full, so a maintainer can compare them column by column.
                    return new RoomOpenHelper.ValidationResult(false, "Bank(co.dalvevel.izmb.db.entity.Bank).\n"
                            + " Expected:\n" + _infoBank + "\n"
                            + " Found:\n" + _existingBank);
                }
                // This map holds 15 entries, one for each column in the CREATE statement for
                // BankAccount. Equality compares the map as a whole, so an extra or missing column
                // in the file fails validation just as a changed type does.
                final HashMap<String, TableInfo.Column> _columnsBankAccount = new HashMap<String, TableInfo.Column>(15);
                _columnsBankAccount.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsBankAccount.put("bankId", new TableInfo.Column("bankId", "INTEGER", true, 0, null, 1));
                _columnsBankAccount.put("bankCustomerId", new TableInfo.Column("bankCustomerId", "INTEGER", true, 0, null, 1));
                _columnsBankAccount.put("number", new TableInfo.Column("number", "TEXT", false, 0, null, 1));
                _columnsBankAccount.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
                _columnsBankAccount.put("balance", new TableInfo.Column("balance", "INTEGER", false, 0, null, 1));
                _columnsBankAccount.put("availableBalance", new TableInfo.Column("availableBalance", "INTEGER", false, 0, null, 1));
                _columnsBankAccount.put("lastUpdateDate", new TableInfo.Column("lastUpdateDate", "INTEGER", false, 0, null, 1));
                _columnsBankAccount.put("iban", new TableInfo.Column("iban", "TEXT", false, 0, null, 1));
                _columnsBankAccount.put("currency", new TableInfo.Column("currency", "TEXT", false, 0, null, 1));
                _columnsBankAccount.put("canWithdrawAlone", new TableInfo.Column("canWithdrawAlone", "INTEGER", true, 0, null, 1));
                _columnsBankAccount.put("chequeSupport", new TableInfo.Column("chequeSupport", "INTEGER", true, 0, null, 1));
                _columnsBankAccount.put("bookletInitEnabled", new TableInfo.Column("bookletInitEnabled", "INTEGER", true, 0, null, 1));
                _columnsBankAccount.put("personality", new TableInfo.Column("personality", "TEXT", false, 0, null, 1));
                _columnsBankAccount.put("authorizationRequirements", new TableInfo.Column("authorizationRequirements", "TEXT", false, 0, null, 1));
                // TableInfo.ForeignKey takes its arguments in this order: the referenced table,
                // the ON DELETE action, the ON UPDATE action, the child columns, then the parent
                // columns. For BankAccount, both actions are NO ACTION, matching the CREATE
                // statement.
                final HashSet<TableInfo.ForeignKey> _foreignKeysBankAccount = new HashSet<TableInfo.ForeignKey>(2);
                _foreignKeysBankAccount.add(new TableInfo.ForeignKey("Bank", "NO ACTION", "NO ACTION", Arrays.asList("bankId"), Arrays.asList("id")));
                _foreignKeysBankAccount.add(new TableInfo.ForeignKey("BankCustomer", "NO ACTION", "NO ACTION", Arrays.asList("bankCustomerId"), Arrays.asList("id")));
                final HashSet<TableInfo.Index> _indicesBankAccount = new HashSet<TableInfo.Index>(2);
                // TableInfo.Index takes a name, a unique flag and a column list. The flag is false
                // because none of the CREATE INDEX statements uses UNIQUE.
                _indicesBankAccount.add(new TableInfo.Index("index_BankAccount_bankId", false, Arrays.asList("bankId")));
                _indicesBankAccount.add(new TableInfo.Index("index_BankAccount_bankCustomerId", false, Arrays.asList("bankCustomerId")));
                final TableInfo _infoBankAccount = new TableInfo("BankAccount", _columnsBankAccount, _foreignKeysBankAccount, _indicesBankAccount);
                final TableInfo _existingBankAccount = TableInfo.read(db, "BankAccount");
                if (!_infoBankAccount.equals(_existingBankAccount)) {
                    return new RoomOpenHelper.ValidationResult(false, "BankAccount(co.dalvevel.izmb.db.entity.BankAccount).\n"
                            + " Expected:\n" + _infoBankAccount + "\n"
                            + " Found:\n" + _existingBankAccount);
                }
                // bankAccountId is the only foreign key column in the schema whose notNull is
                // false. This matches its nullable declaration in createAllTables.
                final HashMap<String, TableInfo.Column> _columnsBankCard = new HashMap<String, TableInfo.Column>(14);
                _columnsBankCard.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsBankCard.put("bankId", new TableInfo.Column("bankId", "INTEGER", true, 0, null, 1));
                _columnsBankCard.put("bankAccountId", new TableInfo.Column("bankAccountId", "INTEGER", false, 0, null, 1));
                _columnsBankCard.put("pan", new TableInfo.Column("pan", "TEXT", false, 0, null, 1));
                _columnsBankCard.put("cvv2", new TableInfo.Column("cvv2", "TEXT", false, 0, null, 1));
                _columnsBankCard.put("expirationDate", new TableInfo.Column("expirationDate", "TEXT", false, 0, null, 1));
                _columnsBankCard.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
                _columnsBankCard.put("balance", new TableInfo.Column("balance", "INTEGER", false, 0, null, 1));
                _columnsBankCard.put("availableBalance", new TableInfo.Column("availableBalance", "INTEGER", false, 0, null, 1));
                _columnsBankCard.put("cif", new TableInfo.Column("cif", "TEXT", false, 0, null, 1));
                _columnsBankCard.put("allowedCifs", new TableInfo.Column("allowedCifs", "TEXT", false, 0, null, 1));
                _columnsBankCard.put("serverId", new TableInfo.Column("serverId", "TEXT", false, 0, null, 1));
                _columnsBankCard.put("version", new TableInfo.Column("version", "TEXT", false, 0, null, 1));
                _columnsBankCard.put("syncStatus", new TableInfo.Column("syncStatus", "INTEGER", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysBankCard = new HashSet<TableInfo.ForeignKey>(2);
                _foreignKeysBankCard.add(new TableInfo.ForeignKey("Bank", "NO ACTION", "NO ACTION", Arrays.asList("bankId"), Arrays.asList("id")));
                _foreignKeysBankCard.add(new TableInfo.ForeignKey("BankAccount", "NO ACTION", "NO ACTION", Arrays.asList("bankAccountId"), Arrays.asList("id")));
                final HashSet<TableInfo.Index> _indicesBankCard = new HashSet<TableInfo.Index>(2);
                _indicesBankCard.add(new TableInfo.Index("index_BankCard_bankAccountId", false, Arrays.asList("bankAccountId")));
                _indicesBankCard.add(new TableInfo.Index("index_BankCard_bankId", false, Arrays.asList("bankId")));
                final TableInfo _infoBankCard = new TableInfo("BankCard", _columnsBankCard, _foreignKeysBankCard, _indicesBankCard);
                final TableInfo _existingBankCard = TableInfo.read(db, "BankCard");
                if (!_infoBankCard.equals(_existingBankCard)) {
                    return new RoomOpenHelper.ValidationResult(false, "BankCard(co.dalvevel.izmb.db.entity.BankCard).\n"
                            + " Expected:\n" + _infoBankCard + "\n"
                            + " Found:\n" + _existingBankCard);
                }
                final HashMap<String, TableInfo.Column> _columnsBankCustomer = new HashMap<String, TableInfo.Column>(9);
                _columnsBankCustomer.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsBankCustomer.put("bankId", new TableInfo.Column("bankId", "INTEGER", true, 0, null, 1));
                _columnsBankCustomer.put("customerName", new TableInfo.Column("customerName", "TEXT", false, 0, null, 1));
                _columnsBankCustomer.put("token", new TableInfo.Column("token", "TEXT", false, 0, null, 1));
                _columnsBankCustomer.put("encryptedToken", new TableInfo.Column("encryptedToken", "TEXT", false, 0, null, 1));
                _columnsBankCustomer.put("createDate", new TableInfo.Column("createDate", "INTEGER", false, 0, null, 1));
                _columnsBankCustomer.put("username", new TableInfo.Column("username", "TEXT", false, 0, null, 1));
                _columnsBankCustomer.put("cif", new TableInfo.Column("cif", "TEXT", false, 0, null, 1));
                _columnsBankCustomer.put("active", new TableInfo.Column("active", "INTEGER", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysBankCustomer = new HashSet<TableInfo.ForeignKey>(1);
                _foreignKeysBankCustomer.add(new TableInfo.ForeignKey("Bank", "NO ACTION", "NO ACTION", Arrays.asList("bankId"), Arrays.asList("id")));
                final HashSet<TableInfo.Index> _indicesBankCustomer = new HashSet<TableInfo.Index>(1);
                _indicesBankCustomer.add(new TableInfo.Index("index_BankCustomer_bankId", false, Arrays.asList("bankId")));
                final TableInfo _infoBankCustomer = new TableInfo("BankCustomer", _columnsBankCustomer, _foreignKeysBankCustomer, _indicesBankCustomer);
                final TableInfo _existingBankCustomer = TableInfo.read(db, "BankCustomer");
                if (!_infoBankCustomer.equals(_existingBankCustomer)) {
                    return new RoomOpenHelper.ValidationResult(false, "BankCustomer(co.dalvevel.izmb.db.entity.BankCustomer).\n"
                            + " Expected:\n" + _infoBankCustomer + "\n"
                            + " Found:\n" + _existingBankCustomer);
                }
                final HashMap<String, TableInfo.Column> _columnsDestination = new HashMap<String, TableInfo.Column>(7);
                // Here the key is the TEXT column number, at position 1. Both its type and its key
                // position must match the file.
                _columnsDestination.put("number", new TableInfo.Column("number", "TEXT", true, 1, null, 1));
                _columnsDestination.put("id", new TableInfo.Column("id", "TEXT", false, 0, null, 1));
                _columnsDestination.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
                _columnsDestination.put("oldNumber", new TableInfo.Column("oldNumber", "TEXT", false, 0, null, 1));
                _columnsDestination.put("version", new TableInfo.Column("version", "TEXT", false, 0, null, 1));
                _columnsDestination.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, 1));
                _columnsDestination.put("flag", new TableInfo.Column("flag", "INTEGER", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysDestination = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesDestination = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoDestination = new TableInfo("Destination", _columnsDestination, _foreignKeysDestination, _indicesDestination);
                final TableInfo _existingDestination = TableInfo.read(db, "Destination");
                if (!_infoDestination.equals(_existingDestination)) {
                    return new RoomOpenHelper.ValidationResult(false, "Destination(co.dalvevel.izmb.db.entity.Destination).\n"
                            + " Expected:\n" + _infoDestination + "\n"
                            + " Found:\n" + _existingDestination);
                }
                // Section has no foreign keys of its own. WidgetSection's foreign key to Section
                // is checked on the WidgetSection side, further down.
                final HashMap<String, TableInfo.Column> _columnsSection = new HashMap<String, TableInfo.Column>(4);
                _columnsSection.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsSection.put("serverName", new TableInfo.Column("serverName", "TEXT", false, 0, null, 1));
                _columnsSection.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
                _columnsSection.put("customizable", new TableInfo.Column("customizable", "INTEGER", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysSection = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesSection = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoSection = new TableInfo("Section", _columnsSection, _foreignKeysSection, _indicesSection);
                final TableInfo _existingSection = TableInfo.read(db, "Section");
                if (!_infoSection.equals(_existingSection)) {
                    return new RoomOpenHelper.ValidationResult(false, "Section(co.dalvevel.izmb.db.entity.Section).\n"
                            + " Expected:\n" + _infoSection + "\n"
                            + " Found:\n" + _existingSection);
                }
                final HashMap<String, TableInfo.Column> _columnsWidget = new HashMap<String, TableInfo.Column>(8);
                // notNull is false here because Widget.id is declared without NOT NULL. If this
                // were true, the info read from the file would not match, and every open would
                // fail.
                _columnsWidget.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
                _columnsWidget.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
                _columnsWidget.put("cover", new TableInfo.Column("cover", "TEXT", false, 0, null, 1));
                _columnsWidget.put("link", new TableInfo.Column("link", "TEXT", false, 0, null, 1));
                _columnsWidget.put("loginRequired", new TableInfo.Column("loginRequired", "INTEGER", true, 0, null, 1));
                _columnsWidget.put("cardSupport", new TableInfo.Column("cardSupport", "INTEGER", true, 0, null, 1));
                _columnsWidget.put("depositSupport", new TableInfo.Column("depositSupport", "INTEGER", true, 0, null, 1));
                _columnsWidget.put("active", new TableInfo.Column("active", "INTEGER", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysWidget = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesWidget = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoWidget = new TableInfo("Widget", _columnsWidget, _foreignKeysWidget, _indicesWidget);
                final TableInfo _existingWidget = TableInfo.read(db, "Widget");
                if (!_infoWidget.equals(_existingWidget)) {
                    return new RoomOpenHelper.ValidationResult(false, "Widget(co.dalvevel.izmb.db.entity.Widget).\n"
                            + " Expected:\n" + _infoWidget + "\n"
                            + " Found:\n" + _existingWidget);
                }
                final HashMap<String, TableInfo.Column> _columnsWidgetSection = new HashMap<String, TableInfo.Column>(5);
                // WidgetSection.id is also declared without NOT NULL, so it is expected with
                // notNull false, the same as Widget.id.
                _columnsWidgetSection.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
                _columnsWidgetSection.put("sectionId", new TableInfo.Column("sectionId", "INTEGER", true, 0, null, 1));
                _columnsWidgetSection.put("widgetId", new TableInfo.Column("widgetId", "INTEGER", true, 0, null, 1));
                // TableInfo compares plain column names, so order appears here without the
                // backticks that the CREATE statement needs.
                _columnsWidgetSection.put("order", new TableInfo.Column("order", "INTEGER", true, 0, null, 1));
                _columnsWidgetSection.put("visible", new TableInfo.Column("visible", "INTEGER", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysWidgetSection = new HashSet<TableInfo.ForeignKey>(2);
                _foreignKeysWidgetSection.add(new TableInfo.ForeignKey("Section", "NO ACTION", "NO ACTION", Arrays.asList("sectionId"), Arrays.asList("id")));
                // Because the ON DELETE action comes before the ON UPDATE action, CASCADE here
                // matches ON DELETE CASCADE. Swapping the two strings would make this foreign key
                // differ from the one in the file.
                _foreignKeysWidgetSection.add(new TableInfo.ForeignKey("Widget", "CASCADE", "NO ACTION", Arrays.asList("widgetId"), Arrays.asList("id")));
                final HashSet<TableInfo.Index> _indicesWidgetSection = new HashSet<TableInfo.Index>(2);
                _indicesWidgetSection.add(new TableInfo.Index("index_WidgetSection_sectionId", false, Arrays.asList("sectionId")));
                _indicesWidgetSection.add(new TableInfo.Index("index_WidgetSection_widgetId", false, Arrays.asList("widgetId")));
                final TableInfo _infoWidgetSection = new TableInfo("WidgetSection", _columnsWidgetSection, _foreignKeysWidgetSection, _indicesWidgetSection);
                final TableInfo _existingWidgetSection = TableInfo.read(db, "WidgetSection");
                if (!_infoWidgetSection.equals(_existingWidgetSection)) {
                    return new RoomOpenHelper.ValidationResult(false, "WidgetSection(co.dalvevel.izmb.db.entity.WidgetSection).\n"
                            + " Expected:\n" + _infoWidgetSection + "\n"
                            + " Found:\n" + _existingWidgetSection);
                }
                // User has 15 columns and only id is NOT NULL, so every other column here has
                // notNull false.
                final HashMap<String, TableInfo.Column> _columnsUser = new HashMap<String, TableInfo.Column>(15);
                _columnsUser.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsUser.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
                _columnsUser.put("username", new TableInfo.Column("username", "TEXT", false, 0, null, 1));
                _columnsUser.put("password", new TableInfo.Column("password", "TEXT", false, 0, null, 1));
                _columnsUser.put("uuid", new TableInfo.Column("uuid", "TEXT", false, 0, null, 1));
                _columnsUser.put("serverToken", new TableInfo.Column("serverToken", "TEXT", false, 0, null, 1));
                _columnsUser.put("serverUUID", new TableInfo.Column("serverUUID", "TEXT", false, 0, null, 1));
                _columnsUser.put("contract", new TableInfo.Column("contract", "TEXT", false, 0, null, 1));
                _columnsUser.put("differTime", new TableInfo.Column("differTime", "INTEGER", false, 0, null, 1));
                _columnsUser.put("clubScore", new TableInfo.Column("clubScore", "INTEGER", false, 0, null, 1));
                _columnsUser.put("clubCif", new TableInfo.Column("clubCif", "TEXT", false, 0, null, 1));
                _columnsUser.put("clubEScore", new TableInfo.Column("clubEScore", "INTEGER", false, 0, null, 1));
                _columnsUser.put("clubLevel", new TableInfo.Column("clubLevel", "INTEGER", false, 0, null, 1));
                _columnsUser.put("clubRemainScore", new TableInfo.Column("clubRemainScore", "INTEGER", false, 0, null, 1));
                _columnsUser.put("clubLastUpdate", new TableInfo.Column("clubLastUpdate", "INTEGER", false, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysUser = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesUser = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoUser = new TableInfo("User", _columnsUser, _foreignKeysUser, _indicesUser);
                final TableInfo _existingUser = TableInfo.read(db, "User");
                if (!_infoUser.equals(_existingUser)) {
                    return new RoomOpenHelper.ValidationResult(false, "User(co.dalvevel.izmb.db.entity.User).\n"
                            + " Expected:\n" + _infoUser + "\n"
                            + " Found:\n" + _existingUser);
                }
                // Branch's key column is branchId, not id. Its key position of 1 marks that
                // column.
                final HashMap<String, TableInfo.Column> _columnsBranch = new HashMap<String, TableInfo.Column>(10);
                _columnsBranch.put("branchId", new TableInfo.Column("branchId", "INTEGER", true, 1, null, 1));
                _columnsBranch.put("address", new TableInfo.Column("address", "TEXT", false, 0, null, 1));
                _columnsBranch.put("bank", new TableInfo.Column("bank", "TEXT", false, 0, null, 1));
                _columnsBranch.put("branchType", new TableInfo.Column("branchType", "TEXT", false, 0, null, 1));
                _columnsBranch.put("code", new TableInfo.Column("code", "TEXT", false, 0, null, 1));
                _columnsBranch.put("fax", new TableInfo.Column("fax", "TEXT", false, 0, null, 1));
                // Both coordinates are REAL with notNull true, matching REAL NOT NULL in the
                // CREATE statement.
                _columnsBranch.put("latitude", new TableInfo.Column("latitude", "REAL", true, 0, null, 1));
                _columnsBranch.put("longitude", new TableInfo.Column("longitude", "REAL", true, 0, null, 1));
                _columnsBranch.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
                _columnsBranch.put("phone", new TableInfo.Column("phone", "TEXT", false, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysBranch = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesBranch = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoBranch = new TableInfo("Branch", _columnsBranch, _foreignKeysBranch, _indicesBranch);
                final TableInfo _existingBranch = TableInfo.read(db, "Branch");
                if (!_infoBranch.equals(_existingBranch)) {
                    return new RoomOpenHelper.ValidationResult(false, "Branch(co.dalvevel.izmb.db.entity.Branch).\n"
                            + " Expected:\n" + _infoBranch + "\n"
                            + " Found:\n" + _existingBranch);
                }
                final HashMap<String, TableInfo.Column> _columnsSystem = new HashMap<String, TableInfo.Column>(9);
                _columnsSystem.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsSystem.put("branchesLastUpdateDate", new TableInfo.Column("branchesLastUpdateDate", "INTEGER", false, 0, null, 1));
                _columnsSystem.put("widgetsLastUpdateDate", new TableInfo.Column("widgetsLastUpdateDate", "INTEGER", false, 0, null, 1));
                _columnsSystem.put("versionLastNotifyDate", new TableInfo.Column("versionLastNotifyDate", "INTEGER", false, 0, null, 1));
                _columnsSystem.put("versionName", new TableInfo.Column("versionName", "TEXT", false, 0, null, 1));
                _columnsSystem.put("versionCode", new TableInfo.Column("versionCode", "INTEGER", false, 0, null, 1));
                _columnsSystem.put("downloadUrl", new TableInfo.Column("downloadUrl", "TEXT", false, 0, null, 1));
                _columnsSystem.put("moreInfoUrl", new TableInfo.Column("moreInfoUrl", "TEXT", false, 0, null, 1));
                _columnsSystem.put("versionStatus", new TableInfo.Column("versionStatus", "TEXT", false, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysSystem = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesSystem = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoSystem = new TableInfo("System", _columnsSystem, _foreignKeysSystem, _indicesSystem);
                final TableInfo _existingSystem = TableInfo.read(db, "System");
                if (!_infoSystem.equals(_existingSystem)) {
                    return new RoomOpenHelper.ValidationResult(false, "System(co.dalvevel.izmb.db.entity.System).\n"
                            + " Expected:\n" + _infoSystem + "\n"
                            + " Found:\n" + _existingSystem);
                }
                // The capacity of 38 matches the 38 columns of TransactionHistory, counted from id
                // to dest_ownerFullName. A column added to the CREATE statement must also be added
                // here.
                final HashMap<String, TableInfo.Column> _columnsTransactionHistory = new HashMap<String, TableInfo.Column>(38);
                _columnsTransactionHistory.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsTransactionHistory.put("transactionType", new TableInfo.Column("transactionType", "TEXT", false, 0, null, 1));
                _columnsTransactionHistory.put("transactionStatus", new TableInfo.Column("transactionStatus", "TEXT", false, 0, null, 1));
                _columnsTransactionHistory.put("cif", new TableInfo.Column("cif", "TEXT", false, 0, null, 1));
                _columnsTransactionHistory.put("amount", new TableInfo.Column("amount", "INTEGER", true, 0, null, 1));
                _columnsTransactionHistory.put("saveDate", new TableInfo.Column("saveDate", "INTEGER", true, 0, null, 1));
                _columnsTransactionHistory.put("lastUpdateDate", new TableInfo.Column("lastUpdateDate", "INTEGER", true, 0, null, 1));
                _columnsTransactionHistory.put("serial", new TableInfo.Column("serial", "TEXT", false, 0, null, 1));
                _columnsTransactionHistory.put("followupCode", new TableInfo.Column("followupCode", "TEXT", false, 0, null, 1));
                _columnsTransactionHistory.put("externalRef", new TableInfo.Column("externalRef", "TEXT", false, 0, null, 1));
                _columnsTransactionHistory.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, 1));
                _columnsTransactionHistory.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
                _columnsTransactionHistory.put("deviceUniqueIdentity", new TableInfo.Column("deviceUniqueIdentity", "TEXT", false, 0, null, 1));
                _columnsTransactionHistory.put("ip", new TableInfo.Column("ip", "TEXT", false, 0, null, 1));
                _columnsTransactionHistory.put("destinationParticipantAlias", new TableInfo.Column("destinationParticipantAlias", "TEXT", false, 0, null, 1));
                _columnsTransactionHistory.put("billCode", new TableInfo.Column("billCode", "TEXT", false, 0, null, 1));
                _columnsTransactionHistory.put("payCode", new TableInfo.Column("payCode", "TEXT", false, 0, null, 1));
                _columnsTransactionHistory.put("mobile", new TableInfo.Column("mobile", "TEXT", false, 0, null, 1));
                _columnsTransactionHistory.put("operator", new TableInfo.Column("operator", "TEXT", false, 0, null, 1));
                _columnsTransactionHistory.put("point", new TableInfo.Column("point", "INTEGER", false, 0, null, 1));
                _columnsTransactionHistory.put("pin", new TableInfo.Column("pin", "TEXT", false, 0, null, 1));
                _columnsTransactionHistory.put("packageCode", new TableInfo.Column("packageCode", "TEXT", false, 0, null, 1));
                _columnsTransactionHistory.put("loanNumber", new TableInfo.Column("loanNumber", "TEXT", false, 0, null, 1));
                _columnsTransactionHistory.put("orderStatus", new TableInfo.Column("orderStatus", "TEXT", false, 0, null, 1));
                _columnsTransactionHistory.put("chargeSerial", new TableInfo.Column("chargeSerial", "TEXT", false, 0, null, 1));
                _columnsTransactionHistory.put("chargePin", new TableInfo.Column("chargePin", "TEXT", false, 0, null, 1));
                _columnsTransactionHistory.put("serviceId", new TableInfo.Column("serviceId", "TEXT", false, 0, null, 1));
                _columnsTransactionHistory.put("payId", new TableInfo.Column("payId", "TEXT", false, 0, null, 1));
                _columnsTransactionHistory.put("used", new TableInfo.Column("used", "INTEGER", true, 0, null, 1));
                _columnsTransactionHistory.put("ach", new TableInfo.Column("ach", "INTEGER", false, 0, null, 1));
                // The four source_ entries and the four dest_ entries must match the two groups in
                // the CREATE statement one for one.
                _columnsTransactionHistory.put("source_value", new TableInfo.Column("source_value", "TEXT", false, 0, null, 1));
                _columnsTransactionHistory.put("source_sourceType", new TableInfo.Column("source_sourceType", "TEXT", false, 0, null, 1));
                _columnsTransactionHistory.put("source_bankName", new TableInfo.Column("source_bankName", "TEXT", false, 0, null, 1));
                _columnsTransactionHistory.put("source_ownerFullName", new TableInfo.Column("source_ownerFullName", "TEXT", false, 0, null, 1));
                _columnsTransactionHistory.put("dest_value", new TableInfo.Column("dest_value", "TEXT", false, 0, null, 1));
                _columnsTransactionHistory.put("dest_sourceType", new TableInfo.Column("dest_sourceType", "TEXT", false, 0, null, 1));
                _columnsTransactionHistory.put("dest_bankName", new TableInfo.Column("dest_bankName", "TEXT", false, 0, null, 1));
                _columnsTransactionHistory.put("dest_ownerFullName", new TableInfo.Column("dest_ownerFullName", "TEXT", false, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysTransactionHistory = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesTransactionHistory = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoTransactionHistory = new TableInfo("TransactionHistory", _columnsTransactionHistory, _foreignKeysTransactionHistory, _indicesTransactionHistory);
                final TableInfo _existingTransactionHistory = TableInfo.read(db, "TransactionHistory");
                if (!_infoTransactionHistory.equals(_existingTransactionHistory)) {
                    return new RoomOpenHelper.ValidationResult(false, "TransactionHistory(co.dalvevel.izmb.db.entity.TransactionHistory).\n"
                            + " Expected:\n" + _infoTransactionHistory + "\n"
                            + " Found:\n" + _existingTransactionHistory);
                }
                // saveDate is expected with notNull false here, while TransactionHistory's
                // saveDate is expected with notNull true.
                final HashMap<String, TableInfo.Column> _columnsNonPaymentActionHistory = new HashMap<String, TableInfo.Column>(6);
                _columnsNonPaymentActionHistory.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsNonPaymentActionHistory.put("actionType", new TableInfo.Column("actionType", "TEXT", false, 0, null, 1));
                _columnsNonPaymentActionHistory.put("saveDate", new TableInfo.Column("saveDate", "INTEGER", false, 0, null, 1));
                _columnsNonPaymentActionHistory.put("actionStatus", new TableInfo.Column("actionStatus", "TEXT", false, 0, null, 1));
                _columnsNonPaymentActionHistory.put("cif", new TableInfo.Column("cif", "TEXT", false, 0, null, 1));
                _columnsNonPaymentActionHistory.put("source", new TableInfo.Column("source", "TEXT", false, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysNonPaymentActionHistory = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesNonPaymentActionHistory = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoNonPaymentActionHistory = new TableInfo("NonPaymentActionHistory", _columnsNonPaymentActionHistory, _foreignKeysNonPaymentActionHistory, _indicesNonPaymentActionHistory);
                final TableInfo _existingNonPaymentActionHistory = TableInfo.read(db, "NonPaymentActionHistory");
                if (!_infoNonPaymentActionHistory.equals(_existingNonPaymentActionHistory)) {
                    return new RoomOpenHelper.ValidationResult(false, "NonPaymentActionHistory(co.dalvevel.izmb.db.entity.NonPaymentActionHistory).\n"
                            + " Expected:\n" + _infoNonPaymentActionHistory + "\n"
                            + " Found:\n" + _existingNonPaymentActionHistory);
                }
                final HashMap<String, TableInfo.Column> _columnsPushNotification = new HashMap<String, TableInfo.Column>(8);
                _columnsPushNotification.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsPushNotification.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, 1));
                _columnsPushNotification.put("token", new TableInfo.Column("token", "TEXT", false, 0, null, 1));
                _columnsPushNotification.put("fullName", new TableInfo.Column("fullName", "TEXT", false, 0, null, 1));
                _columnsPushNotification.put("username", new TableInfo.Column("username", "TEXT", false, 0, null, 1));
                _columnsPushNotification.put("password", new TableInfo.Column("password", "TEXT", false, 0, null, 1));
                _columnsPushNotification.put("mobile", new TableInfo.Column("mobile", "TEXT", false, 0, null, 1));
                _columnsPushNotification.put("nextCall", new TableInfo.Column("nextCall", "INTEGER", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysPushNotification = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesPushNotification = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoPushNotification = new TableInfo("PushNotification", _columnsPushNotification, _foreignKeysPushNotification, _indicesPushNotification);
                final TableInfo _existingPushNotification = TableInfo.read(db, "PushNotification");
                if (!_infoPushNotification.equals(_existingPushNotification)) {
                    return new RoomOpenHelper.ValidationResult(false, "PushNotification(co.dalvevel.izmb.db.entity.PushNotification).\n"
                            + " Expected:\n" + _infoPushNotification + "\n"
                            + " Found:\n" + _existingPushNotification);
                }
                final HashMap<String, TableInfo.Column> _columnsAirport = new HashMap<String, TableInfo.Column>(10);
                // iataCode is a TEXT key at position 1 with notNull true, matching TEXT NOT NULL
                // in the CREATE statement.
                _columnsAirport.put("iataCode", new TableInfo.Column("iataCode", "TEXT", true, 1, null, 1));
                _columnsAirport.put("fullName", new TableInfo.Column("fullName", "TEXT", false, 0, null, 1));
                _columnsAirport.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
                _columnsAirport.put("nameEn", new TableInfo.Column("nameEn", "TEXT", false, 0, null, 1));
                _columnsAirport.put("cityName", new TableInfo.Column("cityName", "TEXT", false, 0, null, 1));
                _columnsAirport.put("cityNameEn", new TableInfo.Column("cityNameEn", "TEXT", false, 0, null, 1));
                _columnsAirport.put("cityIataCode", new TableInfo.Column("cityIataCode", "TEXT", false, 0, null, 1));
                _columnsAirport.put("countryName", new TableInfo.Column("countryName", "TEXT", false, 0, null, 1));
                _columnsAirport.put("countryNameEn", new TableInfo.Column("countryNameEn", "TEXT", false, 0, null, 1));
                _columnsAirport.put("domestic", new TableInfo.Column("domestic", "INTEGER", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysAirport = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesAirport = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoAirport = new TableInfo("Airport", _columnsAirport, _foreignKeysAirport, _indicesAirport);
                final TableInfo _existingAirport = TableInfo.read(db, "Airport");
                if (!_infoAirport.equals(_existingAirport)) {
                    return new RoomOpenHelper.ValidationResult(false, "Airport(co.dalvevel.izmb.db.entity.Airport).\n"
                            + " Expected:\n" + _infoAirport + "\n"
                            + " Found:\n" + _existingAirport);
                }
                final HashMap<String, TableInfo.Column> _columnsPassenger = new HashMap<String, TableInfo.Column>(14);
                _columnsPassenger.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsPassenger.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
                _columnsPassenger.put("lastName", new TableInfo.Column("lastName", "TEXT", false, 0, null, 1));
                _columnsPassenger.put("nameEn", new TableInfo.Column("nameEn", "TEXT", false, 0, null, 1));
                _columnsPassenger.put("lastNameEn", new TableInfo.Column("lastNameEn", "TEXT", false, 0, null, 1));
                _columnsPassenger.put("birthDate", new TableInfo.Column("birthDate", "INTEGER", true, 0, null, 1));
                _columnsPassenger.put("nationalCode", new TableInfo.Column("nationalCode", "TEXT", false, 0, null, 1));
                _columnsPassenger.put("passportNumber", new TableInfo.Column("passportNumber", "TEXT", false, 0, null, 1));
                _columnsPassenger.put("passportExpireDate", new TableInfo.Column("passportExpireDate", "INTEGER", true, 0, null, 1));
                _columnsPassenger.put("nationality", new TableInfo.Column("nationality", "TEXT", false, 0, null, 1));
                _columnsPassenger.put("residency", new TableInfo.Column("residency", "TEXT", false, 0, null, 1));
                _columnsPassenger.put("passengerType", new TableInfo.Column("passengerType", "TEXT", false, 0, null, 1));
                _columnsPassenger.put("gender", new TableInfo.Column("gender", "TEXT", false, 0, null, 1));
                _columnsPassenger.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysPassenger = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesPassenger = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoPassenger = new TableInfo("Passenger", _columnsPassenger, _foreignKeysPassenger, _indicesPassenger);
                final TableInfo _existingPassenger = TableInfo.read(db, "Passenger");
                if (!_infoPassenger.equals(_existingPassenger)) {
                    return new RoomOpenHelper.ValidationResult(false, "Passenger(co.dalvevel.izmb.db.entity.Passenger).\n"
                            + " Expected:\n" + _infoPassenger + "\n"
                            + " Found:\n" + _existingPassenger);
                }
                // BankOperation's columns min and max have notNull true. The CREATE statement
                // declares no foreign key here, so the expected set is empty.
                final HashMap<String, TableInfo.Column> _columnsBankOperation = new HashMap<String, TableInfo.Column>(5);
                _columnsBankOperation.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsBankOperation.put("swiftCode", new TableInfo.Column("swiftCode", "TEXT", false, 0, null, 1));
                _columnsBankOperation.put("operation", new TableInfo.Column("operation", "TEXT", false, 0, null, 1));
                _columnsBankOperation.put("min", new TableInfo.Column("min", "INTEGER", true, 0, null, 1));
                _columnsBankOperation.put("max", new TableInfo.Column("max", "INTEGER", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysBankOperation = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesBankOperation = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoBankOperation = new TableInfo("BankOperation", _columnsBankOperation, _foreignKeysBankOperation, _indicesBankOperation);
                final TableInfo _existingBankOperation = TableInfo.read(db, "BankOperation");
                if (!_infoBankOperation.equals(_existingBankOperation)) {
                    return new RoomOpenHelper.ValidationResult(false, "BankOperation(co.dalvevel.izmb.db.entity.BankOperation).\n"
                            + " Expected:\n" + _infoBankOperation + "\n"
                            + " Found:\n" + _existingBankOperation);
                }
                // Calendar has 16 columns. Hmonth and Mmonth are TEXT and nullable, while the
                // matching day and year columns are NOT NULL INTEGER.
                final HashMap<String, TableInfo.Column> _columnsCalendar = new HashMap<String, TableInfo.Column>(16);
                _columnsCalendar.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsCalendar.put("day", new TableInfo.Column("day", "INTEGER", true, 0, null, 1));
                _columnsCalendar.put("month", new TableInfo.Column("month", "INTEGER", true, 0, null, 1));
                _columnsCalendar.put("year", new TableInfo.Column("year", "INTEGER", true, 0, null, 1));
                _columnsCalendar.put("Hday", new TableInfo.Column("Hday", "INTEGER", true, 0, null, 1));
                _columnsCalendar.put("Hmonth", new TableInfo.Column("Hmonth", "TEXT", false, 0, null, 1));
                _columnsCalendar.put("Hyear", new TableInfo.Column("Hyear", "INTEGER", true, 0, null, 1));
                _columnsCalendar.put("Mday", new TableInfo.Column("Mday", "INTEGER", true, 0, null, 1));
                _columnsCalendar.put("Mmonth", new TableInfo.Column("Mmonth", "TEXT", false, 0, null, 1));
                _columnsCalendar.put("Myear", new TableInfo.Column("Myear", "INTEGER", true, 0, null, 1));
                _columnsCalendar.put("time", new TableInfo.Column("time", "INTEGER", false, 0, null, 1));
                _columnsCalendar.put("event", new TableInfo.Column("event", "TEXT", false, 0, null, 1));
                _columnsCalendar.put("Hevent", new TableInfo.Column("Hevent", "TEXT", false, 0, null, 1));
                _columnsCalendar.put("Mevent", new TableInfo.Column("Mevent", "TEXT", false, 0, null, 1));
                _columnsCalendar.put("isHoliday", new TableInfo.Column("isHoliday", "INTEGER", true, 0, null, 1));
                _columnsCalendar.put("eventType", new TableInfo.Column("eventType", "INTEGER", false, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysCalendar = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesCalendar = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoCalendar = new TableInfo("Calendar", _columnsCalendar, _foreignKeysCalendar, _indicesCalendar);
                final TableInfo _existingCalendar = TableInfo.read(db, "Calendar");
                if (!_infoCalendar.equals(_existingCalendar)) {
                    return new RoomOpenHelper.ValidationResult(false, "Calendar(co.dalvevel.izmb.db.entity.Calendar).\n"
                            + " Expected:\n" + _infoCalendar + "\n"
                            + " Found:\n" + _existingCalendar);
                }
                final HashMap<String, TableInfo.Column> _columnsAccountPriority = new HashMap<String, TableInfo.Column>(4);
                // AccountPriority is keyed by TEXT, and type also has notNull true. These are the
                // only two NOT NULL text columns in the whole schema.
                _columnsAccountPriority.put("depositOrCard", new TableInfo.Column("depositOrCard", "TEXT", true, 1, null, 1));
                _columnsAccountPriority.put("priority", new TableInfo.Column("priority", "INTEGER", true, 0, null, 1));
                _columnsAccountPriority.put("isDefault", new TableInfo.Column("isDefault", "INTEGER", true, 0, null, 1));
                _columnsAccountPriority.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysAccountPriority = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesAccountPriority = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoAccountPriority = new TableInfo("AccountPriority", _columnsAccountPriority, _foreignKeysAccountPriority, _indicesAccountPriority);
                final TableInfo _existingAccountPriority = TableInfo.read(db, "AccountPriority");
                if (!_infoAccountPriority.equals(_existingAccountPriority)) {
                    return new RoomOpenHelper.ValidationResult(false, "AccountPriority(co.dalvevel.izmb.db.entity.AccountPriority).\n"
                            + " Expected:\n" + _infoAccountPriority + "\n"
                            + " Found:\n" + _existingAccountPriority);
                }
                // This line is reached only when all 19 tables have matched. RoomOpenHelper then
                // continues opening the file.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "e71b9c1b696b1eea918bb7c1028663f9", "e2055c67995dbc1c7dd4783ff20e8804");
        // The two strings just above are the identity hash and a legacy hash. RoomOpenHelper
        // accepts a stored hash equal to either one. The first must equal the value that
        // createAllTables writes. The configuration built here passes on the context and file name
        // from the Room configuration, and routes every open through _openCallback.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
            .name(configuration.name)
            .callback(_openCallback)
            .build();
        // The factory comes from the configuration, so the concrete helper type is chosen where
        // the database is built, not in this class.
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    /**
     * The base class calls this once during initialization. The tracker is given this database,
     * the two maps and the table names, and it reports changes only for those names.
     */
    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // There are no shadow tables and no views, so both maps stay empty. The names that follow
        // are the same 19 tables, in the same order, as those created in the callback's createAllTables
        // and checked in its onValidateSchema. Keep this list in step with them when a table is added or removed.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // Table names are passed as varargs in the same order that createAllTables uses. A table
        // left out of this list would still be usable, but observers would not be told when it
        // changes.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Bank","BankAccount","BankCard","BankCustomer","Destination","Section","Widget","WidgetSection","User","Branch","System","TransactionHistory","NonPaymentActionHistory","PushNotification","Airport","Passenger","BankOperation","Calendar","AccountPriority");
    }

    /**
     * Deletes every row from the 19 tables but keeps the tables themselves, their indexes and
     * room_master_table. Afterwards it checkpoints the write-ahead log and, when no outer
     * transaction is open, shrinks the file with VACUUM.
     */
    @Override
    public void clearAllTables() {
        // This call throws when clearAllTables is called on the main thread, unless the base class
        // was configured to allow main thread queries.
        super.assertNotMainThread();
        // Getting the writable database may open the file for the first time. In that case the
        // create, migrate and onOpen steps run before any delete.
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // All the deletes share one transaction, so they take effect together or not at all.
            super.beginTransaction();
            _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
            _db.execSQL("DELETE FROM `Bank`");
            _db.execSQL("DELETE FROM `BankAccount`");
            _db.execSQL("DELETE FROM `BankCard`");
            _db.execSQL("DELETE FROM `BankCustomer`");
            _db.execSQL("DELETE FROM `Destination`");
            _db.execSQL("DELETE FROM `Section`");
            // With foreign keys on, deleting the Widget rows also removes their WidgetSection rows
            // through the cascade. The next statement then finds fewer rows or none, but it still
            // runs so the table ends up empty in every case.
            _db.execSQL("DELETE FROM `Widget`");
            _db.execSQL("DELETE FROM `WidgetSection`");
            _db.execSQL("DELETE FROM `User`");
            _db.execSQL("DELETE FROM `Branch`");
            _db.execSQL("DELETE FROM `System`");
            _db.execSQL("DELETE FROM `TransactionHistory`");
            _db.execSQL("DELETE FROM `NonPaymentActionHistory`");
            _db.execSQL("DELETE FROM `PushNotification`");
            _db.execSQL("DELETE FROM `Airport`");
            _db.execSQL("DELETE FROM `Passenger`");
            _db.execSQL("DELETE FROM `BankOperation`");
            _db.execSQL("DELETE FROM `Calendar`");
            _db.execSQL("DELETE FROM `AccountPriority`");
            // If this is not reached, endTransaction rolls back every delete. An exception from
            // any DELETE skips this line and leaves all tables as they were.
            super.setTransactionSuccessful();
        } finally {
            // Runs even when a delete throws, so the transaction is always ended before the
            // checkpoint and VACUUM.
            super.endTransaction();
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction. When a caller already had an outer
            // transaction open, it is skipped, and the freed pages stay in the file until a later
            // VACUUM.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    /**
     * Once the DAO exists, the unlocked check returns it without taking the lock. On a miss, the
     * method locks this database, checks again so that two threads racing here build only one
     * instance, and returns the field from inside the lock. Every other getter below follows the
     * same steps with its own field.
     */
    @Override
    public BankCustomerDao bankCustomerDao() {
        if (_bankCustomerDao != null) {
            return _bankCustomerDao;
        } else {
            synchronized(this) {
                if(_bankCustomerDao == null) {
                    _bankCustomerDao = new BankCustomerDaoImpl(this);
                }
                return _bankCustomerDao;
            }
        }
    }

    /**
     * All getters lock this same instance. A thread building the Bank DAO briefly blocks another
     * thread's first call to any other getter, but not calls that find their field already set.
     */
    @Override
    public BankDao bankDao() {
        if (_bankDao != null) {
            return _bankDao;
        } else {
            synchronized(this) {
                if(_bankDao == null) {
                    _bankDao = new BankDaoImpl(this);
                }
                return _bankDao;
            }
        }
    }

    /**
     * The field is never cleared in this class, so this getter returns the same object before and
     * after clearAllTables empties the tables.
     */
    @Override
    public BankOperationDao bankOperationDao() {
        if (_bankOperationDao != null) {
            return _bankOperationDao;
        } else {
            synchronized(this) {
                if(_bankOperationDao == null) {
                    _bankOperationDao = new BankOperationDaoImpl(this);
                }
                return _bankOperationDao;
            }
        }
    }

    /**
     * The second null check inside the lock stops two threads that both saw null outside it from
     * each building a BranchDaoImpl. Without that check, the later thread would overwrite the
     * field, and callers could end up holding different instances.
     */
    @Override
    public BranchDao branchDao() {
        if (_branchDao != null) {
            return _branchDao;
        } else {
            synchronized(this) {
                if(_branchDao == null) {
                    _branchDao = new BranchDaoImpl(this);
                }
                return _branchDao;
            }
        }
    }

    /**
     * On the fast path the field is read twice, once for the check and once for the return. This
     * is correct only because nothing in this class ever sets a DAO field back to null.
     */
    @Override
    public CalendarDao calendarDao() {
        if (_calendarDao != null) {
            return _calendarDao;
        } else {
            synchronized(this) {
                if(_calendarDao == null) {
                    _calendarDao = new CalendarDaoImpl(this);
                }
                return _calendarDao;
            }
        }
    }

    /**
     * After the first call has returned, later calls take the fast path and cost one volatile
     * read, with no locking.
     */
    @Override
    public DestinationDao destinationDao() {
        if (_destinationDao != null) {
            return _destinationDao;
        } else {
            synchronized(this) {
                if(_destinationDao == null) {
                    _destinationDao = new DestinationDaoImpl(this);
                }
                return _destinationDao;
            }
        }
    }

    /**
     * Each getter builds its DAO with this database as the only argument, so the DAO works with
     * the same instance that owns it.
     */
    @Override
    public NonPaymentActionHistoryDao nonPaymentActionHistoryDao() {
        if (_nonPaymentActionHistoryDao != null) {
            return _nonPaymentActionHistoryDao;
        } else {
            synchronized(this) {
                if(_nonPaymentActionHistoryDao == null) {
                    _nonPaymentActionHistoryDao = new NonPaymentActionHistoryDaoImpl(this);
                }
                return _nonPaymentActionHistoryDao;
            }
        }
    }

    /**
     * This getter has the same locking and caching as the others, using _passengerDao.
     */
    @Override
    public PassengerDao passengerDao() {
        if (_passengerDao != null) {
            return _passengerDao;
        } else {
            synchronized(this) {
                if(_passengerDao == null) {
                    _passengerDao = new PassengerDaoImpl(this);
                }
                return _passengerDao;
            }
        }
    }

    /**
     * This getter is the only one that builds RoomPushNotificationDao, not a class whose name ends
     * in DaoImpl. The field's declared type is still the PushNotificationDao interface.
     */
    @Override
    public PushNotificationDao pushNotificationDao() {
        if (_pushNotificationDao != null) {
            return _pushNotificationDao;
        } else {
            synchronized(this) {
                if(_pushNotificationDao == null) {
                    _pushNotificationDao = new RoomPushNotificationDao(this);
                }
                return _pushNotificationDao;
            }
        }
    }

    /**
     * The first call from any thread builds the object. Later calls from every thread get that
     * same instance.
     */
    @Override
    public SystemDao systemDao() {
        if (_systemDao != null) {
            return _systemDao;
        } else {
            synchronized(this) {
                if(_systemDao == null) {
                    _systemDao = new SystemDaoImpl(this);
                }
                return _systemDao;
            }
        }
    }

    /**
     * This getter uses the same double-checked pattern as the others, cached in
     * _transactionHistoryDao.
     */
    @Override
    public TransactionHistoryDao transactionHistoryDao() {
        if (_transactionHistoryDao != null) {
            return _transactionHistoryDao;
        } else {
            synchronized(this) {
                if(_transactionHistoryDao == null) {
                    _transactionHistoryDao = new TransactionHistoryDaoImpl(this);
                }
                return _transactionHistoryDao;
            }
        }
    }

    /**
     * Like every getter here, this one returns a non-null DAO after its first call completes.
     * Nothing in this class replaces that object.
     */
    @Override
    public UserDao userDao() {
        if (_userDao != null) {
            return _userDao;
        } else {
            synchronized(this) {
                if(_userDao == null) {
                    _userDao = new UserDaoImpl(this);
                }
                return _userDao;
            }
        }
    }

    /**
     * This getter uses the same double-checked pattern as the others, cached in _widgetDao.
     */
    @Override
    public WidgetDao widgetDao() {
        if (_widgetDao != null) {
            return _widgetDao;
        } else {
            synchronized(this) {
                if(_widgetDao == null) {
                    _widgetDao = new WidgetDaoImpl(this);
                }
                return _widgetDao;
            }
        }
    }

    /**
     * The lock is held only while the field is checked and the DAO is built. The returned object
     * is then used without any lock from this class.
     */
    @Override
    public AccountPriorityDao accountPriorityDao() {
        if (_accountPriorityDao != null) {
            return _accountPriorityDao;
        } else {
            synchronized(this) {
                if(_accountPriorityDao == null) {
                    _accountPriorityDao = new AccountPriorityDaoImpl(this);
                }
                return _accountPriorityDao;
            }
        }
    }

    /**
     * This getter uses the same double-checked pattern as the others, cached in _airportDao.
     */
    @Override
    public AirportDao airportDao() {
        if (_airportDao != null) {
            return _airportDao;
        } else {
            synchronized(this) {
                if(_airportDao == null) {
                    _airportDao = new AirportDaoImpl(this);
                }
                return _airportDao;
            }
        }
    }

    /**
     * The getters sit in this file in a different order from the fields at the top. Each getter
     * reads and writes only its own field.
     */
    @Override
    public BankAccountDao bankAccountDao() {
        if (_bankAccountDao != null) {
            return _bankAccountDao;
        } else {
            synchronized(this) {
                if(_bankAccountDao == null) {
                    _bankAccountDao = new BankAccountDaoImpl(this);
                }
                return _bankAccountDao;
            }
        }
    }

    /**
     * This getter uses the same double-checked pattern as the others, cached in _bankCardDao.
     */
    @Override
    public BankCardDao bankCardDao() {
        if (_bankCardDao != null) {
            return _bankCardDao;
        } else {
            synchronized(this) {
                if(_bankCardDao == null) {
                    _bankCardDao = new BankCardDaoImpl(this);
                }
                return _bankCardDao;
            }
        }
    }
}
