/*
 * Request to remove booklet users, listing each changed user with a role alongside bank and
 * bankToken.
 */
package co.dalvevel.izmb.api.model.booklet;

import java.util.List;

public class RemoveBookletRequest extends BookletBasicRequest {
    private List<ChangedBookletUser> changedBookletUsers;

    public RemoveBookletRequest(String bank, String bankToken, List<ChangedBookletUser> changedBookletUsers) {
        super(bank, bankToken);
        // Stores the given list reference itself, so later changes to that list show up in this
        // request.
        this.changedBookletUsers = changedBookletUsers;
    }

    public static class ChangedBookletUser {
        private String userId;
        private Role role;

        public ChangedBookletUser(String userId, Role role) {
            this.userId = userId;
            this.role = role;
        }
    }
}
