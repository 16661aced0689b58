/*
 * Launches KYCActivity with a title and app key as extras, and turns the intent it returns into
 * its "token" string.
 */
package app.common;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.dalvevel.izmb.ui.kyc.KYCActivity;

public class KycTokenContract extends ActivityResultContract<KycTokenContract.KycArgs, String> {

  @NonNull
  @Override
  public Intent createIntent(@NonNull Context context, KycArgs args) {
    return new Intent(context, KYCActivity.class)
        .putExtra("title", args.title)
        .putExtra("app_key", args.appKey);
  }

  @Override
  public String parseResult(int resultCode, @Nullable Intent intent) {
    // The result code is not checked: a cancelled result that still carries an intent yields its
    // token extra, while a missing intent or extra gives null.
    return intent != null ? intent.getStringExtra("token") : null;
  }

  public static class KycArgs {

    public final String title;
    public final String appKey;

    public KycArgs(String title, String appKey) {
      this.title = title;
      this.appKey = appKey;
    }
  }
}
