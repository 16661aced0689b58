/*
 * Records one non-payment action: its type, status, customer cif, source string, save time and id.
 * There are two ways to build one. The first constructor creates a fresh record and stamps the
 * time itself; the second takes every stored field, including id and date. All fields stay mutable
 * through setters.
 */
package co.dalvevel.izmb.db.entity;

import co.dalvevel.izmb.model.tx.ActionStatus;
import co.dalvevel.izmb.model.tx.ActionType;

import java.util.Date;

public class NonPaymentActionHistory {

    private long id;
    private ActionType actionType;
    private Date saveDate;
    private ActionStatus actionStatus;
    private String cif;
    private String source;

    /**
     * Sets saveDate to the current instant and replaces a null cif with "none". id is left at 0
     * until setId is called.
     */
    public NonPaymentActionHistory(ActionType actionType, ActionStatus actionStatus, String cif, String source) {
        this.actionType = actionType;
        this.actionStatus = actionStatus;
        this.saveDate = new Date();
        this.cif = cif == null ? "none" : cif;
        this.source = source;
    }

    /**
     * Takes each value as given, so here cif may be null and saveDate is whatever was passed.
     */
    public NonPaymentActionHistory(long id, ActionType actionType, Date saveDate, ActionStatus actionStatus, String cif, String source) {
        this.id = id;
        this.actionType = actionType;
        this.saveDate = saveDate;
        this.actionStatus = actionStatus;
        this.cif = cif;
        this.source = source;
    }

    public ActionStatus getActionStatus() {
        return actionStatus;
    }

    public ActionType getActionType() {
        return actionType;
    }

    public String getCif() {
        return cif;
    }

    public long getId() {
        return id;
    }

    public Date getSaveDate() {
        return saveDate;
    }

    public String getSource() {
        return source;
    }

    public void setActionStatus(ActionStatus actionStatus) {
        this.actionStatus = actionStatus;
    }

    public void setActionType(ActionType actionType) {
        this.actionType = actionType;
    }

    public void setCif(String cif) {
        this.cif = cif;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setSaveDate(Date saveDate) {
        this.saveDate = saveDate;
    }

    public void setSource(String source) {
        this.source = source;
    }
}
