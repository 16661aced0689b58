/*
 * Four constants: ChangeUsername, ChangePassword, ChangeSecondPassword and ChangeTransferPassword.
 */
package co.dalvevel.izmb.api.model.customer;

public enum SecurityConditionService {
    ChangeUsername,
    ChangePassword,
    ChangeSecondPassword,
    ChangeTransferPassword
}
