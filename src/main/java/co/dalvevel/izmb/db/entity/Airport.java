/*
 * Mutable airport record with a no-argument constructor and one getter and setter per field. It
 * keeps names in two forms (plain and En) for the airport, its city and its country, alongside the
 * airport's IATA code and its city's IATA code.
 */
package co.dalvevel.izmb.db.entity;

/**
 * An airport row, keyed by iataCode; domestic tells Iranian airports from foreign ones.
 */
public class Airport {

    /**
     * Every field starts as null, or false for domestic, until its setter is called.
     */
    private String iataCode;
    private String fullName;
    private String name;
    private String nameEn;
    private String cityName;
    private String cityNameEn;
    /**
     * Kept apart from iataCode, so a city code and an airport code may differ.
     */
    private String cityIataCode;
    private String countryName;
    private String countryNameEn;
    /**
     * A primitive boolean, so an airport counts as not domestic until setDomestic(true) is called.
     */
    private boolean domestic;

    /**
     * Empty constructor, so a record can be created blank and then filled field by field through
     * the setters.
     */
    public Airport() {
    }

    public String getIataCode() {
        return iataCode;
    }

    public String getFullName() {
        return fullName;
    }

    public String getName() {
        return name;
    }

    public String getNameEn() {
        return nameEn;
    }

    public String getCityName() {
        return cityName;
    }

    public String getCityNameEn() {
        return cityNameEn;
    }

    public String getCityIataCode() {
        return cityIataCode;
    }

    public String getCountryName() {
        return countryName;
    }

    public String getCountryNameEn() {
        return countryNameEn;
    }

    public boolean isDomestic() {
        return domestic;
    }

    /**
     * None of the setters checks its input; null or empty strings are stored as given.
     */
    public void setIataCode(String iataCode) {
        this.iataCode = iataCode;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNameEn(String nameEn) {
        this.nameEn = nameEn;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setCityNameEn(String cityNameEn) {
        this.cityNameEn = cityNameEn;
    }

    public void setCityIataCode(String cityIataCode) {
        this.cityIataCode = cityIataCode;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public void setCountryNameEn(String countryNameEn) {
        this.countryNameEn = countryNameEn;
    }

    public void setDomestic(boolean domestic) {
        this.domestic = domestic;
    }
}
