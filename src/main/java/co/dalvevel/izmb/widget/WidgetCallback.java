package co.dalvevel.izmb.widget;

/**
 * Implementers must provide all three argument-free notifications: start, stop and reset.
 */
public interface WidgetCallback {

    void onStart();

    void onStop();

    void onReset();

}
