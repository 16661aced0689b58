package events;

/**
 * Registered on the deposit event bus; hands each update to its callback.
 */
public class DepositEventListener {

    private final Callback callback;

    public DepositEventListener(Callback callback) {
        this.callback = callback;
    }

    public interface Callback {
        void onUpdate(boolean success);
    }
}
