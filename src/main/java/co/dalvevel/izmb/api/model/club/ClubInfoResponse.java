/*
 * Response carrying one person's profile fields together with four numeric score fields: score,
 * ebankingScore, range and remainScore. There are no setters, so values come only from the
 * sixteen-argument constructor. The no-argument constructor leaves every object field null and
 * iranian false.
 */
package co.dalvevel.izmb.api.model.club;

import co.dalvevel.izmb.model.BasicResponse;

public class ClubInfoResponse extends BasicResponse {

    private String fullName;

    private String fatherName;

    private String marriageStatus;

    private String educationLevel;

    private String cityCode;

    private String cityName;

    /**
     * Primitive, so unlike the boxed fields it is never null and reads false when the no-argument
     * constructor is used.
     */
    private boolean iranian;

    private String genderType;

    private Integer age;

    /**
     * The birth date is kept twice, as this Long and as the jalaliBirthDate string. The
     * constructor takes each one separately, and nothing here checks that they agree.
     */
    private Long birthDate;

    private String jalaliBirthDate;

    private String cif;

    /**
     * The four score fields are boxed, so any of them may be null when not supplied.
     */
    private Long score;

    private Long ebankingScore;

    private Integer range;

    private Long remainScore;

    public ClubInfoResponse() {

    }

    public Integer getAge() {
        return age;
    }

    public Long getBirthDate() {
        return birthDate;
    }

    public String getCif() {
        return cif;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getCityName() {
        return cityName;
    }

    public Long getEbankingScore() {
        return ebankingScore;
    }

    public String getEducationLevel() {
        return educationLevel;
    }

    public String getFatherName() {
        return fatherName;
    }

    public String getFullName() {
        return fullName;
    }

    public String getGenderType() {
        return genderType;
    }

    public String getJalaliBirthDate() {
        return jalaliBirthDate;
    }

    public String getMarriageStatus() {
        return marriageStatus;
    }

    public Integer getRange() {
        return range;
    }

    public Long getRemainScore() {
        return remainScore;
    }

    public Long getScore() {
        return score;
    }

    public boolean isIranian() {
        return iranian;
    }

    /**
     * Parameters follow field declaration order. iranian is the only primitive argument, and age,
     * birthDate and the four score values accept null.
     */
    public ClubInfoResponse(String fullName, String fatherName, String marriageStatus, String educationLevel,
                            String cityCode, String cityName, boolean iranian, String genderType, Integer age, Long birthDate, String jalaliBirthDate,
                            String cif, Long score, Long ebankingScore, Integer range, Long remainScore) {
        super();
        this.fullName = fullName;
        this.fatherName = fatherName;
        this.marriageStatus = marriageStatus;
        this.educationLevel = educationLevel;
        this.cityCode = cityCode;
        this.cityName = cityName;
        this.iranian = iranian;
        this.genderType = genderType;
        this.age = age;
        this.birthDate = birthDate;
        this.jalaliBirthDate = jalaliBirthDate;
        this.cif = cif;
        this.score = score;
        this.ebankingScore = ebankingScore;
        this.range = range;
        this.remainScore = remainScore;
    }

}
