/*
 * Callback for theme changes, plus the local broadcast action that announces them.
 */
package screen;

public interface ThemeChangeListener {

    String ACTION_THEME_CHANGED = ThemeChangeListener.class.getName() + ".THEME_CHANGED";

    void onThemeChanged();
}
