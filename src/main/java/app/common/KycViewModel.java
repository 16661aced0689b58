/*
 * Drives an identity-verification flow and exposes each step's result as LiveData for the UI. A
 * session starts by setting up the KYC client if it is not ready and calling startKyc with the
 * current username. Front and back card photos are checked, and each successful check starts the
 * matching OCR fetch. The recorded video is uploaded with a voice captcha taken from the start
 * response. Matching runs as a chain: liveness matching when enabled, then inquiry matching, then
 * video matching, then the final verify call whose token getKycToken and buildWebUrl read. Each
 * matching step reuses a usable result already held in its LiveData instead of fetching again.
 */
package app.common;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import android.app.Application;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.helpers.PreferenceStore;
import app.repository.ClubRepository;
import app.repository.ShenasKycRepository;
import app.repository.UserRepository;
import app.viewmodel.DisposableViewModel;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.api.model.club.WidgetTokenResponse;
import co.dalvevel.izmb.db.entity.User;
import co.dalvevel.izmb.model.LiveResponse;
import co.dalvevel.sdk.shenas.model.inquiry.Matching;
import co.dalvevel.sdk.shenas.model.liveness.LivenessController;
import co.dalvevel.sdk.shenas.model.ocr.BackNationalCardOcr;
import co.dalvevel.sdk.shenas.model.ocr.FrontNationalCardOcr;
import co.dalvevel.sdk.shenas.model.sign.Signature;
import co.dalvevel.sdk.shenas.model.start.Metadata;
import co.dalvevel.sdk.shenas.model.start.Start;
import co.dalvevel.sdk.shenas.model.verify.NationalCard;
import co.dalvevel.sdk.shenas.model.verify.Verify;

import java.io.File;

import kotlin.Lazy;
import kotlin.LazyKt;
import com.otaliastudios.cameraview.PictureResult;

public final class KycViewModel extends DisposableViewModel {

  @NonNull
  private final Application application;
  @NonNull
  private final ShenasKycRepository repository;
  @NonNull
  private final ClubRepository customersClubRepository;
  @NonNull
  private final PreferenceStore preferencesRepository;
  /**
   * Taken from the user repository once, at construction; getUsername reads whatever value it
   * holds at call time.
   */
  private final LiveData<User> userLiveData;
  /**
   * Starts false; setLoading is the only writer in this class.
   */
  @NonNull
  private final MutableLiveData<Boolean> loadingState;
  /**
   * Holds the start result; getVoiceCaptcha reads its metadata, so uploadVideo depends on a start
   * that has already completed.
   */
  @NonNull
  private final MutableLiveData<LiveResponse<Start>> startResponse;
  @NonNull
  private final MutableLiveData<LiveResponse<NationalCard>> frontCapture;
  @NonNull
  private final MutableLiveData<LiveResponse<NationalCard>> backCapture;
  @NonNull
  private final MutableLiveData<LiveResponse<FrontNationalCardOcr>> frontCardOcr;
  @NonNull
  private final MutableLiveData<LiveResponse<BackNationalCardOcr>> backCardOcr;
  @NonNull
  private final MutableLiveData<LiveResponse<Void>> videoUploadResponse;
  /**
   * Results of the three matching checks: a held success, or a failure with status 2019, lets the
   * matching chain skip that check on a later run.
   */
  @NonNull
  private final MutableLiveData<LiveResponse<Matching>> matchingResult;
  @NonNull
  private final MutableLiveData<LiveResponse<Matching>> firstMatching;
  @NonNull
  private final MutableLiveData<LiveResponse<Matching>> secondMatching;
  /**
   * Final verification result; getKycToken and buildWebUrl read the KYC token from its data.
   */
  @NonNull
  private final MutableLiveData<LiveResponse<Verify>> verifyResponse;
  /**
   * Built from the repository on the first getLivenessController call, then reused for the life of
   * the view model.
   */
  @NonNull
  private final Lazy<LivenessController> livenessController;
  /**
   * True until a successful start sets it to that start's withProgress flag; when false,
   * verifySecondMatch skips liveness matching.
   */
  private boolean secondMatchEnabled;
  /**
   * Used only when the client is not yet ready at start; null falls back to the
   * R.string.shenas_app_key resource, and a value set while the client stays ready has no effect.
   */
  private String appKey;

  public KycViewModel(
      @NonNull Application myApplication,
      @NonNull ShenasKycRepository repository,
      @NonNull ClubRepository customersClubRepository,
      @NonNull PreferenceStore preferencesRepository,
      @NonNull UserRepository userRepository) {
    application = myApplication;
    this.repository = repository;
    this.customersClubRepository = customersClubRepository;
    this.preferencesRepository = preferencesRepository;
    userLiveData = userRepository.getUserLiveData();
    loadingState = new MutableLiveData<>(false);
    startResponse = new MutableLiveData<>();
    frontCapture = new MutableLiveData<>();
    backCapture = new MutableLiveData<>();
    frontCardOcr = new MutableLiveData<>();
    backCardOcr = new MutableLiveData<>();
    videoUploadResponse = new MutableLiveData<>();
    matchingResult = new MutableLiveData<>();
    firstMatching = new MutableLiveData<>();
    secondMatching = new MutableLiveData<>();
    verifyResponse = new MutableLiveData<>();
    livenessController = LazyKt.lazy(new Function0<LivenessController>() {
      @Override
      public final LivenessController invoke() {
         return KycViewModel.getRepository(KycViewModel.this).getLivenessController();
      }
    });
    secondMatchEnabled = true;
  }

  /*--------------------------------------------------------------------------------------------
   * Tasks
   * ------------------------------------------------------------------------------------------ */

  // Each poll moves on to the next check once it matched or failed with status 2019.
  private static final LiveResponse pollFirstMatch(KycViewModel this$0) {
    Intrinsics.checkNotNullParameter(this$0, "this$0");
    LiveResponse<Matching> matching = this$0.repository.fetchInquiryMatching();
    // A success that reports no match stops the chain here, as does a failure with any status
    // other than 2019.
    if ((matching.isSucceeded() && matching.getData().isMatch())
        || (matching.isFailed() && matching.getStatus() == 2019)) {
      // Runs before this result is returned, so verifyMatching sees the value matchingResult held
      // earlier, not anything from this call.
      this$0.verifyMatching();
    }
    return matching;
  }

  /**
   * Liveness matching is the first check in the chain; a pass or status 2019 hands over to
   * verifyFirstMatch for the inquiry check.
   */
  private static final LiveResponse pollSecondMatch(KycViewModel this$0) {
    Intrinsics.checkNotNullParameter(this$0, "this$0");
    LiveResponse<Matching> matching = this$0.repository.fetchLivenessMatching();
    if ((matching.isSucceeded() && matching.getData().isMatch())
        || (matching.isFailed() && matching.getStatus() == 2019)) {
      this$0.verifyFirstMatch();
    }
    return matching;
  }

  /**
   * Last matching check; a pass or status 2019 triggers fetchVerify for the final token.
   */
  private static final LiveResponse pollMatching(KycViewModel this$0) {
    Intrinsics.checkNotNullParameter(this$0, "this$0");
    LiveResponse<Matching> matching = this$0.repository.fetchVideoMatching();
    if ((matching.isSucceeded() && matching.getData().isMatch())
        || (matching.isFailed() && matching.getStatus() == 2019)) {
      this$0.fetchVerify();
    }
    return matching;
  }

  /**
   * Example: with appKey null and the client not ready, the client is initialised with the
   * shenas_app_key string before startKyc sends the username.
   */
  private static final LiveResponse startKyc(KycViewModel this$0, boolean withProgress) {
    Intrinsics.checkNotNullParameter(this$0, "this$0");
    if (!this$0.repository.isClientReady()) {
      this$0.repository.initClient(this$0.appKey == null ? this$0.application.getString(
          R.string.shenas_app_key) : this$0.appKey);
    }
    LiveResponse<Start> response = this$0.repository.startKyc(this$0.getUsername(), withProgress);
    // A failed start leaves secondMatchEnabled unchanged, so liveness matching keeps its earlier
    // setting.
    if (response.isSucceeded()) {
      this$0.secondMatchEnabled = withProgress;
    }
    return response;
  }

  /**
   * Needs a prior start for the voice captcha and a video already written to the repository's
   * cache file.
   */
  private static final LiveResponse requestVideoUpload(KycViewModel this$0) {
    Intrinsics.checkNotNullParameter(this$0, "this$0");
    return this$0.repository.uploadVideo(this$0.getCaptureFile(),
        this$0.getVoiceCaptcha());
  }

  private static final LiveResponse requestVerify(KycViewModel this$0) {
    Intrinsics.checkNotNullParameter(this$0, "this$0");
    return this$0.repository.verify();
  }

  /**
   * Only a successful front-card check starts the front OCR fetch, whose result lands in
   * frontCardOcr; a failed check leaves that OCR value as it was.
   */
  private static final LiveResponse verifyFrontCapture(KycViewModel this$0,
      PictureResult frame) {
    Intrinsics.checkNotNullParameter(this$0, "this$0");
    Intrinsics.checkNotNullParameter(frame, "frame");
    LiveResponse<NationalCard> response = this$0.repository.verifyFrontCard(
        MediaUtilsKt.decodeFrameBitmap(frame));
    if (response.isSucceeded()) {
      this$0.fetchFrontOcr();
    }
    return response;
  }

  /**
   * Mirror of verifyFrontCapture for the back of the card, feeding backCardOcr on success.
   */
  private static final LiveResponse verifyBackCapture(KycViewModel this$0,
      PictureResult frame) {
    Intrinsics.checkNotNullParameter(this$0, "this$0");
    Intrinsics.checkNotNullParameter(frame, "frame");
    LiveResponse<NationalCard> response = this$0.repository.verifyBackCard(
        MediaUtilsKt.decodeFrameBitmap(frame));
    if (response.isSucceeded()) {
      this$0.fetchBackOcr();
    }
    return response;
  }

  /**
   * Static accessor the lazy liveness-controller factory uses to reach the repository.
   */
  public static final ShenasKycRepository getRepository(KycViewModel this$0) {
    return this$0.repository;
  }

  /**
   * Private, and called only from verifyBackCapture after a successful check.
   */
  private final void fetchBackOcr() {
    loadWithProgress(backCardOcr, () -> requestBackOcr(this));
  }

  private static final LiveResponse requestBackOcr(
      KycViewModel this$0) {
    Intrinsics.checkNotNullParameter(this$0, "this$0");
    return this$0.repository.fetchBackCardOcr();
  }

  private final void fetchFrontOcr() {
    loadWithProgress(frontCardOcr, () -> requestFrontOcr(this));
  }

  private static final LiveResponse requestFrontOcr(
      KycViewModel this$0) {
    Intrinsics.checkNotNullParameter(this$0, "this$0");
    return this$0.repository.fetchFrontCardOcr();
  }

  public final MutableLiveData<Boolean> getLoadingState() {
    return loadingState;
  }

  /**
   * Returns null until a verify response that carries data is held.
   */
  public final String getKycToken() {
    LiveResponse<Verify> v = verifyResponse.getValue();
    if (v != null) {
      Verify verify = v.getData();
      if (verify != null) {
        return verify.getKycToken();
      }
    }
    return null;
  }

  public final LivenessController getLivenessController() {
    return this.livenessController.getValue();
  }

  /**
   * String.valueOf turns a missing user or username into the text "null" rather than a null
   * reference.
   */
  public final String getUsername() {
    User user = (User) this.userLiveData.getValue();
    String username = user != null ? user.getUsername() : null;
    return String.valueOf(username);
  }

  public final MutableLiveData<LiveResponse<Matching>> getFirstMatching() {
    return this.firstMatching;
  }

  public final MutableLiveData<LiveResponse<Matching>> getSecondMatching() {
    return this.secondMatching;
  }

  public final MutableLiveData<LiveResponse<Matching>> getMatching() {
    return this.matchingResult;
  }

  public final MutableLiveData<LiveResponse<Start>> getStartResponse() {
    return this.startResponse;
  }

  public final LiveData<User> getUser() {
    return this.userLiveData;
  }

  public final MutableLiveData<LiveResponse<Verify>> getVerifyResponse() {
    return this.verifyResponse;
  }

  public final MutableLiveData<LiveResponse<NationalCard>> getFrontCapture() {
    return this.frontCapture;
  }

  public final MutableLiveData<LiveResponse<NationalCard>> getBackCapture() {
    return this.backCapture;
  }

  public final MutableLiveData<LiveResponse<Void>> getVideoUploadResponse() {
    return this.videoUploadResponse;
  }

  public final File getCaptureFile() {
    return this.repository.getVideoCacheFile();
  }

  /**
   * Joins the captcha text and parameters from the start metadata with a newline; for example,
   * text abc and params p give abc, a newline, then p. Any missing piece appears as the text
   * "null".
   */
  public final String getVoiceCaptcha() {
    LiveResponse<Start> response = startResponse.getValue();
    String voiceCaptchaText = null;
    if (response != null) {
      Start data = response.getData();
      if (data != null) {
        Metadata metadata = data.getMetadata();
        if (metadata != null) {
          voiceCaptchaText = metadata.getVoiceCaptchaText();
        }
      }
    }
    LiveResponse<Start> response1 = startResponse.getValue();
    Start data1 = response1 != null ? response1.getData() : null;
    Metadata voiceCap = data1 != null ? data1.getMetadata()
        : null;
    String voiceCaptchaParams = voiceCap != null ? voiceCap.getVoiceCaptchaParams() : null;
    return voiceCaptchaText + "\n" + voiceCaptchaParams;
  }

  /**
   * Delegates to the club repository and throws if it returns null instead of a LiveData.
   */
  public final LiveData<LiveResponse<WidgetTokenResponse>> getWidgetToken(
      String name) {
    Intrinsics.checkNotNullParameter(name, "name");
    LiveData<LiveResponse<WidgetTokenResponse>> widgetToken = customersClubRepository.fetchWidgetToken(
        name);
    Intrinsics.checkNotNullExpressionValue(widgetToken, "customersClubRepository.getWidgetToken(name)");
    return widgetToken;
  }

  public final boolean isSecondMatchEnabled() {
    return this.secondMatchEnabled;
  }

  /**
   * Unlike the capture and matching steps, this does not go through loadWithProgress; the caller
   * observes the repository's LiveData directly.
   */
  public final LiveData<LiveResponse<Void>> inquireNationalCard(@NonNull String nationalCode,
      @NonNull String serial,
      @NonNull String birthDate) {
    Intrinsics.checkNotNullParameter(nationalCode, "nationalCode");
    Intrinsics.checkNotNullParameter(serial, "serial");
    Intrinsics.checkNotNullParameter(birthDate, "birthDate");
    return repository.inquireNationalCard(nationalCode, serial, birthDate);
  }

  /**
   * Same pattern as inquireNationalCard, sending the numeric series along with the book serial.
   */
  @NonNull
  public final LiveData<LiveResponse<Void>> submitIdentityDetails(
      @NonNull String nationalCode,
      @NonNull String birthDate,
      @NonNull String bookIdSerial,
      @NonNull String numericSeries) {
    Intrinsics.checkNotNullParameter(nationalCode, "nationalCode");
    Intrinsics.checkNotNullParameter(birthDate, "birthDate");
    Intrinsics.checkNotNullParameter(bookIdSerial, "bookIdSerial");
    Intrinsics.checkNotNullParameter(numericSeries, "numericSeries");
    return repository.inquireNationalCardWithSeries(nationalCode, birthDate, bookIdSerial,
        numericSeries);
  }

  public final boolean shouldShowHelp() {
    // Returns true while the stored flag is unset or false, and then sets it true. Help is shown
    // once, and later calls return false.
    boolean shown = preferencesRepository.getBoolean("kycShowHelp");
    if (!shown) {
      preferencesRepository.putBoolean("kycShowHelp", true);
    }
    return !shown;
  }


  /*--------------------------------------------------------------------------------------------
   * Actions
   * ------------------------------------------------------------------------------------------ */

  public final void verifyFirstMatch() {
    // Inquiry check: fetched again when nothing is held or the held result failed with a status
    // other than 2019; a held success, matched or not, or a 2019 failure goes straight to
    // verifyMatching.
    LiveResponse<Matching> matching = this.firstMatching.getValue();
    if (matching == null || (!matching.isSucceeded()
        && matching.toCustomException().getStatus() != 2019)) {
      loadWithProgress(this.firstMatching, () -> pollFirstMatch(this));
    } else {
      verifyMatching();
    }
  }

  /**
   * Entry point of the matching chain. Example: after a successful start with withProgress false,
   * this goes directly to verifyFirstMatch; otherwise liveness matching is fetched unless a usable
   * result is already held.
   */
  public final void verifySecondMatch() {
    if (this.secondMatchEnabled) {
      LiveResponse<Matching> matching = this.secondMatching.getValue();
      if (((matching == null || (!matching.isSucceeded()
          && matching.toCustomException().getStatus() != 2019)))) {
        loadWithProgress(this.secondMatching, () -> pollSecondMatch(this));
      } else {
        verifyFirstMatch();
      }
      return;
    }
    verifyFirstMatch();
  }

  /**
   * Video matching check with the same reuse rule as verifyFirstMatch; a usable held result goes
   * directly to fetchVerify.
   */
  public final void verifyMatching() {
    LiveResponse<Matching> matching = this.matchingResult.getValue();
    if (matching == null || (!matching.isSucceeded()
        && matching.toCustomException().getStatus() != 2019)) {
      loadWithProgress(this.matchingResult, () -> pollMatching(this));
    } else {
      fetchVerify();
    }
  }

  public final void setAppKey(@Nullable String appKey) {
    this.appKey = appKey;
  }

  /**
   * postValue lets this be called off the main thread; observers get the value later on the main
   * thread, and of several quick posts only the last is delivered.
   */
  public final void setLoading(boolean loading) {
    this.loadingState.postValue(Boolean.valueOf(loading));
  }

  /**
   * Should run before uploadVideo, whose voice captcha comes from this result, and before the
   * matching chain, whose liveness step depends on the flag it sets.
   */
  public final void start(
      final boolean withProgress) {
    loadWithProgress(this.startResponse, () -> startKyc(this, withProgress));
  }

  /**
   * Goes straight to the repository like inquireNationalCard and returns its LiveData.
   */
  @NonNull
  public final LiveData<LiveResponse<Void>> submitSignature(
      @NonNull Signature signature) {
    Intrinsics.checkNotNullParameter(signature, "signature");
    return this.repository.uploadSignature(signature);
  }

  public final void uploadVideo() {
    // Uploads the captured video with the voice captcha. The result is published to
    // videoUploadResponse.
    loadWithProgress(this.videoUploadResponse, () -> requestVideoUpload(this));
  }

  /**
   * Final step of the matching chain; its result supplies the KYC token.
   */
  public final void fetchVerify() {
    loadWithProgress(this.verifyResponse, () -> requestVerify(this));
  }

  /**
   * The check result goes to frontCapture, and on success frontCardOcr later receives the OCR
   * result.
   */
  public final void uploadFrontCapture(
      @NonNull PictureResult result) {
    Intrinsics.checkNotNullParameter(result, "result");
    loadWithProgress(this.frontCapture, () -> verifyFrontCapture(this, result));
  }

  public final void uploadBackCapture(@NonNull PictureResult result) {
    Intrinsics.checkNotNullParameter(result, "result");
    loadWithProgress(this.backCapture, () -> verifyBackCapture(this, result));
  }


  /**
   * Reads the token the same way as getKycToken, but String.valueOf turns a missing token into the
   * text "null" before it reaches buildAuthUrl; webPath may be null.
   */
  @NonNull
  public final Uri buildWebUrl(@NonNull String url, @NonNull String auth,
      @Nullable String webPath) {
    Intrinsics.checkNotNullParameter(url, "url");
    Intrinsics.checkNotNullParameter(auth, "auth");
    Verify verify;
    LiveResponse liveResponse = this.verifyResponse.getValue();
    String kycToken =
        (liveResponse == null || (verify = (Verify) liveResponse.getData()) == null) ? null
            : verify.getKycToken();
    return MediaUtilsKt.buildAuthUrl(url, auth, String.valueOf(kycToken), webPath);
  }

  public final MutableLiveData<LiveResponse<BackNationalCardOcr>> getBackCardOcr() {
    return this.backCardOcr;
  }

  public final MutableLiveData<LiveResponse<FrontNationalCardOcr>> getFrontCardOcr() {
    return this.frontCardOcr;
  }
}
