/*
 * Reports verification outcome, a token, and step names grouped as remaining, successful or
 * unsuccessful; @Keep protects it from code shrinking.
 */
package co.dalvevel.sdk.shenas.model.verify;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public interface Verify {
    boolean isVerified();

    String getKycToken();

    List<String> getRemainingSteps();


    List<String> getSuccessfulSteps();

    List<String> getUnsuccessfulSteps();

}
