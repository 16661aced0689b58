/*
 * Records, for a bank identified by SWIFT code, one Operation with min and max bounds. The
 * constructor leaves id at 0 until setId assigns it. Every field can be changed through setters,
 * and values are stored as given.
 */
package co.dalvevel.izmb.db.entity;

import co.dalvevel.izmb.model.Operation;

public class BankOperation {

    private long id;
    private String swiftCode;
    private Operation operation;
    private long min;
    private long max;

    public BankOperation(String swiftCode,
                         Operation operation,
                         long min,
                         long max)
    {
        this.swiftCode = swiftCode;
        this.operation = operation;
        this.min = min;
        this.max = max;
    }

    public long getId() {
        return id;
    }

    public long getMax() {
        return max;
    }

    public long getMin() {
        return min;
    }

    public Operation getOperation() {
        return operation;
    }

    public String getSwiftCode() {
        return swiftCode;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setMax(long max) {
        this.max = max;
    }

    public void setMin(long min) {
        this.min = min;
    }

    public void setOperation(Operation operation) {
        this.operation = operation;
    }

    public void setSwiftCode(String swiftCode) {
        this.swiftCode = swiftCode;
    }
}
