package app.identity;

import i4.l_2;

/**
 * Single-method interface; the value getTask yields is typed to IdentityInfo.
 */
public interface TaskSource {
    l_2<IdentityInfo> getTask();
}
