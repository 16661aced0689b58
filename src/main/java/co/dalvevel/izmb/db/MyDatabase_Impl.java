package co.dalvevel.izmb.db;

import N.g_2;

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
import app.db.dao.PassengerDao2;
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

public final class MyDatabase_Impl extends MyDatabase {
    /**
     * Every DAO field is filled lazily by its getter. volatile lets the unlocked first read in a
     * getter see a fully built object stored by another thread.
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

    private volatile PushNotificationDao _pushNotificationDao;

    private volatile AirportDao _airportDao;

    private volatile PassengerDao _passengerDao;

    private volatile BankOperationDao _bankOperationDao;

    @Override
    protected O.c_2 f(androidx.room.a_2 configuration) {
        final androidx.room.i_2 _openCallback = new androidx.room.i_2(configuration, new androidx.room.i_2.a_2(18) {
            @Override
            public void a(final O.b_2 db) {
                // Every statement uses IF NOT EXISTS, so rerunning the create path only adds what
                // is missing and never fails on an existing table. Bank is the parent of
                // BankAccount, BankCard and BankCustomer. With keys enforced, a Bank row cannot be
                // deleted while any row in those tables still points at it.
                db.R("CREATE TABLE IF NOT EXISTS `Bank` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `logo` BLOB, `color` TEXT, `swiftCode` TEXT, `depositPattern` TEXT, `minPaya` INTEGER NOT NULL, `maxPaya` INTEGER NOT NULL)");
                // BankAccount names BankCustomer as a parent before that table is created in this
                // sequence. SQLite accepts the forward reference because foreign keys are resolved
                // when rows are written, not when the table is created.
                db.R("CREATE TABLE IF NOT EXISTS `BankAccount` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `bankId` INTEGER NOT NULL, `bankCustomerId` INTEGER NOT NULL, `number` TEXT, `title` TEXT, `balance` INTEGER, `availableBalance` INTEGER, `lastUpdateDate` INTEGER, `iban` TEXT, `currency` TEXT, `canWithdrawAlone` INTEGER NOT NULL, `chequeSupport` INTEGER NOT NULL, `bookletInitEnabled` INTEGER NOT NULL, `personality` TEXT, `authorizationRequirements` TEXT, FOREIGN KEY(`bankId`) REFERENCES `Bank`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`bankCustomerId`) REFERENCES `BankCustomer`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
                // Each foreign-key child column has its own index, so checking a parent delete or
                // update does not have to scan the whole child table.
                db.R("CREATE INDEX IF NOT EXISTS `index_BankAccount_bankId` ON `BankAccount` (`bankId`)");
                db.R("CREATE INDEX IF NOT EXISTS `index_BankAccount_bankCustomerId` ON `BankAccount` (`bankCustomerId`)");
                // bankAccountId is nullable, and SQLite does not check a foreign key whose child
                // value is NULL, so a card can be stored with no account. bankId has no such
                // escape: it is NOT NULL and must name an existing Bank row.
                db.R("CREATE TABLE IF NOT EXISTS `BankCard` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `bankId` INTEGER NOT NULL, `bankAccountId` INTEGER, `pan` TEXT, `cvv2` TEXT, `expirationDate` TEXT, `title` TEXT, `balance` INTEGER, `availableBalance` INTEGER, `cif` TEXT, `allowedCifs` TEXT, `serverId` TEXT, `version` TEXT, `syncStatus` INTEGER NOT NULL, FOREIGN KEY(`bankId`) REFERENCES `Bank`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`bankAccountId`) REFERENCES `BankAccount`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
                db.R("CREATE INDEX IF NOT EXISTS `index_BankCard_bankAccountId` ON `BankCard` (`bankAccountId`)");
                db.R("CREATE INDEX IF NOT EXISTS `index_BankCard_bankId` ON `BankCard` (`bankId`)");
                // `active` is the only BankCustomer flag and is NOT NULL. The customer must belong
                // to an existing Bank through bankId.
                db.R("CREATE TABLE IF NOT EXISTS `BankCustomer` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `bankId` INTEGER NOT NULL, `customerName` TEXT, `token` TEXT, `encryptedToken` TEXT, `createDate` INTEGER, `username` TEXT, `cif` TEXT, `active` INTEGER NOT NULL, FOREIGN KEY(`bankId`) REFERENCES `Bank`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
                db.R("CREATE INDEX IF NOT EXISTS `index_BankCustomer_bankId` ON `BankCustomer` (`bankId`)");
                // Destination is keyed by its `number` text, so two rows with the same number
                // conflict on insert. `id` here is an ordinary nullable text column, not the key.
                db.R("CREATE TABLE IF NOT EXISTS `Destination` (`number` TEXT NOT NULL, `id` TEXT, `title` TEXT, `oldNumber` TEXT, `version` TEXT, `type` INTEGER NOT NULL, `flag` INTEGER NOT NULL, PRIMARY KEY(`number`))");
                // Section, Branch, System and TransactionHistory use INTEGER PRIMARY KEY without
                // AUTOINCREMENT, so the key is the rowid. A supplied id is stored as given. An
                // omitted id becomes the largest existing id plus one, so deleting the highest row
                // lets its id be used again. Tables declared with AUTOINCREMENT never reuse an id.
                db.R("CREATE TABLE IF NOT EXISTS `Section` (`id` INTEGER NOT NULL, `serverName` TEXT, `title` TEXT, `customizable` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // Every flag column is NOT NULL, so each widget row must state all four. Only `id`
                // and the text fields may be null.
                db.R("CREATE TABLE IF NOT EXISTS `Widget` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `title` TEXT, `cover` TEXT, `link` TEXT, `loginRequired` INTEGER NOT NULL, `cardSupport` INTEGER NOT NULL, `depositSupport` INTEGER NOT NULL, `active` INTEGER NOT NULL)");
                // Deleting a Widget also deletes its WidgetSection rows. Deleting a Section that
                // still has WidgetSection rows is refused while foreign keys are enforced, because
                // that key is NO ACTION.
                db.R("CREATE TABLE IF NOT EXISTS `WidgetSection` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `sectionId` INTEGER NOT NULL, `widgetId` INTEGER NOT NULL, `order` INTEGER NOT NULL, `visible` INTEGER NOT NULL, FOREIGN KEY(`sectionId`) REFERENCES `Section`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`widgetId`) REFERENCES `Widget`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                db.R("CREATE INDEX IF NOT EXISTS `index_WidgetSection_sectionId` ON `WidgetSection` (`sectionId`)");
                db.R("CREATE INDEX IF NOT EXISTS `index_WidgetSection_widgetId` ON `WidgetSection` (`widgetId`)");
                // Apart from `id`, every User column is nullable, so any other field may be stored
                // as null.
                db.R("CREATE TABLE IF NOT EXISTS `User` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `username` TEXT, `password` TEXT, `uuid` TEXT, `serverToken` TEXT, `serverUUID` TEXT, `contract` TEXT, `differTime` INTEGER, `clubScore` INTEGER, `clubCif` TEXT, `clubEScore` INTEGER, `clubLevel` INTEGER, `clubRemainScore` INTEGER, `clubLastUpdate` INTEGER)");
                db.R("CREATE TABLE IF NOT EXISTS `Branch` (`branchId` INTEGER NOT NULL, `address` TEXT, `bank` TEXT, `branchType` TEXT, `code` TEXT, `fax` TEXT, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `name` TEXT, `phone` TEXT, PRIMARY KEY(`branchId`))");
                db.R("CREATE TABLE IF NOT EXISTS `System` (`id` INTEGER NOT NULL, `branchesLastUpdateDate` INTEGER, `widgetsLastUpdateDate` INTEGER, `versionLastNotifyDate` INTEGER, `versionName` TEXT, `versionCode` INTEGER, `downloadUrl` TEXT, `moreInfoUrl` TEXT, `versionStatus` TEXT, PRIMARY KEY(`id`))");
                db.R("CREATE TABLE IF NOT EXISTS `TransactionHistory` (`id` INTEGER NOT NULL, `transactionType` TEXT, `transactionStatus` TEXT, `cif` TEXT, `amount` INTEGER NOT NULL, `saveDate` INTEGER NOT NULL, `lastUpdateDate` INTEGER NOT NULL, `serial` TEXT, `followupCode` TEXT, `externalRef` TEXT, `description` TEXT, `title` TEXT, `deviceUniqueIdentity` TEXT, `ip` TEXT, `destinationParticipantAlias` TEXT, `billCode` TEXT, `payCode` TEXT, `mobile` TEXT, `operator` TEXT, `point` INTEGER, `pin` TEXT, `packageCode` TEXT, `loanNumber` TEXT, `orderStatus` TEXT, `chargeSerial` TEXT, `chargePin` TEXT, `serviceId` TEXT, `payId` TEXT, `used` INTEGER NOT NULL, `ach` INTEGER, `source_value` TEXT, `source_sourceType` TEXT, `source_bankName` TEXT, `source_ownerFullName` TEXT, `dest_value` TEXT, `dest_sourceType` TEXT, `dest_bankName` TEXT, `dest_ownerFullName` TEXT, PRIMARY KEY(`id`))");
                db.R("CREATE TABLE IF NOT EXISTS `NonPaymentActionHistory` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `actionType` TEXT, `saveDate` INTEGER, `actionStatus` TEXT, `cif` TEXT, `source` TEXT)");
                // nextCall is the only required column besides `id`, and every other field may be
                // left null.
                db.R("CREATE TABLE IF NOT EXISTS `PushNotification` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` TEXT, `token` TEXT, `fullName` TEXT, `username` TEXT, `password` TEXT, `mobile` TEXT, `nextCall` INTEGER NOT NULL)");
                // Airports are keyed by iataCode, so a second insert with the same code conflicts.
                db.R("CREATE TABLE IF NOT EXISTS `Airport` (`iataCode` TEXT NOT NULL, `fullName` TEXT, `name` TEXT, `nameEn` TEXT, `cityName` TEXT, `cityNameEn` TEXT, `cityIataCode` TEXT, `countryName` TEXT, `countryNameEn` TEXT, `domestic` INTEGER NOT NULL, PRIMARY KEY(`iataCode`))");
                // birthDate and passportExpireDate are NOT NULL integers, so a passenger row
                // always needs both. Every text field may be null.
                db.R("CREATE TABLE IF NOT EXISTS `Passenger` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `lastName` TEXT, `nameEn` TEXT, `lastNameEn` TEXT, `birthDate` INTEGER NOT NULL, `nationalCode` TEXT, `passportNumber` TEXT, `passportExpireDate` INTEGER NOT NULL, `nationality` TEXT, `residency` TEXT, `passengerType` TEXT, `gender` TEXT, `title` TEXT)");
                // min and max are both required, and nothing in the schema ties one to the other.
                db.R("CREATE TABLE IF NOT EXISTS `BankOperation` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `swiftCode` TEXT, `operation` TEXT, `min` INTEGER NOT NULL, `max` INTEGER NOT NULL)");
                // The day and year columns of all three sets are NOT NULL integers. Hmonth and
                // Mmonth are nullable text, and `time` and eventType may be null.
                db.R("CREATE TABLE IF NOT EXISTS `Calendar` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `day` INTEGER NOT NULL, `month` INTEGER NOT NULL, `year` INTEGER NOT NULL, `Hday` INTEGER NOT NULL, `Hmonth` TEXT, `Hyear` INTEGER NOT NULL, `Mday` INTEGER NOT NULL, `Mmonth` TEXT, `Myear` INTEGER NOT NULL, `time` INTEGER, `event` TEXT, `Hevent` TEXT, `Mevent` TEXT, `isHoliday` INTEGER NOT NULL, `eventType` INTEGER)");
                // One row per depositOrCard value. All four columns are NOT NULL, so a row without
                // a priority, default flag or type is refused.
                db.R("CREATE TABLE IF NOT EXISTS `AccountPriority` (`depositOrCard` TEXT NOT NULL, `priority` INTEGER NOT NULL, `isDefault` INTEGER NOT NULL, `type` TEXT NOT NULL, PRIMARY KEY(`depositOrCard`))");
                db.R("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // The same identity string is passed as the first string after the callback body,
                // and the two copies must stay equal. Because `id` is the primary key and the
                // value is fixed, INSERT OR REPLACE keeps this table at exactly one row however
                // often the create path runs.
                db.R("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'e71b9c1b696b1eea918bb7c1028663f9')");
            }

            // IF EXISTS lets each drop succeed even when its table was never created. Only the 19
            // entity tables are dropped; room_master_table is not in this list. After the drops, b
            // is called on each entry of h with the same handle.
            @Override
            public void b(final O.b_2 db) {
                db.R("DROP TABLE IF EXISTS `Bank`");
                db.R("DROP TABLE IF EXISTS `BankAccount`");
                db.R("DROP TABLE IF EXISTS `BankCard`");
                db.R("DROP TABLE IF EXISTS `BankCustomer`");
                db.R("DROP TABLE IF EXISTS `Destination`");
                db.R("DROP TABLE IF EXISTS `Section`");
                db.R("DROP TABLE IF EXISTS `Widget`");
                db.R("DROP TABLE IF EXISTS `WidgetSection`");
                db.R("DROP TABLE IF EXISTS `User`");
                db.R("DROP TABLE IF EXISTS `Branch`");
                db.R("DROP TABLE IF EXISTS `System`");
                db.R("DROP TABLE IF EXISTS `TransactionHistory`");
                db.R("DROP TABLE IF EXISTS `NonPaymentActionHistory`");
                db.R("DROP TABLE IF EXISTS `PushNotification`");
                db.R("DROP TABLE IF EXISTS `Airport`");
                db.R("DROP TABLE IF EXISTS `Passenger`");
                db.R("DROP TABLE IF EXISTS `BankOperation`");
                db.R("DROP TABLE IF EXISTS `Calendar`");
                db.R("DROP TABLE IF EXISTS `AccountPriority`");
                // When h is null the loop is skipped. The size is read once before the loop
                // starts, so an entry added during the loop is not visited.
                if (MyDatabase_Impl.this.h != null) {
                    for (int _i = 0, _size = MyDatabase_Impl.this.h.size(); _i < _size; _i++) {
                        MyDatabase_Impl.this.h.get(_i).b(db);
                    }
                }
            }

            @Override
            protected void c(final O.b_2 db) {
                // Same pattern as the drop path: a null h is skipped, the size is read once, and
                // the entries are called in list order with this handle.
                if (MyDatabase_Impl.this.h != null) {
                    for (int _i = 0, _size = MyDatabase_Impl.this.h.size(); _i < _size; _i++) {
                        MyDatabase_Impl.this.h.get(_i).a(db);
                    }
                }
            }

            // Runs on each open in this order: store the handle, turn on foreign keys, call o,
            // then pass the handle to each entry of h in list order. Because foreign keys are on
            // before o and the h entries run, any writes they make are already checked.
            @Override
            public void d(final O.b_2 db) {
                MyDatabase_Impl.this.a = db;
                db.R("PRAGMA foreign_keys = ON");
                MyDatabase_Impl.this.o(db);
                if (MyDatabase_Impl.this.h != null) {
                    for (int _i = 0, _size = MyDatabase_Impl.this.h.size(); _i < _size; _i++) {
                        MyDatabase_Impl.this.h.get(_i).c(db);
                    }
                }
            }

            @Override
            public void e(final O.b_2 db) {
            }

            @Override
            public void f(final O.b_2 db) {
                N.c_2.a(db);
            }

            // Compares each table's expected shape with what the file actually holds, in the same
            // order the tables are created. The first table that differs ends the check with a
            // failed result. Its message gives the table name, its entity class, and the expected
            // and found descriptions. Tables after the first mismatch are not examined.
            @Override
            protected androidx.room.i_2.b_2 g(final O.b_2 db) {
                final HashMap<String, g_2.a_2> _columnsBank = new HashMap<String, g_2.a_2>(8);
                _columnsBank.put("id", new g_2.a_2("id", "INTEGER", true, 1, null, 1));
                _columnsBank.put("name", new g_2.a_2("name", "TEXT", false, 0, null, 1));
                _columnsBank.put("logo", new g_2.a_2("logo", "BLOB", false, 0, null, 1));
                _columnsBank.put("color", new g_2.a_2("color", "TEXT", false, 0, null, 1));
                _columnsBank.put("swiftCode", new g_2.a_2("swiftCode", "TEXT", false, 0, null, 1));
                _columnsBank.put("depositPattern", new g_2.a_2("depositPattern", "TEXT", false, 0, null, 1));
                // minPaya and maxPaya are NOT NULL with no DEFAULT in the CREATE text, so every
                // Bank insert must supply both. Nothing in the schema requires minPaya to be at
                // most maxPaya.
                _columnsBank.put("minPaya", new g_2.a_2("minPaya", "INTEGER", true, 0, null, 1));
                _columnsBank.put("maxPaya", new g_2.a_2("maxPaya", "INTEGER", true, 0, null, 1));
                // An empty set still takes part in the comparison. If Bank later gains a foreign
                // key or an index in its CREATE statement, the same entry must be added to this
                // set.
                final HashSet<g_2.b_2> _foreignKeysBank = new HashSet<g_2.b_2>(0);
                final HashSet<g_2.d_2> _indicesBank = new HashSet<g_2.d_2>(0);
                final g_2 _infoBank = new g_2("Bank", _columnsBank, _foreignKeysBank, _indicesBank);
                final g_2 _existingBank = g_2.a(db, "Bank");
                // The comparison covers columns, foreign keys and indices together. A renamed
                // index or a changed delete action fails here just as a missing column would.
                if (!_infoBank.equals(_existingBank)) {
                    return new androidx.room.i_2.b_2(false, "Bank(co.dalvevel.izmb.db.entity.Bank).\n"
                            + " Expected:\n" + _infoBank + "\n"
                            + " Found:\n" + _existingBank);
                }
                final HashMap<String, g_2.a_2> _columnsBankAccount = new HashMap<String, g_2.a_2>(15);
                _columnsBankAccount.put("id", new g_2.a_2("id", "INTEGER", true, 1, null, 1));
                _columnsBankAccount.put("bankId", new g_2.a_2("bankId", "INTEGER", true, 0, null, 1));
                _columnsBankAccount.put("bankCustomerId", new g_2.a_2("bankCustomerId", "INTEGER", true, 0, null, 1));
                _columnsBankAccount.put("number", new g_2.a_2("number", "TEXT", false, 0, null, 1));
                _columnsBankAccount.put("title", new g_2.a_2("title", "TEXT", false, 0, null, 1));
                _columnsBankAccount.put("balance", new g_2.a_2("balance", "INTEGER", false, 0, null, 1));
                _columnsBankAccount.put("availableBalance", new g_2.a_2("availableBalance", "INTEGER", false, 0, null, 1));
                _columnsBankAccount.put("lastUpdateDate", new g_2.a_2("lastUpdateDate", "INTEGER", false, 0, null, 1));
                _columnsBankAccount.put("iban", new g_2.a_2("iban", "TEXT", false, 0, null, 1));
                _columnsBankAccount.put("currency", new g_2.a_2("currency", "TEXT", false, 0, null, 1));
                _columnsBankAccount.put("canWithdrawAlone", new g_2.a_2("canWithdrawAlone", "INTEGER", true, 0, null, 1));
                _columnsBankAccount.put("chequeSupport", new g_2.a_2("chequeSupport", "INTEGER", true, 0, null, 1));
                _columnsBankAccount.put("bookletInitEnabled", new g_2.a_2("bookletInitEnabled", "INTEGER", true, 0, null, 1));
                _columnsBankAccount.put("personality", new g_2.a_2("personality", "TEXT", false, 0, null, 1));
                _columnsBankAccount.put("authorizationRequirements", new g_2.a_2("authorizationRequirements", "TEXT", false, 0, null, 1));
                final HashSet<g_2.b_2> _foreignKeysBankAccount = new HashSet<g_2.b_2>(2);
                _foreignKeysBankAccount.add(new g_2.b_2("Bank", "NO ACTION", "NO ACTION", Arrays.asList("bankId"), Arrays.asList("id")));
                _foreignKeysBankAccount.add(new g_2.b_2("BankCustomer", "NO ACTION", "NO ACTION", Arrays.asList("bankCustomerId"), Arrays.asList("id")));
                final HashSet<g_2.d_2> _indicesBankAccount = new HashSet<g_2.d_2>(2);
                _indicesBankAccount.add(new g_2.d_2("index_BankAccount_bankId", false, Arrays.asList("bankId")));
                _indicesBankAccount.add(new g_2.d_2("index_BankAccount_bankCustomerId", false, Arrays.asList("bankCustomerId")));
                final g_2 _infoBankAccount = new g_2("BankAccount", _columnsBankAccount, _foreignKeysBankAccount, _indicesBankAccount);
                final g_2 _existingBankAccount = g_2.a(db, "BankAccount");
                if (!_infoBankAccount.equals(_existingBankAccount)) {
                    return new androidx.room.i_2.b_2(false, "BankAccount(co.dalvevel.izmb.db.entity.BankAccount).\n"
                            + " Expected:\n" + _infoBankAccount + "\n"
                            + " Found:\n" + _existingBankAccount);
                }
                final HashMap<String, g_2.a_2> _columnsBankCard = new HashMap<String, g_2.a_2>(14);
                _columnsBankCard.put("id", new g_2.a_2("id", "INTEGER", true, 1, null, 1));
                _columnsBankCard.put("bankId", new g_2.a_2("bankId", "INTEGER", true, 0, null, 1));
                _columnsBankCard.put("bankAccountId", new g_2.a_2("bankAccountId", "INTEGER", false, 0, null, 1));
                _columnsBankCard.put("pan", new g_2.a_2("pan", "TEXT", false, 0, null, 1));
                _columnsBankCard.put("cvv2", new g_2.a_2("cvv2", "TEXT", false, 0, null, 1));
                _columnsBankCard.put("expirationDate", new g_2.a_2("expirationDate", "TEXT", false, 0, null, 1));
                _columnsBankCard.put("title", new g_2.a_2("title", "TEXT", false, 0, null, 1));
                _columnsBankCard.put("balance", new g_2.a_2("balance", "INTEGER", false, 0, null, 1));
                _columnsBankCard.put("availableBalance", new g_2.a_2("availableBalance", "INTEGER", false, 0, null, 1));
                _columnsBankCard.put("cif", new g_2.a_2("cif", "TEXT", false, 0, null, 1));
                _columnsBankCard.put("allowedCifs", new g_2.a_2("allowedCifs", "TEXT", false, 0, null, 1));
                _columnsBankCard.put("serverId", new g_2.a_2("serverId", "TEXT", false, 0, null, 1));
                _columnsBankCard.put("version", new g_2.a_2("version", "TEXT", false, 0, null, 1));
                _columnsBankCard.put("syncStatus", new g_2.a_2("syncStatus", "INTEGER", true, 0, null, 1));
                final HashSet<g_2.b_2> _foreignKeysBankCard = new HashSet<g_2.b_2>(2);
                _foreignKeysBankCard.add(new g_2.b_2("Bank", "NO ACTION", "NO ACTION", Arrays.asList("bankId"), Arrays.asList("id")));
                _foreignKeysBankCard.add(new g_2.b_2("BankAccount", "NO ACTION", "NO ACTION", Arrays.asList("bankAccountId"), Arrays.asList("id")));
                final HashSet<g_2.d_2> _indicesBankCard = new HashSet<g_2.d_2>(2);
                _indicesBankCard.add(new g_2.d_2("index_BankCard_bankAccountId", false, Arrays.asList("bankAccountId")));
                _indicesBankCard.add(new g_2.d_2("index_BankCard_bankId", false, Arrays.asList("bankId")));
                final g_2 _infoBankCard = new g_2("BankCard", _columnsBankCard, _foreignKeysBankCard, _indicesBankCard);
                final g_2 _existingBankCard = g_2.a(db, "BankCard");
                if (!_infoBankCard.equals(_existingBankCard)) {
                    return new androidx.room.i_2.b_2(false, "BankCard(co.dalvevel.izmb.db.entity.BankCard).\n"
                            + " Expected:\n" + _infoBankCard + "\n"
                            + " Found:\n" + _existingBankCard);
                }
                final HashMap<String, g_2.a_2> _columnsBankCustomer = new HashMap<String, g_2.a_2>(9);
                _columnsBankCustomer.put("id", new g_2.a_2("id", "INTEGER", true, 1, null, 1));
                _columnsBankCustomer.put("bankId", new g_2.a_2("bankId", "INTEGER", true, 0, null, 1));
                _columnsBankCustomer.put("customerName", new g_2.a_2("customerName", "TEXT", false, 0, null, 1));
                _columnsBankCustomer.put("token", new g_2.a_2("token", "TEXT", false, 0, null, 1));
                _columnsBankCustomer.put("encryptedToken", new g_2.a_2("encryptedToken", "TEXT", false, 0, null, 1));
                _columnsBankCustomer.put("createDate", new g_2.a_2("createDate", "INTEGER", false, 0, null, 1));
                _columnsBankCustomer.put("username", new g_2.a_2("username", "TEXT", false, 0, null, 1));
                _columnsBankCustomer.put("cif", new g_2.a_2("cif", "TEXT", false, 0, null, 1));
                _columnsBankCustomer.put("active", new g_2.a_2("active", "INTEGER", true, 0, null, 1));
                final HashSet<g_2.b_2> _foreignKeysBankCustomer = new HashSet<g_2.b_2>(1);
                _foreignKeysBankCustomer.add(new g_2.b_2("Bank", "NO ACTION", "NO ACTION", Arrays.asList("bankId"), Arrays.asList("id")));
                final HashSet<g_2.d_2> _indicesBankCustomer = new HashSet<g_2.d_2>(1);
                _indicesBankCustomer.add(new g_2.d_2("index_BankCustomer_bankId", false, Arrays.asList("bankId")));
                final g_2 _infoBankCustomer = new g_2("BankCustomer", _columnsBankCustomer, _foreignKeysBankCustomer, _indicesBankCustomer);
                final g_2 _existingBankCustomer = g_2.a(db, "BankCustomer");
                if (!_infoBankCustomer.equals(_existingBankCustomer)) {
                    return new androidx.room.i_2.b_2(false, "BankCustomer(co.dalvevel.izmb.db.entity.BankCustomer).\n"
                            + " Expected:\n" + _infoBankCustomer + "\n"
                            + " Found:\n" + _existingBankCustomer);
                }
                final HashMap<String, g_2.a_2> _columnsDestination = new HashMap<String, g_2.a_2>(7);
                _columnsDestination.put("number", new g_2.a_2("number", "TEXT", true, 1, null, 1));
                _columnsDestination.put("id", new g_2.a_2("id", "TEXT", false, 0, null, 1));
                _columnsDestination.put("title", new g_2.a_2("title", "TEXT", false, 0, null, 1));
                _columnsDestination.put("oldNumber", new g_2.a_2("oldNumber", "TEXT", false, 0, null, 1));
                _columnsDestination.put("version", new g_2.a_2("version", "TEXT", false, 0, null, 1));
                _columnsDestination.put("type", new g_2.a_2("type", "INTEGER", true, 0, null, 1));
                _columnsDestination.put("flag", new g_2.a_2("flag", "INTEGER", true, 0, null, 1));
                final HashSet<g_2.b_2> _foreignKeysDestination = new HashSet<g_2.b_2>(0);
                final HashSet<g_2.d_2> _indicesDestination = new HashSet<g_2.d_2>(0);
                final g_2 _infoDestination = new g_2("Destination", _columnsDestination, _foreignKeysDestination, _indicesDestination);
                final g_2 _existingDestination = g_2.a(db, "Destination");
                if (!_infoDestination.equals(_existingDestination)) {
                    return new androidx.room.i_2.b_2(false, "Destination(co.dalvevel.izmb.db.entity.Destination).\n"
                            + " Expected:\n" + _infoDestination + "\n"
                            + " Found:\n" + _existingDestination);
                }
                final HashMap<String, g_2.a_2> _columnsSection = new HashMap<String, g_2.a_2>(4);
                _columnsSection.put("id", new g_2.a_2("id", "INTEGER", true, 1, null, 1));
                _columnsSection.put("serverName", new g_2.a_2("serverName", "TEXT", false, 0, null, 1));
                _columnsSection.put("title", new g_2.a_2("title", "TEXT", false, 0, null, 1));
                _columnsSection.put("customizable", new g_2.a_2("customizable", "INTEGER", true, 0, null, 1));
                final HashSet<g_2.b_2> _foreignKeysSection = new HashSet<g_2.b_2>(0);
                final HashSet<g_2.d_2> _indicesSection = new HashSet<g_2.d_2>(0);
                final g_2 _infoSection = new g_2("Section", _columnsSection, _foreignKeysSection, _indicesSection);
                final g_2 _existingSection = g_2.a(db, "Section");
                if (!_infoSection.equals(_existingSection)) {
                    return new androidx.room.i_2.b_2(false, "Section(co.dalvevel.izmb.db.entity.Section).\n"
                            + " Expected:\n" + _infoSection + "\n"
                            + " Found:\n" + _existingSection);
                }
                final HashMap<String, g_2.a_2> _columnsWidget = new HashMap<String, g_2.a_2>(8);
                // This flag is false, unlike every other primary key, because the Widget CREATE
                // statement declares `id` without NOT NULL. Across these entries the boolean
                // follows NOT NULL and the number is 1 only on the primary-key column. Both must
                // match the CREATE text, or the check reports a mismatch.
                _columnsWidget.put("id", new g_2.a_2("id", "INTEGER", false, 1, null, 1));
                _columnsWidget.put("title", new g_2.a_2("title", "TEXT", false, 0, null, 1));
                _columnsWidget.put("cover", new g_2.a_2("cover", "TEXT", false, 0, null, 1));
                _columnsWidget.put("link", new g_2.a_2("link", "TEXT", false, 0, null, 1));
                _columnsWidget.put("loginRequired", new g_2.a_2("loginRequired", "INTEGER", true, 0, null, 1));
                _columnsWidget.put("cardSupport", new g_2.a_2("cardSupport", "INTEGER", true, 0, null, 1));
                _columnsWidget.put("depositSupport", new g_2.a_2("depositSupport", "INTEGER", true, 0, null, 1));
                _columnsWidget.put("active", new g_2.a_2("active", "INTEGER", true, 0, null, 1));
                final HashSet<g_2.b_2> _foreignKeysWidget = new HashSet<g_2.b_2>(0);
                final HashSet<g_2.d_2> _indicesWidget = new HashSet<g_2.d_2>(0);
                final g_2 _infoWidget = new g_2("Widget", _columnsWidget, _foreignKeysWidget, _indicesWidget);
                final g_2 _existingWidget = g_2.a(db, "Widget");
                if (!_infoWidget.equals(_existingWidget)) {
                    return new androidx.room.i_2.b_2(false, "Widget(co.dalvevel.izmb.db.entity.Widget).\n"
                            + " Expected:\n" + _infoWidget + "\n"
                            + " Found:\n" + _existingWidget);
                }
                final HashMap<String, g_2.a_2> _columnsWidgetSection = new HashMap<String, g_2.a_2>(5);
                // As with Widget, `id` is declared without NOT NULL, so the flag is false here
                // too.
                _columnsWidgetSection.put("id", new g_2.a_2("id", "INTEGER", false, 1, null, 1));
                _columnsWidgetSection.put("sectionId", new g_2.a_2("sectionId", "INTEGER", true, 0, null, 1));
                _columnsWidgetSection.put("widgetId", new g_2.a_2("widgetId", "INTEGER", true, 0, null, 1));
                _columnsWidgetSection.put("order", new g_2.a_2("order", "INTEGER", true, 0, null, 1));
                _columnsWidgetSection.put("visible", new g_2.a_2("visible", "INTEGER", true, 0, null, 1));
                final HashSet<g_2.b_2> _foreignKeysWidgetSection = new HashSet<g_2.b_2>(2);
                _foreignKeysWidgetSection.add(new g_2.b_2("Section", "NO ACTION", "NO ACTION", Arrays.asList("sectionId"), Arrays.asList("id")));
                // The second argument holds the delete action and the third the update action.
                // This is the only key whose two actions differ, and its SQL reads ON UPDATE NO
                // ACTION ON DELETE CASCADE. Swapping them makes this check fail against the
                // WidgetSection table that the create path builds.
                _foreignKeysWidgetSection.add(new g_2.b_2("Widget", "CASCADE", "NO ACTION", Arrays.asList("widgetId"), Arrays.asList("id")));
                final HashSet<g_2.d_2> _indicesWidgetSection = new HashSet<g_2.d_2>(2);
                _indicesWidgetSection.add(new g_2.d_2("index_WidgetSection_sectionId", false, Arrays.asList("sectionId")));
                _indicesWidgetSection.add(new g_2.d_2("index_WidgetSection_widgetId", false, Arrays.asList("widgetId")));
                final g_2 _infoWidgetSection = new g_2("WidgetSection", _columnsWidgetSection, _foreignKeysWidgetSection, _indicesWidgetSection);
                final g_2 _existingWidgetSection = g_2.a(db, "WidgetSection");
                if (!_infoWidgetSection.equals(_existingWidgetSection)) {
                    return new androidx.room.i_2.b_2(false, "WidgetSection(co.dalvevel.izmb.db.entity.WidgetSection).\n"
                            + " Expected:\n" + _infoWidgetSection + "\n"
                            + " Found:\n" + _existingWidgetSection);
                }
                final HashMap<String, g_2.a_2> _columnsUser = new HashMap<String, g_2.a_2>(15);
                _columnsUser.put("id", new g_2.a_2("id", "INTEGER", true, 1, null, 1));
                _columnsUser.put("name", new g_2.a_2("name", "TEXT", false, 0, null, 1));
                _columnsUser.put("username", new g_2.a_2("username", "TEXT", false, 0, null, 1));
                _columnsUser.put("password", new g_2.a_2("password", "TEXT", false, 0, null, 1));
                _columnsUser.put("uuid", new g_2.a_2("uuid", "TEXT", false, 0, null, 1));
                _columnsUser.put("serverToken", new g_2.a_2("serverToken", "TEXT", false, 0, null, 1));
                _columnsUser.put("serverUUID", new g_2.a_2("serverUUID", "TEXT", false, 0, null, 1));
                _columnsUser.put("contract", new g_2.a_2("contract", "TEXT", false, 0, null, 1));
                _columnsUser.put("differTime", new g_2.a_2("differTime", "INTEGER", false, 0, null, 1));
                _columnsUser.put("clubScore", new g_2.a_2("clubScore", "INTEGER", false, 0, null, 1));
                _columnsUser.put("clubCif", new g_2.a_2("clubCif", "TEXT", false, 0, null, 1));
                _columnsUser.put("clubEScore", new g_2.a_2("clubEScore", "INTEGER", false, 0, null, 1));
                _columnsUser.put("clubLevel", new g_2.a_2("clubLevel", "INTEGER", false, 0, null, 1));
                _columnsUser.put("clubRemainScore", new g_2.a_2("clubRemainScore", "INTEGER", false, 0, null, 1));
                _columnsUser.put("clubLastUpdate", new g_2.a_2("clubLastUpdate", "INTEGER", false, 0, null, 1));
                final HashSet<g_2.b_2> _foreignKeysUser = new HashSet<g_2.b_2>(0);
                final HashSet<g_2.d_2> _indicesUser = new HashSet<g_2.d_2>(0);
                final g_2 _infoUser = new g_2("User", _columnsUser, _foreignKeysUser, _indicesUser);
                final g_2 _existingUser = g_2.a(db, "User");
                if (!_infoUser.equals(_existingUser)) {
                    return new androidx.room.i_2.b_2(false, "User(co.dalvevel.izmb.db.entity.User).\n"
                            + " Expected:\n" + _infoUser + "\n"
                            + " Found:\n" + _existingUser);
                }
                final HashMap<String, g_2.a_2> _columnsBranch = new HashMap<String, g_2.a_2>(10);
                _columnsBranch.put("branchId", new g_2.a_2("branchId", "INTEGER", true, 1, null, 1));
                _columnsBranch.put("address", new g_2.a_2("address", "TEXT", false, 0, null, 1));
                _columnsBranch.put("bank", new g_2.a_2("bank", "TEXT", false, 0, null, 1));
                _columnsBranch.put("branchType", new g_2.a_2("branchType", "TEXT", false, 0, null, 1));
                _columnsBranch.put("code", new g_2.a_2("code", "TEXT", false, 0, null, 1));
                _columnsBranch.put("fax", new g_2.a_2("fax", "TEXT", false, 0, null, 1));
                // Coordinates are REAL NOT NULL, so a branch cannot be stored without them. The
                // type string here must read REAL to match the CREATE statement.
                _columnsBranch.put("latitude", new g_2.a_2("latitude", "REAL", true, 0, null, 1));
                _columnsBranch.put("longitude", new g_2.a_2("longitude", "REAL", true, 0, null, 1));
                _columnsBranch.put("name", new g_2.a_2("name", "TEXT", false, 0, null, 1));
                _columnsBranch.put("phone", new g_2.a_2("phone", "TEXT", false, 0, null, 1));
                final HashSet<g_2.b_2> _foreignKeysBranch = new HashSet<g_2.b_2>(0);
                final HashSet<g_2.d_2> _indicesBranch = new HashSet<g_2.d_2>(0);
                final g_2 _infoBranch = new g_2("Branch", _columnsBranch, _foreignKeysBranch, _indicesBranch);
                final g_2 _existingBranch = g_2.a(db, "Branch");
                if (!_infoBranch.equals(_existingBranch)) {
                    return new androidx.room.i_2.b_2(false, "Branch(co.dalvevel.izmb.db.entity.Branch).\n"
                            + " Expected:\n" + _infoBranch + "\n"
                            + " Found:\n" + _existingBranch);
                }
                final HashMap<String, g_2.a_2> _columnsSystem = new HashMap<String, g_2.a_2>(9);
                _columnsSystem.put("id", new g_2.a_2("id", "INTEGER", true, 1, null, 1));
                _columnsSystem.put("branchesLastUpdateDate", new g_2.a_2("branchesLastUpdateDate", "INTEGER", false, 0, null, 1));
                _columnsSystem.put("widgetsLastUpdateDate", new g_2.a_2("widgetsLastUpdateDate", "INTEGER", false, 0, null, 1));
                _columnsSystem.put("versionLastNotifyDate", new g_2.a_2("versionLastNotifyDate", "INTEGER", false, 0, null, 1));
                _columnsSystem.put("versionName", new g_2.a_2("versionName", "TEXT", false, 0, null, 1));
                _columnsSystem.put("versionCode", new g_2.a_2("versionCode", "INTEGER", false, 0, null, 1));
                _columnsSystem.put("downloadUrl", new g_2.a_2("downloadUrl", "TEXT", false, 0, null, 1));
                _columnsSystem.put("moreInfoUrl", new g_2.a_2("moreInfoUrl", "TEXT", false, 0, null, 1));
                _columnsSystem.put("versionStatus", new g_2.a_2("versionStatus", "TEXT", false, 0, null, 1));
                final HashSet<g_2.b_2> _foreignKeysSystem = new HashSet<g_2.b_2>(0);
                final HashSet<g_2.d_2> _indicesSystem = new HashSet<g_2.d_2>(0);
                final g_2 _infoSystem = new g_2("System", _columnsSystem, _foreignKeysSystem, _indicesSystem);
                final g_2 _existingSystem = g_2.a(db, "System");
                if (!_infoSystem.equals(_existingSystem)) {
                    return new androidx.room.i_2.b_2(false, "System(co.dalvevel.izmb.db.entity.System).\n"
                            + " Expected:\n" + _infoSystem + "\n"
                            + " Found:\n" + _existingSystem);
                }
                // The capacity equals the column count: 30 plain columns plus 4 source_ and 4
                // dest_ columns gives 38. As in every map here, the keys must be the exact column
                // names from the CREATE statement.
                final HashMap<String, g_2.a_2> _columnsTransactionHistory = new HashMap<String, g_2.a_2>(38);
                _columnsTransactionHistory.put("id", new g_2.a_2("id", "INTEGER", true, 1, null, 1));
                _columnsTransactionHistory.put("transactionType", new g_2.a_2("transactionType", "TEXT", false, 0, null, 1));
                _columnsTransactionHistory.put("transactionStatus", new g_2.a_2("transactionStatus", "TEXT", false, 0, null, 1));
                _columnsTransactionHistory.put("cif", new g_2.a_2("cif", "TEXT", false, 0, null, 1));
                _columnsTransactionHistory.put("amount", new g_2.a_2("amount", "INTEGER", true, 0, null, 1));
                _columnsTransactionHistory.put("saveDate", new g_2.a_2("saveDate", "INTEGER", true, 0, null, 1));
                _columnsTransactionHistory.put("lastUpdateDate", new g_2.a_2("lastUpdateDate", "INTEGER", true, 0, null, 1));
                _columnsTransactionHistory.put("serial", new g_2.a_2("serial", "TEXT", false, 0, null, 1));
                _columnsTransactionHistory.put("followupCode", new g_2.a_2("followupCode", "TEXT", false, 0, null, 1));
                _columnsTransactionHistory.put("externalRef", new g_2.a_2("externalRef", "TEXT", false, 0, null, 1));
                _columnsTransactionHistory.put("description", new g_2.a_2("description", "TEXT", false, 0, null, 1));
                _columnsTransactionHistory.put("title", new g_2.a_2("title", "TEXT", false, 0, null, 1));
                _columnsTransactionHistory.put("deviceUniqueIdentity", new g_2.a_2("deviceUniqueIdentity", "TEXT", false, 0, null, 1));
                _columnsTransactionHistory.put("ip", new g_2.a_2("ip", "TEXT", false, 0, null, 1));
                _columnsTransactionHistory.put("destinationParticipantAlias", new g_2.a_2("destinationParticipantAlias", "TEXT", false, 0, null, 1));
                _columnsTransactionHistory.put("billCode", new g_2.a_2("billCode", "TEXT", false, 0, null, 1));
                _columnsTransactionHistory.put("payCode", new g_2.a_2("payCode", "TEXT", false, 0, null, 1));
                _columnsTransactionHistory.put("mobile", new g_2.a_2("mobile", "TEXT", false, 0, null, 1));
                _columnsTransactionHistory.put("operator", new g_2.a_2("operator", "TEXT", false, 0, null, 1));
                _columnsTransactionHistory.put("point", new g_2.a_2("point", "INTEGER", false, 0, null, 1));
                _columnsTransactionHistory.put("pin", new g_2.a_2("pin", "TEXT", false, 0, null, 1));
                _columnsTransactionHistory.put("packageCode", new g_2.a_2("packageCode", "TEXT", false, 0, null, 1));
                _columnsTransactionHistory.put("loanNumber", new g_2.a_2("loanNumber", "TEXT", false, 0, null, 1));
                _columnsTransactionHistory.put("orderStatus", new g_2.a_2("orderStatus", "TEXT", false, 0, null, 1));
                _columnsTransactionHistory.put("chargeSerial", new g_2.a_2("chargeSerial", "TEXT", false, 0, null, 1));
                _columnsTransactionHistory.put("chargePin", new g_2.a_2("chargePin", "TEXT", false, 0, null, 1));
                _columnsTransactionHistory.put("serviceId", new g_2.a_2("serviceId", "TEXT", false, 0, null, 1));
                _columnsTransactionHistory.put("payId", new g_2.a_2("payId", "TEXT", false, 0, null, 1));
                _columnsTransactionHistory.put("used", new g_2.a_2("used", "INTEGER", true, 0, null, 1));
                _columnsTransactionHistory.put("ach", new g_2.a_2("ach", "INTEGER", false, 0, null, 1));
                _columnsTransactionHistory.put("source_value", new g_2.a_2("source_value", "TEXT", false, 0, null, 1));
                _columnsTransactionHistory.put("source_sourceType", new g_2.a_2("source_sourceType", "TEXT", false, 0, null, 1));
                _columnsTransactionHistory.put("source_bankName", new g_2.a_2("source_bankName", "TEXT", false, 0, null, 1));
                _columnsTransactionHistory.put("source_ownerFullName", new g_2.a_2("source_ownerFullName", "TEXT", false, 0, null, 1));
                _columnsTransactionHistory.put("dest_value", new g_2.a_2("dest_value", "TEXT", false, 0, null, 1));
                _columnsTransactionHistory.put("dest_sourceType", new g_2.a_2("dest_sourceType", "TEXT", false, 0, null, 1));
                _columnsTransactionHistory.put("dest_bankName", new g_2.a_2("dest_bankName", "TEXT", false, 0, null, 1));
                _columnsTransactionHistory.put("dest_ownerFullName", new g_2.a_2("dest_ownerFullName", "TEXT", false, 0, null, 1));
                final HashSet<g_2.b_2> _foreignKeysTransactionHistory = new HashSet<g_2.b_2>(0);
                final HashSet<g_2.d_2> _indicesTransactionHistory = new HashSet<g_2.d_2>(0);
                final g_2 _infoTransactionHistory = new g_2("TransactionHistory", _columnsTransactionHistory, _foreignKeysTransactionHistory, _indicesTransactionHistory);
                final g_2 _existingTransactionHistory = g_2.a(db, "TransactionHistory");
                if (!_infoTransactionHistory.equals(_existingTransactionHistory)) {
                    return new androidx.room.i_2.b_2(false, "TransactionHistory(co.dalvevel.izmb.db.entity.TransactionHistory).\n"
                            + " Expected:\n" + _infoTransactionHistory + "\n"
                            + " Found:\n" + _existingTransactionHistory);
                }
                final HashMap<String, g_2.a_2> _columnsNonPaymentActionHistory = new HashMap<String, g_2.a_2>(6);
                _columnsNonPaymentActionHistory.put("id", new g_2.a_2("id", "INTEGER", true, 1, null, 1));
                _columnsNonPaymentActionHistory.put("actionType", new g_2.a_2("actionType", "TEXT", false, 0, null, 1));
                _columnsNonPaymentActionHistory.put("saveDate", new g_2.a_2("saveDate", "INTEGER", false, 0, null, 1));
                _columnsNonPaymentActionHistory.put("actionStatus", new g_2.a_2("actionStatus", "TEXT", false, 0, null, 1));
                _columnsNonPaymentActionHistory.put("cif", new g_2.a_2("cif", "TEXT", false, 0, null, 1));
                _columnsNonPaymentActionHistory.put("source", new g_2.a_2("source", "TEXT", false, 0, null, 1));
                final HashSet<g_2.b_2> _foreignKeysNonPaymentActionHistory = new HashSet<g_2.b_2>(0);
                final HashSet<g_2.d_2> _indicesNonPaymentActionHistory = new HashSet<g_2.d_2>(0);
                final g_2 _infoNonPaymentActionHistory = new g_2("NonPaymentActionHistory", _columnsNonPaymentActionHistory, _foreignKeysNonPaymentActionHistory, _indicesNonPaymentActionHistory);
                final g_2 _existingNonPaymentActionHistory = g_2.a(db, "NonPaymentActionHistory");
                if (!_infoNonPaymentActionHistory.equals(_existingNonPaymentActionHistory)) {
                    return new androidx.room.i_2.b_2(false, "NonPaymentActionHistory(co.dalvevel.izmb.db.entity.NonPaymentActionHistory).\n"
                            + " Expected:\n" + _infoNonPaymentActionHistory + "\n"
                            + " Found:\n" + _existingNonPaymentActionHistory);
                }
                final HashMap<String, g_2.a_2> _columnsPushNotification = new HashMap<String, g_2.a_2>(8);
                _columnsPushNotification.put("id", new g_2.a_2("id", "INTEGER", true, 1, null, 1));
                _columnsPushNotification.put("userId", new g_2.a_2("userId", "TEXT", false, 0, null, 1));
                _columnsPushNotification.put("token", new g_2.a_2("token", "TEXT", false, 0, null, 1));
                _columnsPushNotification.put("fullName", new g_2.a_2("fullName", "TEXT", false, 0, null, 1));
                _columnsPushNotification.put("username", new g_2.a_2("username", "TEXT", false, 0, null, 1));
                _columnsPushNotification.put("password", new g_2.a_2("password", "TEXT", false, 0, null, 1));
                _columnsPushNotification.put("mobile", new g_2.a_2("mobile", "TEXT", false, 0, null, 1));
                _columnsPushNotification.put("nextCall", new g_2.a_2("nextCall", "INTEGER", true, 0, null, 1));
                final HashSet<g_2.b_2> _foreignKeysPushNotification = new HashSet<g_2.b_2>(0);
                final HashSet<g_2.d_2> _indicesPushNotification = new HashSet<g_2.d_2>(0);
                final g_2 _infoPushNotification = new g_2("PushNotification", _columnsPushNotification, _foreignKeysPushNotification, _indicesPushNotification);
                final g_2 _existingPushNotification = g_2.a(db, "PushNotification");
                if (!_infoPushNotification.equals(_existingPushNotification)) {
                    return new androidx.room.i_2.b_2(false, "PushNotification(co.dalvevel.izmb.db.entity.PushNotification).\n"
                            + " Expected:\n" + _infoPushNotification + "\n"
                            + " Found:\n" + _existingPushNotification);
                }
                final HashMap<String, g_2.a_2> _columnsAirport = new HashMap<String, g_2.a_2>(10);
                _columnsAirport.put("iataCode", new g_2.a_2("iataCode", "TEXT", true, 1, null, 1));
                _columnsAirport.put("fullName", new g_2.a_2("fullName", "TEXT", false, 0, null, 1));
                _columnsAirport.put("name", new g_2.a_2("name", "TEXT", false, 0, null, 1));
                _columnsAirport.put("nameEn", new g_2.a_2("nameEn", "TEXT", false, 0, null, 1));
                _columnsAirport.put("cityName", new g_2.a_2("cityName", "TEXT", false, 0, null, 1));
                _columnsAirport.put("cityNameEn", new g_2.a_2("cityNameEn", "TEXT", false, 0, null, 1));
                _columnsAirport.put("cityIataCode", new g_2.a_2("cityIataCode", "TEXT", false, 0, null, 1));
                _columnsAirport.put("countryName", new g_2.a_2("countryName", "TEXT", false, 0, null, 1));
                _columnsAirport.put("countryNameEn", new g_2.a_2("countryNameEn", "TEXT", false, 0, null, 1));
                _columnsAirport.put("domestic", new g_2.a_2("domestic", "INTEGER", true, 0, null, 1));
                final HashSet<g_2.b_2> _foreignKeysAirport = new HashSet<g_2.b_2>(0);
                final HashSet<g_2.d_2> _indicesAirport = new HashSet<g_2.d_2>(0);
                final g_2 _infoAirport = new g_2("Airport", _columnsAirport, _foreignKeysAirport, _indicesAirport);
                final g_2 _existingAirport = g_2.a(db, "Airport");
                if (!_infoAirport.equals(_existingAirport)) {
                    return new androidx.room.i_2.b_2(false, "Airport(co.dalvevel.izmb.db.entity.Airport).\n"
                            + " Expected:\n" + _infoAirport + "\n"
                            + " Found:\n" + _existingAirport);
                }
                final HashMap<String, g_2.a_2> _columnsPassenger = new HashMap<String, g_2.a_2>(14);
                _columnsPassenger.put("id", new g_2.a_2("id", "INTEGER", true, 1, null, 1));
                _columnsPassenger.put("name", new g_2.a_2("name", "TEXT", false, 0, null, 1));
                _columnsPassenger.put("lastName", new g_2.a_2("lastName", "TEXT", false, 0, null, 1));
                _columnsPassenger.put("nameEn", new g_2.a_2("nameEn", "TEXT", false, 0, null, 1));
                _columnsPassenger.put("lastNameEn", new g_2.a_2("lastNameEn", "TEXT", false, 0, null, 1));
                _columnsPassenger.put("birthDate", new g_2.a_2("birthDate", "INTEGER", true, 0, null, 1));
                _columnsPassenger.put("nationalCode", new g_2.a_2("nationalCode", "TEXT", false, 0, null, 1));
                _columnsPassenger.put("passportNumber", new g_2.a_2("passportNumber", "TEXT", false, 0, null, 1));
                _columnsPassenger.put("passportExpireDate", new g_2.a_2("passportExpireDate", "INTEGER", true, 0, null, 1));
                _columnsPassenger.put("nationality", new g_2.a_2("nationality", "TEXT", false, 0, null, 1));
                _columnsPassenger.put("residency", new g_2.a_2("residency", "TEXT", false, 0, null, 1));
                _columnsPassenger.put("passengerType", new g_2.a_2("passengerType", "TEXT", false, 0, null, 1));
                _columnsPassenger.put("gender", new g_2.a_2("gender", "TEXT", false, 0, null, 1));
                _columnsPassenger.put("title", new g_2.a_2("title", "TEXT", false, 0, null, 1));
                final HashSet<g_2.b_2> _foreignKeysPassenger = new HashSet<g_2.b_2>(0);
                final HashSet<g_2.d_2> _indicesPassenger = new HashSet<g_2.d_2>(0);
                final g_2 _infoPassenger = new g_2("Passenger", _columnsPassenger, _foreignKeysPassenger, _indicesPassenger);
                final g_2 _existingPassenger = g_2.a(db, "Passenger");
                if (!_infoPassenger.equals(_existingPassenger)) {
                    return new androidx.room.i_2.b_2(false, "Passenger(co.dalvevel.izmb.db.entity.Passenger).\n"
                            + " Expected:\n" + _infoPassenger + "\n"
                            + " Found:\n" + _existingPassenger);
                }
                final HashMap<String, g_2.a_2> _columnsBankOperation = new HashMap<String, g_2.a_2>(5);
                _columnsBankOperation.put("id", new g_2.a_2("id", "INTEGER", true, 1, null, 1));
                _columnsBankOperation.put("swiftCode", new g_2.a_2("swiftCode", "TEXT", false, 0, null, 1));
                _columnsBankOperation.put("operation", new g_2.a_2("operation", "TEXT", false, 0, null, 1));
                _columnsBankOperation.put("min", new g_2.a_2("min", "INTEGER", true, 0, null, 1));
                _columnsBankOperation.put("max", new g_2.a_2("max", "INTEGER", true, 0, null, 1));
                final HashSet<g_2.b_2> _foreignKeysBankOperation = new HashSet<g_2.b_2>(0);
                final HashSet<g_2.d_2> _indicesBankOperation = new HashSet<g_2.d_2>(0);
                final g_2 _infoBankOperation = new g_2("BankOperation", _columnsBankOperation, _foreignKeysBankOperation, _indicesBankOperation);
                final g_2 _existingBankOperation = g_2.a(db, "BankOperation");
                if (!_infoBankOperation.equals(_existingBankOperation)) {
                    return new androidx.room.i_2.b_2(false, "BankOperation(co.dalvevel.izmb.db.entity.BankOperation).\n"
                            + " Expected:\n" + _infoBankOperation + "\n"
                            + " Found:\n" + _existingBankOperation);
                }
                final HashMap<String, g_2.a_2> _columnsCalendar = new HashMap<String, g_2.a_2>(16);
                _columnsCalendar.put("id", new g_2.a_2("id", "INTEGER", true, 1, null, 1));
                _columnsCalendar.put("day", new g_2.a_2("day", "INTEGER", true, 0, null, 1));
                _columnsCalendar.put("month", new g_2.a_2("month", "INTEGER", true, 0, null, 1));
                _columnsCalendar.put("year", new g_2.a_2("year", "INTEGER", true, 0, null, 1));
                _columnsCalendar.put("Hday", new g_2.a_2("Hday", "INTEGER", true, 0, null, 1));
                _columnsCalendar.put("Hmonth", new g_2.a_2("Hmonth", "TEXT", false, 0, null, 1));
                _columnsCalendar.put("Hyear", new g_2.a_2("Hyear", "INTEGER", true, 0, null, 1));
                _columnsCalendar.put("Mday", new g_2.a_2("Mday", "INTEGER", true, 0, null, 1));
                _columnsCalendar.put("Mmonth", new g_2.a_2("Mmonth", "TEXT", false, 0, null, 1));
                _columnsCalendar.put("Myear", new g_2.a_2("Myear", "INTEGER", true, 0, null, 1));
                _columnsCalendar.put("time", new g_2.a_2("time", "INTEGER", false, 0, null, 1));
                _columnsCalendar.put("event", new g_2.a_2("event", "TEXT", false, 0, null, 1));
                _columnsCalendar.put("Hevent", new g_2.a_2("Hevent", "TEXT", false, 0, null, 1));
                _columnsCalendar.put("Mevent", new g_2.a_2("Mevent", "TEXT", false, 0, null, 1));
                _columnsCalendar.put("isHoliday", new g_2.a_2("isHoliday", "INTEGER", true, 0, null, 1));
                _columnsCalendar.put("eventType", new g_2.a_2("eventType", "INTEGER", false, 0, null, 1));
                final HashSet<g_2.b_2> _foreignKeysCalendar = new HashSet<g_2.b_2>(0);
                final HashSet<g_2.d_2> _indicesCalendar = new HashSet<g_2.d_2>(0);
                final g_2 _infoCalendar = new g_2("Calendar", _columnsCalendar, _foreignKeysCalendar, _indicesCalendar);
                final g_2 _existingCalendar = g_2.a(db, "Calendar");
                if (!_infoCalendar.equals(_existingCalendar)) {
                    return new androidx.room.i_2.b_2(false, "Calendar(co.dalvevel.izmb.db.entity.Calendar).\n"
                            + " Expected:\n" + _infoCalendar + "\n"
                            + " Found:\n" + _existingCalendar);
                }
                final HashMap<String, g_2.a_2> _columnsAccountPriority = new HashMap<String, g_2.a_2>(4);
                _columnsAccountPriority.put("depositOrCard", new g_2.a_2("depositOrCard", "TEXT", true, 1, null, 1));
                _columnsAccountPriority.put("priority", new g_2.a_2("priority", "INTEGER", true, 0, null, 1));
                _columnsAccountPriority.put("isDefault", new g_2.a_2("isDefault", "INTEGER", true, 0, null, 1));
                _columnsAccountPriority.put("type", new g_2.a_2("type", "TEXT", true, 0, null, 1));
                final HashSet<g_2.b_2> _foreignKeysAccountPriority = new HashSet<g_2.b_2>(0);
                final HashSet<g_2.d_2> _indicesAccountPriority = new HashSet<g_2.d_2>(0);
                final g_2 _infoAccountPriority = new g_2("AccountPriority", _columnsAccountPriority, _foreignKeysAccountPriority, _indicesAccountPriority);
                final g_2 _existingAccountPriority = g_2.a(db, "AccountPriority");
                if (!_infoAccountPriority.equals(_existingAccountPriority)) {
                    return new androidx.room.i_2.b_2(false, "AccountPriority(co.dalvevel.izmb.db.entity.AccountPriority).\n"
                            + " Expected:\n" + _infoAccountPriority + "\n"
                            + " Found:\n" + _existingAccountPriority);
                }
                // Reached only when all 19 tables have matched. The null message goes with the
                // passing flag.
                return new androidx.room.i_2.b_2(true, null);
            }
        }, "e71b9c1b696b1eea918bb7c1028663f9", "e2055c67995dbc1c7dd4783ff20e8804");
        // This is the only place the callback above is attached. None of its create, drop, open or
        // check steps run through any other path.
        final O.c_2.b_2 _sqliteConfig = O.c_2.b_2.a(configuration.b)
            .c(configuration.c)
            .b(_openCallback)
            .a();
        final O.c_2 _helper = configuration.a.a(_sqliteConfig);
        return _helper;
    }

    @Override
    protected androidx.room.e_2 e() {
        // There are no shadow tables and no views, so both maps stay empty. The names that follow
        // are the same 19 tables, in the same order, as those created in the callback's a and
        // checked in its g. Keep this list in step with them when a table is added or removed.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new androidx.room.e_2(this, _shadowTablesMap, _viewTables, "Bank","BankAccount","BankCard","BankCustomer","Destination","Section","Widget","WidgetSection","User","Branch","System","TransactionHistory","NonPaymentActionHistory","PushNotification","Airport","Passenger","BankOperation","Calendar","AccountPriority");
    }

    /**
     * Double-checked creation: once the DAO exists, the unlocked read returns it directly. The
     * second null check inside the lock stops two threads that both saw null from each building an
     * instance. The lock is this database object, so all the getters share it.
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
     * The field is typed PassengerDao but holds a PassengerDao2. Unlike most getters here, the
     * implementation is not the interface name plus Impl.
     */
    @Override
    public PassengerDao passengerDao() {
        if (_passengerDao != null) {
            return _passengerDao;
        } else {
            synchronized(this) {
                if(_passengerDao == null) {
                    _passengerDao = new PassengerDao2(this);
                }
                return _passengerDao;
            }
        }
    }

    /**
     * Same pattern as the other getters, with RoomPushNotificationDao as the implementation of
     * PushNotificationDao.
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
