/*
 * Gives the settings screens their settings and shortcut-widget operations by passing each call on
 * to injected collaborators: the widget repository for per-section widget lists and order reset,
 * the destination repository for the sync flag and sync requests, a preference store for integer
 * settings and string lookups, and secure storage for string writes. Theme selection is the one
 * operation that uses two collaborators, writing two integer preferences and then sending a local
 * broadcast. The class keeps no state besides these references, so every result comes straight
 * from a collaborator.
 */
package co.dalvevel.izmb.ui.more.settings;

import screen.ThemeChangeListener;

import android.content.Intent;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import app.helpers.PreferenceStore;
import app.repository.DestinationRepository;
import app.repository.HomeWidgetRepository;
import app.repository.SecureStorage;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import co.dalvevel.izmb.db.entity.WidgetListItem;
import co.dalvevel.izmb.model.LiveResponse;

import java.util.ArrayList;
import java.util.List;

public class ShortcutSettingsViewModel extends ViewModel {

    private final HomeWidgetRepository widgetRepository;

    private final DestinationRepository destinationRepository;

    private final LocalBroadcastManager localBroadcastManager;
    private final SecureStorage secureStorage;
    private final PreferenceStore settingsStore;

    public ShortcutSettingsViewModel(HomeWidgetRepository widgetRepository,
                                     SecureStorage secureStorage,
                                     PreferenceStore preferences,
                                     DestinationRepository destinationRepository,
                                     LocalBroadcastManager localBroadcastManager) {
        this.widgetRepository = widgetRepository;
        this.secureStorage = secureStorage;
        settingsStore = preferences;
        this.destinationRepository = destinationRepository;
        this.localBroadcastManager = localBroadcastManager;
    }

    public int getSelectedTheme() {
        return getIntSetting("SelectedTheme");
    }

    /**
     * Reads through the preference store with no default of its own, so what an absent key yields
     * depends on PreferenceStore.
     */
    public int getIntSetting(String key) {
        return settingsStore.getInt(key);
    }

    public LiveData<List<WidgetListItem>> getSectionWidgets(long sectionId) {
        return widgetRepository.getWidgetListItems(sectionId);
    }

    /**
     * A key counts as present when the preference store returns a non-null string for it.
     */
    public boolean hasSetting(String key) {
        return (settingsStore.getString(key) != null);
    }

    public boolean isLoggedIn() {
        return destinationRepository.isSyncEnabled();
    }

    public void putIntSetting(String key, int value) {
        settingsStore.putInt(key, value);
    }

    public void saveSectionWidgets(long sectionId, ArrayList<WidgetListItem> items) {
        widgetRepository.saveWidgetListItems(sectionId, items);
    }

    public void clearWidgets() {
        widgetRepository.resetWidgetOrder();
    }

    /**
     * Both the theme id and the style id are written before the broadcast, so any receiver of the
     * theme-changed action reads the new values; LocalBroadcastManager delivers it only inside
     * this app's process.
     */
    public void applyTheme(ThemeSettingsActivity.ThemeItem theme) {
        putIntSetting("SelectedTheme", theme.themeId);
        putIntSetting("TransparentSelectedTheme", theme.styleId);
        localBroadcastManager.sendBroadcast(new Intent(ThemeChangeListener.ACTION_THEME_CHANGED));
    }

    public void setRememberSession(boolean value) {
        destinationRepository.setSyncEnabled(value);
    }

    /**
     * Writes to secure storage, not to the preference store that getIntSetting and hasSetting
     * read.
     */
    public void saveString(String key, String value) {
        secureStorage.putSecureValue(key, value);
    }

    /**
     * Returns the repository's sync LiveData, which callers observe for the session status.
     */
    public LiveData<LiveResponse> getSessionStatus() {
        return destinationRepository.syncDestinations();
    }
}
