/*
 * Holds one destination record exchanged with a server, on top of the status fields inherited from
 * BasicResponse, and reports certain server errors through isMismatchedOrDuplicated. The type is
 * kept as a string rather than the enum. The constructors store the enum name lowercased and
 * getType converts it back, so a constant FOO is held as "foo". The delete flag is set only by the
 * six-argument constructor or by setDeleted.
 */
package co.dalvevel.izmb.api.model.destinationssync;

import com.google.gson.annotations.SerializedName;

import co.dalvevel.izmb.model.BasicResponse;
import co.dalvevel.izmb.model.DestinationType;

public class ServerDestinationDTO extends BasicResponse {
    protected String id;
    protected String version;
    protected String type;
    protected String title;
    /**
     * Gson reads and writes this field under the JSON key "data".
     */
    @SerializedName("data")
    protected String entity;

    public ServerDestinationDTO() {
    }

    public ServerDestinationDTO(DestinationType type, String entity, String title) {
        if (type != null)
            this.type = type.name().toLowerCase();

        this.entity = entity;
        this.title = title;
    }

    /**
     * The argument order differs from the three-argument constructor: title comes before entity
     * here, and this call passes them in the order that constructor expects.
     */
    public ServerDestinationDTO(DestinationType type, String title, String entity, String id, String version) {
        this(type, entity, title);
        this.id = id;
        this.version = version;
    }

    public ServerDestinationDTO(DestinationType type, String entity, String title, String version, String id, boolean delete) {
        this(type, title, entity, id, version);
        this.version = version;
        this.id = id;
        this.delete = delete;
    }

    public String getId() {
        return id;
    }

    public String getVersion() {
        return version;
    }

    public String getEntity() {
        return entity;
    }

    /**
     * Uppercases before valueOf, so both lowercase and uppercase stored names resolve; a string
     * matching no constant makes valueOf throw IllegalArgumentException.
     */
    public DestinationType getType() {
        return type != null ? DestinationType.valueOf(type.toUpperCase()) : null;
    }

    /**
     * Stores the name without lowercasing, unlike the constructors; getType still resolves it
     * because it uppercases first.
     */
    public void setType(DestinationType type) {
        this.type = type.name();
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setEntity(String entity) {
        this.entity = entity;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    private boolean delete;

    public boolean isDeleted() {
        return delete;
    }

    public void setDeleted(boolean delete) {
        this.delete = delete;
    }

    /**
     * True only when the inherited status is 400 and the inherited error is anything other than
     * "not.found"; a 400 with "not.found" yields false.
     */
    public boolean isMismatchedOrDuplicated() {
        return status == 400 && !error.equals("not.found");
    }

}
