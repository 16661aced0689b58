/*
 * Holds one traveller's personal and passport details plus a selected flag, and implements
 * Android's Parcelable so it can be passed between components in a Parcel. writeToParcel flattens
 * every field, and the Parcel constructor, reached through CREATOR, rebuilds them. The two must
 * handle the same fields in the same order and with the same types. The public constructor fills
 * only the names, birth date, national code, type, gender and title; the rest start empty and are
 * filled through setters.
 */
package co.dalvevel.izmb.db.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class Passenger implements Parcelable {


    /**
     * Android finds this static field by name to rebuild instances. createFromParcel delegates to
     * the protected Parcel constructor, and newArray only allocates an array of nulls.
     */
    public static final Creator<Passenger> CREATOR = new Creator<Passenger>() {
        @Override
        public Passenger createFromParcel(Parcel in) {
            return new Passenger(in);
        }

        @Override
        public Passenger[] newArray(int size) {
            return new Passenger[size];
        }
    };
    private  long id;
    private  String name;
    private  String lastName;
    private  String nameEn;
    private  String lastNameEn;
    private  long birthDate;
    private  String nationalCode;
    private  String passportNumber;
    private  long passportExpireDate;
    private  String nationality;
    private  String residency;
    private  String passengerType;
    private  String gender;
    private  String title;
    /**
     * Not set by the public constructor, so new passengers start unselected. It is still carried
     * through the Parcel.
     */
    private boolean selected;


    /**
     * Leaves id and passportExpireDate at 0, and passportNumber, nationality and residency null,
     * until the setters fill them.
     */
    public Passenger(String name, String lastName, String nameEn, String lastNameEn, long birthDate, String nationalCode, String passengerType, String gender, String title) {
        this.name = name;
        this.lastName = lastName;
        this.nameEn = nameEn;
        this.lastNameEn = lastNameEn;
        this.birthDate = birthDate;
        this.nationalCode = nationalCode;
        this.passengerType = passengerType;
        this.gender = gender;
        this.title = title;
    }

    /**
     * Returns 0 because no file descriptors are written into the Parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public long getBirthDate() {
        return birthDate;
    }

    public String getGender() {
        return gender;
    }

    public long getId() {
        return id;
    }

    public String getLastName() {
        return lastName;
    }

    public String getLastNameEn() {
        return lastNameEn;
    }

    public String getName() {
        return name;
    }

    public String getNameEn() {
        return nameEn;
    }

    public String getNationalCode() {
        return nationalCode;
    }

    public String getNationality() {
        return nationality;
    }

    public String getPassengerType() {
        return passengerType;
    }

    public long getPassportExpireDate() {
        return passportExpireDate;
    }

    public String getPassportNumber() {
        return passportNumber;
    }

    public String getResidency() {
        return residency;
    }

    public String getTitle() {
        return title;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setBirthDate(long birthDate) {
        this.birthDate = birthDate;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setLastNameEn(String lastNameEn) {
        this.lastNameEn = lastNameEn;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNameEn(String nameEn) {
        this.nameEn = nameEn;
    }

    public void setNationalCode(String nationalCode) {
        this.nationalCode = nationalCode;
    }

    public void setNationality(String nationality) {
        this.nationality = nationality;
    }

    public void setPassengerType(String passengerType) {
        this.passengerType = passengerType;
    }

    public void setPassportExpireDate(long passportExpireDate) {
        this.passportExpireDate = passportExpireDate;
    }

    public void setPassportNumber(String passportNumber) {
        this.passportNumber = passportNumber;
    }

    public void setResidency(String residency) {
        this.residency = residency;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Writes fifteen values in a fixed order: id, four names, birthDate, nationalCode,
     * passportNumber, passportExpireDate, five strings from nationality to title, and finally
     * selected as a byte (1 for true, 0 for false). A field added here must be read at the same
     * position in the Parcel constructor. Otherwise every later value is read into the wrong
     * field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeString(this.name);
        dest.writeString(this.lastName);
        dest.writeString(this.nameEn);
        dest.writeString(this.lastNameEn);
        dest.writeLong(this.birthDate);
        dest.writeString(this.nationalCode);
        dest.writeString(this.passportNumber);
        dest.writeLong(this.passportExpireDate);
        dest.writeString(this.nationality);
        dest.writeString(this.residency);
        dest.writeString(this.passengerType);
        dest.writeString(this.gender);
        dest.writeString(this.title);
        dest.writeByte((byte) (this.selected ? 1 : 0));
    }

    /**
     * Reads the values back in exactly the order writeToParcel wrote them. selected is true for
     * any nonzero byte, so the 1 written for true comes back as true.
     */
    protected Passenger(Parcel in) {
        this.id = in.readLong();
        this.name = in.readString();
        this.lastName = in.readString();
        this.nameEn = in.readString();
        this.lastNameEn = in.readString();
        this.birthDate = in.readLong();
        this.nationalCode = in.readString();
        this.passportNumber = in.readString();
        this.passportExpireDate = in.readLong();
        this.nationality = in.readString();
        this.residency = in.readString();
        this.passengerType = in.readString();
        this.gender = in.readString();
        this.title = in.readString();
        this.selected = in.readByte() != 0;
    }
}
