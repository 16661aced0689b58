/*
 * Declares BankOperation storage: clear the table, add one row, and fetch rows or only their swift
 * codes for one Operation.
 */
package app.db.dao;

import co.dalvevel.izmb.db.entity.BankOperation;
import co.dalvevel.izmb.model.Operation;

import java.util.List;

public interface BankOperationDao {

    void deleteAll();

    void insert(BankOperation bankOperation);

    List<BankOperation> findByOperation(Operation operation);

    List<String> findSwiftCodesByOperation(Operation operation);
}
