/*
 * Declares the reads and writes for widgets, sections and the links between them, most of them
 * keyed by a user id. Methods returning LiveData give observable results; the others return values
 * or write directly.
 */
package app.db.dao;

import androidx.lifecycle.LiveData;

import co.dalvevel.izmb.db.entity.Section;
import co.dalvevel.izmb.db.entity.Widget;
import co.dalvevel.izmb.db.entity.WidgetListItem;
import co.dalvevel.izmb.db.entity.WidgetSection;

import java.util.List;

public interface WidgetDao {

    int getWidgetCount();

    LiveData<List<Widget>> observeWidgets(long userId, int size);

    LiveData<List<Widget>> observeWidgetsForUser(long userId);

    void insertWidgets(List<Widget> widgets);

    int getSectionCount();

    List<Section> getSections(int size);

    void insertSections(List<Section> sections);

    int getWidgetSectionCount();

    List<WidgetSection> getWidgetSections(long userId);

    void insertWidgetSections(List<WidgetSection> widgetSections);

    LiveData<List<WidgetListItem>> observeWidgetListItems(long userId);

    LiveData<List<Widget>> observeWidgetsForSection(long userId, int sectionSize);

    /**
     * Sets a widget's row and column for one section size, addressing the widget by its id rather
     * than by an entity.
     */
    void updateWidgetLayout(long widgetId, long sectionSize, int row, int column);

    /**
     * Single-item form of insertWidgetSections.
     */
    void insertWidgetSection(WidgetSection widgetSection);

    List<Section> getAllSections();

}
