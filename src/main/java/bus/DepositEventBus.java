package bus;

import java.util.ArrayList;
import java.util.List;

import events.DepositEventListener;

/**
 * Keeps the listeners that follow deposit updates; one instance serves the whole app.
 */
public class DepositEventBus {

    private final List<DepositEventListener> listeners = new ArrayList<>();

    public void addListener(DepositEventListener listener) {
        listeners.add(listener);
    }
}
