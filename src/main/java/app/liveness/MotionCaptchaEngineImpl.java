/*
 * Runs a face-liveness challenge as a timed sequence of commands checked against ML Kit face
 * detection. onPreviewFrame sends each frame to the detector and passes the first face to the
 * SmileBlinkDetector and HeadPoseDetector, which report back through the listener methods
 * registered in the constructor. Each command starts with a CommandCountdown whose finish enables
 * the detectors and starts the AttemptTimeout. A matching event or the timeout reaches
 * recordEvent, which updates the shared MotionCaptchaResult and either fails the session once
 * attempts run out or moves to the next command after commandDelayMs. The timers change this
 * class's public fields directly.
 */
package app.liveness;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;

import co.dalvevel.sdk.shenas.model.liveness.FaceEventType;
import co.dalvevel.sdk.shenas.model.liveness.MotionCaptchaCallback;
import co.dalvevel.sdk.shenas.model.liveness.MotionCaptchaResult;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import kotlin.LazyKt;
import kotlin.Lazy;
import com.google.mlkit.vision.face.FaceDetectorOptions;
import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.face.FaceDetection;
import com.google.mlkit.vision.face.Face;
import com.google.mlkit.vision.face.FaceDetector;
import com.google.mlkit.vision.face.FaceLandmark;

public final class MotionCaptchaEngineImpl implements MotionCaptchaEngine, StateListener, RotationListener, FaceEventListener {

    /**
     * Created on the first getter call by the factory singletons; the getters cast the lazy value
     * to the detector or sequence type.
     */
    public final Lazy headState;
    public final Lazy boundsState;
    public final Lazy commandState;

    public MotionCaptchaCallback callback;
    /**
     * Counts failed attempts in a session; once isCompleted reports true, the session fails and is
     * reset.
     */
    public final Progress attemptCounter;

    public final FaceDetector faceDetector;
    public CountDownTimer timer;
    /**
     * Recreated by each resetSession but started only when a CommandCountdown finishes.
     */
    public AttemptTimeout timeoutTimer;
    /**
     * Runs the delayed start of the next command on the main looper; cancel and cancelTimers clear
     * it, so no countdown starts after a cancel or a newly recorded event.
     */
    private final Handler delayHandler = new Handler(Looper.getMainLooper());

    /**
     * Stays true until the first failure that carries an event, which is the only point where
     * extra commands can be appended.
     */
    public boolean firstEvent;
    /**
     * Toggled by mismatched rotations, so only every other mismatch counts as a failure; a
     * matching rotation sets it back to true.
     */
    public boolean rotationPending;
    /**
     * One-shot request for onPreviewFrame to turn the next frame into a bitmap for the result.
     */
    public boolean pendingFrame;
    /**
     * Set once per session by the first smile or by the end of a direction command's countdown;
     * while it is clear, a smile requests a frame capture. resetSession clears it.
     */
    public boolean faceDetected;
    public boolean finished;

    public MotionCaptchaResult result;

    public final int maxEvents;
    public final long timeoutMs;
    public final long commandDelayMs;

    public MotionCaptchaEngineImpl(int maxAttempts, int maxEvents, long timeoutMs, long commandDelayMs) {
        this.maxEvents = maxEvents;
        this.timeoutMs = timeoutMs;
        this.commandDelayMs = commandDelayMs;
        FaceDetectorOptions visionOptions = new FaceDetectorOptions.Builder()
                .setPerformanceMode(1)
                .setLandmarkMode(2)
                .setClassificationMode(2)
                .enableTracking()
                .build();
        faceDetector = FaceDetection.getClient(visionOptions);
        headState = LazyKt.lazy(SmileBlinkDetectorFactory.INSTANCE);
        boundsState = LazyKt.lazy(HeadPoseDetectorFactory.INSTANCE);
        commandState = LazyKt.lazy(CommandStateFactory.INSTANCE);
        attemptCounter = new Progress(maxAttempts);
        firstEvent = true;
        rotationPending = true;
        result = new MotionCaptchaResult("");
        getHeadState().setListener(this);
        getBoundsState().setCommandListener(this);
        getBoundsState().setEventListener(this);
        getBoundsState().start();
        getHeadState().start();
    }

    @Override
    public MotionCaptchaCallback getCallback() {
        return callback;
    }

    public void setCallback(MotionCaptchaCallback callback) {
        this.callback = callback;
    }

    /**
     * Every frame goes to ML Kit asynchronously, and faces arrive later in onFaceDetected. The
     * capture below runs on the calling thread whatever the detection result.
     */
    @Override
    public void onPreviewFrame(byte[] frame, int width, int height, int orientation, int imageFormat) {
        InputImage image = InputImage.fromByteBuffer(ByteBuffer.wrap(frame), width, height, orientation, imageFormat);
        faceDetector.process(image).addOnSuccessListener(faces -> onFaceDetected(this, faces));
        if (pendingFrame) {
            // The flag is cleared first, so each request captures at most one frame, even when
            // compression fails.
            pendingFrame = false;
            try {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] bytes = image.getByteBuffer().array();
                // The bytes are compressed as NV21 whatever imageFormat says, at JPEG quality 90,
                // then decoded and rotated by the frame orientation before being added to the
                // result.
                YuvImage yuvImage = new YuvImage(bytes, ImageFormat.NV21, width, height, null);
                yuvImage.compressToJpeg(new Rect(0, 0, width, height), 90, out);
                byte[] imageBytes = out.toByteArray();
                Bitmap bitmap = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);
                bitmap = rotateBitmap(bitmap, orientation);
                result.addFrame(bitmap);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Only the first face is used, and an empty list is ignored. The face goes to the
     * SmileBlinkDetector, then a landmark is tested against the four bound fields, then the pose
     * detector processes it.
     */
    public static void onFaceDetected(MotionCaptchaEngineImpl engine, List faces) {
        if (faces.isEmpty())
            return;
        Face face = (Face) faces.get(0);
        SmileBlinkDetector headDetector = engine.getHeadState();
        headDetector.process(new SmileBlinkProcessor(headDetector, face));

        HeadPoseDetector boundsDetector = engine.getBoundsState();
        // Landmark 6 is tracked against the stored bounds; leaving or re-entering them emits a state.
        FaceLandmark leftEye = face.getLandmark(6);
        // Without this landmark the bounds check is skipped, but the pose detector still processes
        // the face.
        if (leftEye != null) {
            float eyeWidth = leftEye.getPosition().x;
            float eyeHeight = leftEye.getPosition().y;

            // active marks a landmark outside the box, and a state is emitted only on a change.
            // With lastYawEvent 100, lastPitchEvent 400, lastRollEvent 50 and lastBlinkEvent 300,
            // a point at x 200, y 250 lies inside and, if active was set, emits Idle; at y 450 it
            // lies outside and, if active was clear, emits Stopped.
            if (boundsDetector.active) {
                if ((eyeHeight > boundsDetector.lastYawEvent && eyeHeight < boundsDetector.lastPitchEvent)
                        && eyeWidth > boundsDetector.lastRollEvent && eyeWidth < boundsDetector.lastBlinkEvent) {
                    boundsDetector.active = false;
                    boundsDetector.emit(CaptureState.Idle.instance);
                }
            } else if ((!boundsDetector.active && eyeHeight < boundsDetector.lastYawEvent)
                    || (!boundsDetector.active && eyeHeight > boundsDetector.lastPitchEvent)
                    || (!boundsDetector.active && eyeWidth < boundsDetector.lastRollEvent)
                    || (!boundsDetector.active && eyeWidth > boundsDetector.lastBlinkEvent)) {
                boundsDetector.active = true;
                boundsDetector.emit(CaptureState.Stopped.instance);
            }
        }

        boundsDetector.process(new HeadPoseProcessor(boundsDetector, face));
    }

    /**
     * resetSession regenerates the commands and disables the detectors before the new result is
     * created; the detectors come back on when the first countdown finishes.
     */
    @Override
    public void startSession(String sessionId) {
        resetSession();
        result = new MotionCaptchaResult(sessionId);

        if (!finished) {
            cancelTimers();
            startCountdown();
            if (callback != null) {
                callback.onMotionCaptchaEvent(result);
            }
        }
    }

    /**
     * Leaves the command sequence and attempt count as they are; it only stops detection and
     * timers and publishes the cancelled result.
     */
    @Override
    public void cancel() {
        getBoundsState().setEnabled(false);
        getHeadState().setEnabled(false);
        if (timer != null) {
            timer.cancel();
        }
        if (timeoutTimer != null) {
            timeoutTimer.cancel();
        }
        delayHandler.removeCallbacksAndMessages(null);
        result.cancel();
        if (callback != null) {
            callback.onMotionCaptchaEvent(result);
        }
    }

    /**
     * Timers are cancelled before new commands are generated, so a running countdown cannot finish
     * against the new sequence.
     */
    public void resetSession() {
        cancelTimers();
        getCommandState().generateCommands();
        attemptCounter.reset();
        firstEvent = true;
        rotationPending = true;
        finished = false;
        faceDetected = false;
        timeoutTimer = new AttemptTimeout(this, timeoutMs);
    }

    /**
     * For a command time of 3000 ms, the countdown ticks every 1000 ms.
     */
    public void startCountdown() {
        // Ticks once per third of the active command's time.
        timer = new CommandCountdown(getCommandState().getActiveCommand().time, this, getCommandState().getActiveCommand().time / 3).start();
    }

    /**
     * Also disables both detectors, which CommandCountdown enables again when the next countdown
     * finishes.
     */
    public void cancelTimers() {
        if (timer != null)
            timer.cancel();
        if (timeoutTimer != null)
            timeoutTimer.cancel();
        delayHandler.removeCallbacksAndMessages(null);
        getBoundsState().setEnabled(false);
        getHeadState().setEnabled(false);
    }

    @Override
    public void onStateChanged(CaptureState event) {
        // State changes are compared but not acted on.
        if (!event.equals(CaptureState.Idle.instance) && !event.equals(CaptureState.WillReady.instance)) {
            event.equals(CaptureState.Running.instance);
        }
    }

    /**
     * Only a smile during a SMILE command or closed eyes during an EYES_CLOSE command counts, and
     * always as a success; other face events never record a failure here.
     */
    @Override
    public void onEvent(FaceEvent event) {
        if (event instanceof FaceEvent.SmileEvent && (getCommandState().getActiveCommand().type == FaceEventType.SMILE)
                || event instanceof FaceEvent.BothEyesClosedEvent && (getCommandState().getActiveCommand().type == FaceEventType.EYES_CLOSE)) {
            recordEvent(true, event);
        }

        // The first smile of a session also requests a frame capture.
        if (event instanceof FaceEvent.SmileEvent && !faceDetected) {
            faceDetected = true;
            pendingFrame = true;
        }

        if (!(event instanceof FaceEvent.SmileEvent) && !(event instanceof FaceEvent.BlinkEvent)) {
            boolean bothEyesClosed = event instanceof FaceEvent.BothEyesClosedEvent;
        }
    }

    /**
     * Neutral and Centered leave matches null and fall through. For a ROTATE_LEFT command: a first
     * RotateUpEvent records a failure and clears rotationPending, a second only sets it again, and
     * RotateLeftEvent(true) records a success.
     */
    @Override
    public void onRotationEvent(RotationEvent event) {
        final String label;
        Boolean matches;
        if (event instanceof RotationEvent.RotateUpEvent) {
            matches = getCommandState().getActiveCommand().type == FaceEventType.ROTATE_UP;
        } else if (event instanceof RotationEvent.RotateDownEvent) {
            matches = getCommandState().getActiveCommand().type == FaceEventType.ROTATE_DOWN;
        } else if (event instanceof RotationEvent.RotateLeftEvent) {
            matches = getCommandState().getActiveCommand().type == FaceEventType.ROTATE_LEFT;
        } else if (event instanceof RotationEvent.RotateRightEvent) {
            matches = getCommandState().getActiveCommand().type == FaceEventType.ROTATE_RIGHT;
        } else {
            matches = null;
        }

        if (matches != null) {
            if (matches) {
                this.recordEvent(event.success, event);
                this.rotationPending = true;
            } else {
                if (rotationPending) {
                    this.recordEvent(false, event);
                    this.rotationPending = false;
                } else {
                    rotationPending = true;
                }
            }
        }

        if (event instanceof RotationEvent.RotateUpEvent) {
            label = "Rotate Up - ";
        } else if (event instanceof RotationEvent.RotateDownEvent) {
            label = "Rotate Down - ";
        } else if (event instanceof RotationEvent.RotateLeftEvent) {
            label = "Rotate Left - ";
        } else {
            if (!(event instanceof RotationEvent.RotateRightEvent)) {
                return;
            }

            label = "Rotate Right - ";
        }

        // The message is built but not used.
        String message = label + event.success;
    }

    /**
     * cancelTimers runs first, so the countdown, the timeout and any delayed start for this
     * command stop, and the detectors are disabled before the outcome is applied and published.
     */
    public void recordEvent(boolean success, FaceEventMarker event) {
        cancelTimers();
        MotionCaptchaResult current = this.result;
        if (success) {
            current.eventSuccess();
        } else {
            current.eventFail();
        }

        if (callback != null) {
            callback.onMotionCaptchaEvent(this.result);
        }

        if (!success) {
            // A null event, as from the timeout, leaves firstEvent set. The first rotation failure
            // appends maxEvents commands by pairing index i of the shuffled directionTypes and
            // times lists, so both lists need at least maxEvents entries.
            if (firstEvent && event != null) {
                firstEvent = false;
                // After the first failed rotation, shuffled extra commands are appended.
                if (event instanceof RotationEvent) {
                    LivenessSequence sequence = this.getCommandState();
                    int count = this.maxEvents;
                    Collections.shuffle(sequence.times);
                    Collections.shuffle(sequence.directionTypes);

                    for (int i = 0; i < count; ++i) {
                        ArrayList commands = sequence.commands;
                        FaceEventType type = sequence.directionTypes.get(i);
                        long time = sequence.times.get(i).longValue();
                        commands.add(new FaceCommand(type, time));
                    }
                }
            }
            attemptCounter.inc();
        }

        // Out of attempts, the result fails and is published, and resetSession prepares new
        // commands without starting a countdown. Otherwise the sequence advances, even after a
        // failure.
        if (attemptCounter.isCompleted()) {
            this.result.fail();
            if (callback != null) {
                callback.onMotionCaptchaEvent(result);
            }
            resetSession();
            return;
        }

        advanceCommand();
    }

    public LivenessSequence getCommandState() {
        return (LivenessSequence) commandState.getValue();
    }

    public SmileBlinkDetector getHeadState() {
        return (SmileBlinkDetector) headState.getValue();
    }

    public HeadPoseDetector getBoundsState() {
        return (HeadPoseDetector) boundsState.getValue();
    }

    /**
     * The sequence ends when the incremented index equals the command count. With 3 commands,
     * moving from index 2 to 3 finishes it and marks the result successful; otherwise the next
     * countdown starts commandDelayMs later.
     */
    public void advanceCommand() {
        LivenessSequence sequence = getCommandState();
        sequence.commandIndex++;
        if (sequence.commands.size() == sequence.commandIndex) {
            sequence.finished = true;
        } else {
            sequence.active = sequence.commands.get(sequence.commandIndex);
        }

        if (getCommandState().finished) {
            finished = true;
            result.success();
            if (callback != null) {
                callback.onMotionCaptchaEvent(result);
            }
        } else {
            delayHandler.postDelayed(() -> {
                onDelayElapsed(this);
            }, commandDelayMs);
        }
    }

    public static void onDelayElapsed(MotionCaptchaEngineImpl engine) {
        engine.startCountdown();
    }

    private static Bitmap rotateBitmap(Bitmap bitmap, int degrees) {
        Matrix matrix = new Matrix();
        matrix.postRotate((float) degrees);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
}
