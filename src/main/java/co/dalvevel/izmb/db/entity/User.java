/*
 * Plain holder for a user record: login fields, identifiers, a server token and contract, a time
 * offset, and a set of club score fields. The short constructor fills the account fields and
 * leaves id at 0 and every club field null. The long one fills every field, and setters can change
 * any of them afterwards.
 */
package co.dalvevel.izmb.db.entity;

import java.util.Date;

public class User {

    /**
     * Primitive, so it reads 0 until set through setId or the full constructor; the other numeric
     * fields are boxed and can be null.
     */
    private long id;
    private String name;
    private String username;
    private String password;
    private String uuid;

    /**
     * Set by both constructors, unlike the club fields below.
     */
    private String serverToken;
    private String serverUUID;
    private String contract;
    private Long differTime;

    /**
     * Only the full constructor or the setters fill the club fields, so a user from the short
     * constructor has each of them null; callers unboxing clubScore, clubEScore, clubLevel or
     * clubRemainScore must check for null first.
     */
    private Long clubScore;
    private String clubCif;
    private Long clubEScore;
    private Integer clubLevel;
    private Long clubRemainScore;
    private Date clubLastUpdate;

    /**
     * Builds a user without id or club data: id stays 0 and the six club fields stay null.
     */
    public User(String name, String username, String password, String uuid,
            String serverToken, String serverUUID, String contract,
            Long differTime) {
        this.name = name;
        this.username = username;
        this.password = password;
        this.uuid = uuid;
        this.serverToken = serverToken;
        this.serverUUID = serverUUID;
        this.contract = contract;
        this.differTime = differTime;
    }

    public String getClubCif() {
        return clubCif;
    }

    public Long getClubEScore() {
        return clubEScore;
    }

    /**
     * Returns the stored Date object itself, not a copy, so changing it changes this user's value
     * too.
     */
    public Date getClubLastUpdate() {
        return clubLastUpdate;
    }

    public Integer getClubLevel() {
        return clubLevel;
    }

    public Long getClubRemainScore() {
        return clubRemainScore;
    }

    public Long getClubScore() {
        return clubScore;
    }

    public String getContract() {
        return contract;
    }

    public Long getDifferTime() {
        return differTime;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPassword() {
        return password;
    }

    public String getServerToken() {
        return serverToken;
    }

    public String getServerUUID() {
        return serverUUID;
    }

    public String getUsername() {
        return username;
    }

    public String getUuid() {
        return uuid;
    }

    public void setClubCif(String clubCif) {
        this.clubCif = clubCif;
    }

    public void setClubEScore(Long clubEScore) {
        this.clubEScore = clubEScore;
    }

    /**
     * Keeps the passed Date reference as is.
     */
    public void setClubLastUpdate(Date clubLastUpdate) {
        this.clubLastUpdate = clubLastUpdate;
    }

    public void setClubLevel(Integer clubLevel) {
        this.clubLevel = clubLevel;
    }

    public void setClubRemainScore(Long clubRemainScore) {
        this.clubRemainScore = clubRemainScore;
    }

    public void setClubScore(Long clubScore) {
        this.clubScore = clubScore;
    }

    public void setContract(String contract) {
        this.contract = contract;
    }

    public void setDifferTime(Long differTime) {
        this.differTime = differTime;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setServerToken(String serverToken) {
        this.serverToken = serverToken;
    }

    public void setServerUUID(String serverUUID) {
        this.serverUUID = serverUUID;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    /**
     * Sets every field, including id and the club data; no argument is checked, so nulls are
     * stored as given.
     */
    public User(long id, String name, String username, String password, String uuid,
            String serverToken, String serverUUID, String contract, Long differTime,
            Long clubScore, String clubCif, Long clubEScore, Integer clubLevel,
            Long clubRemainScore, Date clubLastUpdate) {
        this.id = id;
        this.name = name;
        this.username = username;
        this.password = password;
        this.uuid = uuid;
        this.serverToken = serverToken;
        this.serverUUID = serverUUID;
        this.contract = contract;
        this.differTime = differTime;
        this.clubScore = clubScore;
        this.clubCif = clubCif;
        this.clubEScore = clubEScore;
        this.clubLevel = clubLevel;
        this.clubRemainScore = clubRemainScore;
        this.clubLastUpdate = clubLastUpdate;
    }
}
