/*
 * Holds a saved destination number with its title, numeric type, server id and version, plus an
 * int flag that records what sync work is pending for it. The flag constants drive isSynced,
 * shouldSave, shouldUpdate, shouldSaveOrUpdate and isDeleted, each a plain comparison against one
 * value. oldNumber is kept beside number and is set only through its setter.
 */
package co.dalvevel.izmb.db.entity;

import co.dalvevel.izmb.model.DestinationType;

import java.io.Serializable;

public class Destination implements Serializable {

    /**
     * Flag codes 0 to 3, the same numbers SyncStatus uses for its first four values. Constructors
     * that omit the flag leave it at 0, which is SYNCED.
     */
    public static final int SYNCED = 0;
    public static final int SAVE = 1;
    public static final int UPDATE = 2;
    public static final int DELETE = 3;

    private String id;
    private String number;
    private String oldNumber;
    private String title;
    private String version;
    private int type;
    private int flag;

    /**
     * Starts number as "" so the string methods called on it do not meet null.
     */
    public Destination() {
        number = "";
    }

    /**
     * Only this constructor maps a null number to "". The four- and six-argument constructors
     * store it as given.
     */
    public Destination(String number, String title, int type) {
        this.number = number == null ? "" : number;
        this.title = title;
        this.type = type;
    }

    public Destination(String number, String title, int type, int flag) {
        this.number = number;
        this.title = title;
        this.type = type;
        this.flag = flag;
    }


    public Destination(String number, String id, String title, String version, int type, int flag) {
        this.number = number;
        this.id = id;
        this.title = title;
        this.version = version;
        this.type = type;
        this.flag = flag;
    }

    public int getFlag() {
        return flag;
    }

    public String getId() {
        return id;
    }

    public String getNumber() {
        return number;
    }

    public String getOldNumber() {
        return oldNumber;
    }

    public void setOldNumber(String oldNumber) {
        this.oldNumber = oldNumber;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public String getVersion() {
        return version;
    }

    public boolean isDeleted() {
        return flag == DELETE;
    }

    /**
     * Lowercases the number and strips every "ir", not only a leading one. It then requires
     * DestinationType.IBAN for the type and '6' and '9' at indexes 3 and 4. For example,
     * "IR123690" becomes "123690", which gives true for an IBAN type. If fewer than five
     * characters are left, it throws ArrayIndexOutOfBoundsException.
     */
    public boolean isIranZaminIBAN() {
        String number_ = number.toLowerCase().replace("ir", "");
        return DestinationType.getType(type) == DestinationType.IBAN && number_.toCharArray()[3] == '6' && number_.toCharArray()[4] == '9';
    }

    public boolean isSynced() {
        return flag == SYNCED;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public boolean shouldSave() {
        return flag == SAVE;
    }

    public boolean shouldSaveOrUpdate() {
        return shouldSave() || shouldUpdate();
    }

    public boolean shouldUpdate() {
        return flag == UPDATE;
    }

    /**
     * Runs the same character test on a raw string, without the type check. A null number throws
     * NullPointerException.
     */
    static public boolean isIranZaminIBAN(String number) {
        return number.toLowerCase().replace("ir", "").toCharArray()[3] == '6' && number.toLowerCase().replace("ir", "").toCharArray()[4] == '9';
    }
}
