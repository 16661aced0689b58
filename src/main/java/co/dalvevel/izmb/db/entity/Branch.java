/*
 * Holds one branch record as mutable fields, with a getter and setter for each, and does no
 * validation or conversion of its own. Location is kept as two separate doubles, latitude and
 * longitude. Every other attribute except the id and the deleted mark is a free-form string, so
 * any format rules for codes, phones or types belong to the callers that fill it.
 */
package co.dalvevel.izmb.db.entity;

public class Branch {

    private long branchId;
    private String name;
    private String code;
    private String phone;
    private String fax;
    private String address;
    private String branchType;
    private double latitude;
    private double longitude;
    private String bank;
    /**
     * Marked transient, so any serializer that honors the modifier leaves it out and a record
     * rebuilt that way reads false. Only the full constructor and setDeleted set it.
     */
    private transient boolean deleted;

    /**
     * Leaves every string null, the id and both coordinates at 0 and deleted false, so callers
     * must fill the fields through the setters before use.
     */
    public Branch() {
    }

    /**
     * Assigns all eleven values as given, with no null checks and no range checks on the
     * coordinates.
     */
    public Branch(long branchId, String name, String code, String phone, String fax, String address, String branchType, double latitude, double longitude, String bank, boolean deleted) {
        this.branchId = branchId;
        this.name = name;
        this.code = code;
        this.phone = phone;
        this.fax = fax;
        this.address = address;
        this.branchType = branchType;
        this.latitude = latitude;
        this.longitude = longitude;
        this.bank = bank;
        this.deleted = deleted;
    }

    public String getAddress() {
        return address;
    }

    public String getBank() {
        return bank;
    }

    public long getBranchId() {
        return branchId;
    }

    public String getBranchType() {
        return branchType;
    }

    public String getCode() {
        return code;
    }

    public String getFax() {
        return fax;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public boolean isDeleted() {
        return deleted;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setBank(String bank) {
        this.bank = bank;
    }

    public void setBranchId(long branchId) {
        this.branchId = branchId;
    }

    public void setBranchType(String branchType) {
        this.branchType = branchType;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }

    public void setFax(String fax) {
        this.fax = fax;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
