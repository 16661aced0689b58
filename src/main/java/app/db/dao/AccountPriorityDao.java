/*
 * Declares two writes on AccountPriority rows: insert one row, or delete rows by source type.
 */
package app.db.dao;

import co.dalvevel.izmb.db.entity.AccountPriority;

public interface AccountPriorityDao {

    void insertAccountPriority(AccountPriority accountPriority);

    void deleteAccountPriorityByType(AccountPriority.SourceType sourceType);

}
