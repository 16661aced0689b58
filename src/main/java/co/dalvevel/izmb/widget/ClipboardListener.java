/*
 * Callback interface with three no-argument hooks for implementers to supply.
 */
package co.dalvevel.izmb.widget;

public interface ClipboardListener {

    void onStart();

    void onStop();

    void onReset();

}
