/*
 * Holds app-wide bookkeeping: when version notices, widgets and branches were last handled, plus
 * the last known VersionInfo. All of these are nullable, mutable fields. Because the class is
 * named System, code in this package that writes System refers to this class, so java.lang.System
 * must be written in full there.
 */
package co.dalvevel.izmb.db.entity;

import co.dalvevel.izmb.model.version.VersionInfo;

import java.util.Date;

public class System {

    /**
     * Starts at 0 under both constructors until setId is called.
     */
    private long id = 0;
    private Date versionLastNotifyDate;
    private Date widgetsLastUpdateDate;
    private Date branchesLastUpdateDate;
    private VersionInfo lastVersion;

    public System() {
    }

    public System(Date branchesLastUpdateDate) {
        this.branchesLastUpdateDate = branchesLastUpdateDate;
    }

    public Date getBranchesLastUpdateDate() {
        return branchesLastUpdateDate;
    }

    public long getId() {
        return id;
    }

    public VersionInfo getLastVersion() {
        return lastVersion;
    }

    public Date getVersionLastNotifyDate() {
        return versionLastNotifyDate;
    }

    public Date getWidgetsLastUpdateDate() {
        return widgetsLastUpdateDate;
    }

    public void setBranchesLastUpdateDate(Date branchesLastUpdateDate) {
        this.branchesLastUpdateDate = branchesLastUpdateDate;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setLastVersion(VersionInfo lastVersion) {
        this.lastVersion = lastVersion;
    }

    public void setVersionLastNotifyDate(Date versionLastNotifyDate) {
        this.versionLastNotifyDate = versionLastNotifyDate;
    }

    public void setWidgetsLastUpdateDate(Date widgetsLastUpdateDate) {
        this.widgetsLastUpdateDate = widgetsLastUpdateDate;
    }
}
