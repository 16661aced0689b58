/*
 * Serves home-screen widget data from two sources: the layout service over Retrofit and the local
 * widget DAO. The three fetch methods each create a fresh MutableLiveData and set it to
 * IN_PROGRESS before returning. The async callback later replaces that value with either the item
 * list or an error built by ErrorMapper. The remaining methods pass straight through to WidgetDao,
 * turning boolean flags into 1 or 0 for queries and returning either observable LiveData or plain
 * lists and counts that the caller waits on. resetWidgetOrder and saveWidgetListItems rewrite the
 * stored order and visibility of widgets in their sections.
 */
package app.repository;

import app.db.dao.WidgetDao;
import app.network.api.LayoutService;

import error.ErrorMapper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import co.dalvevel.izmb.api.model.layout.DynamicWidgetsResponse;
import co.dalvevel.izmb.db.MyDatabase;
import co.dalvevel.izmb.db.entity.Section;
import co.dalvevel.izmb.db.entity.Widget;
import co.dalvevel.izmb.db.entity.WidgetListItem;
import co.dalvevel.izmb.db.entity.WidgetSection;
import co.dalvevel.izmb.model.LiveResponse;
import co.dalvevel.izmb.model.LiveResponseStatus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.List;

public class HomeWidgetRepository {
    private final WidgetDao widgetDao;
    private final MyDatabase database;
    private final LayoutService api;
    private final ErrorMapper errorHandler;

    public HomeWidgetRepository(WidgetDao widgetDao, MyDatabase database, LayoutService api,
                                ErrorMapper errorHandler) {
        this.widgetDao = widgetDao;
        this.database = database;
        this.api = api;
        this.errorHandler = errorHandler;
    }

    public LiveData<LiveResponse<List<DynamicWidgetsResponse.DynamicWidgetItem>>> fetchLayout(String category) {
        MutableLiveData<LiveResponse<List<DynamicWidgetsResponse.DynamicWidgetItem>>> data = new MutableLiveData<>();
        // Set synchronously so observers see IN_PROGRESS before the network call completes; every
        // call gets its own LiveData, so two callers never share a result.
        data.setValue(LiveResponse.of(LiveResponseStatus.IN_PROGRESS));

        // Retrofit's enqueue runs the request off the calling thread and, on Android, delivers
        // these callbacks on the main thread, which setValue requires.
        api.getDynamicWidgetsFromUrl(category).enqueue(new Callback<DynamicWidgetsResponse>() {
            @Override
            public void onResponse(Call<DynamicWidgetsResponse> call, Response<DynamicWidgetsResponse> response) {
                // A 2xx status with a null body falls to the error branch, so observers never
                // receive a success holding null.
                if (response.isSuccessful() && response.body() != null) {
                    data.setValue(LiveResponse.of(response.body().getItems()));
                } else {
                    data.setValue(LiveResponse.of(
                            errorHandler.mapErrorMessage(response.errorBody())
                    ));
                }
            }

            // Transport failures such as no connection, a timeout or an unreadable body arrive
            // here instead of onResponse and are turned into an error response.
            @Override
            public void onFailure(Call<DynamicWidgetsResponse> call, Throwable throwable) {
                data.setValue(LiveResponse.of(
                        errorHandler.mapThrowable(throwable)
                ));
            }
        });

        return data;
    }

    public LiveData<List<Widget>> getWidgetsBySection(long sectionId, boolean onlyActives) {
        // The DAO takes the flag as an integer, so true becomes 1 and false becomes 0; the same
        // conversion is used in getActiveWidgetsBySection.
        return widgetDao.observeWidgetsForSection(sectionId, onlyActives ? 1 : 0);
    }

    public LiveData<List<Widget>> getActiveWidgetsBySection(long sectionId, boolean isDefaultPkg) {
        return widgetDao.observeWidgets(sectionId, isDefaultPkg ? 1 : 0);
    }

    public LiveData<LiveResponse<List<DynamicWidgetsResponse.DynamicWidgetItem>>> fetchNativeWidgets() {
        MutableLiveData<LiveResponse<List<DynamicWidgetsResponse.DynamicWidgetItem>>> data = new MutableLiveData<>();
        data.setValue(LiveResponse.of(LiveResponseStatus.IN_PROGRESS));

        // Requests a fixed category string instead of a caller-supplied one; otherwise the flow
        // matches fetchLayout.
        api.getDynamicWidgets("faraz_native").enqueue(new Callback<DynamicWidgetsResponse>() {
            @Override
            public void onResponse(Call<DynamicWidgetsResponse> call, Response<DynamicWidgetsResponse> response) {
                if (response.isSuccessful() && response.body() != null) {
                    data.setValue(LiveResponse.of(response.body().getItems()));
                } else {
                    data.setValue(LiveResponse.of(
                            errorHandler.mapErrorMessage(response.errorBody())
                    ));
                }
            }

            @Override
            public void onFailure(Call<DynamicWidgetsResponse> call, Throwable throwable) {
                data.setValue(LiveResponse.of(
                        errorHandler.mapThrowable(throwable)
                ));
            }
        });

        return data;
    }

    /**
     * Same request and result handling as fetchNativeWidgets; each call sends a new request and
     * returns a new LiveData.
     */
    public LiveData<LiveResponse<List<DynamicWidgetsResponse.DynamicWidgetItem>>> refreshNativeWidgets() {
        MutableLiveData<LiveResponse<List<DynamicWidgetsResponse.DynamicWidgetItem>>> data = new MutableLiveData<>();
        data.setValue(LiveResponse.of(LiveResponseStatus.IN_PROGRESS));

        api.getDynamicWidgets("faraz_native").enqueue(new Callback<DynamicWidgetsResponse>() {
            @Override
            public void onResponse(Call<DynamicWidgetsResponse> call, Response<DynamicWidgetsResponse> response) {
                if (response.isSuccessful() && response.body() != null) {
                    data.setValue(LiveResponse.of(response.body().getItems()));
                } else {
                    data.setValue(LiveResponse.of(
                            errorHandler.mapErrorMessage(response.errorBody())
                    ));
                }
            }

            @Override
            public void onFailure(Call<DynamicWidgetsResponse> call, Throwable throwable) {
                data.setValue(LiveResponse.of(
                        errorHandler.mapThrowable(throwable)
                ));
            }
        });

        return data;
    }

    /**
     * Returns a plain List rather than LiveData, so the caller blocks until the DAO answers.
     */
    public List<Section> getSections() {
        return widgetDao.getAllSections();
    }

    public List<Section> getSectionsByPage(int page) {
        return widgetDao.getSections(page);
    }

    public LiveData<List<WidgetListItem>> getWidgetListItems(long sectionId) {
        return widgetDao.observeWidgetListItems(sectionId);
    }

    public LiveData<List<Widget>> getWidgetsForSection(long sectionId) {
        return widgetDao.observeWidgetsForUser(sectionId);
    }

    /**
     * Each has* check is a count query compared with zero, so an empty table gives false.
     */
    public boolean hasSections() {
        return widgetDao.getSectionCount() > 0;
    }

    public boolean hasWidgetSections() {
        return widgetDao.getWidgetSectionCount() > 0;
    }

    public boolean hasWidgets() {
        return widgetDao.getWidgetCount() > 0;
    }

    public void saveSections(List<Section> sections) {
        widgetDao.insertSections(sections);
    }

    public void saveWidgetSections(List<WidgetSection> widgetSections) {
        widgetDao.insertWidgetSections(widgetSections);
    }

    public void saveWidgets(List<Widget> widgets) {
        widgetDao.insertWidgets(widgets);
    }

    /**
     * Writes each item's order and visibility one at a time through updateWidgetLayout, keyed by
     * the section id and the item's widget id; an empty list writes nothing.
     */
    public void saveWidgetListItems(long sectionId, ArrayList<WidgetListItem> widgetListItems) {
        for (WidgetListItem item : widgetListItems) {
            widgetDao.updateWidgetLayout(sectionId, item.getWidget().getId(), item.getOrder(), item.getVisible());
        }
    }

    /**
     * Restores the default layout for page 1 sections only: within each section, widgets are
     * renumbered from 1 in the order the DAO returns them, and all are made visible. For example,
     * a section whose widget sections come back as A, B, C ends with A=1, B=2, C=3, each with
     * visible set to 1.
     */
    public void resetWidgetOrder() {
        List<Section> sections = widgetDao.getSections(1);

        for (Section section : sections) {
            // Order restarts at 1 for every section, so numbering is per section, not global.
            int order = 1;
            List<WidgetSection> widgets = widgetDao.getWidgetSections(section.getId());
            for (WidgetSection widgetSection : widgets) {
                widgetSection.setOrder(order);
                widgetSection.setVisible(1);
                // Each changed row is written back through insertWidgetSection, one row at a time.
                widgetDao.insertWidgetSection(widgetSection);
                order++;
            }
        }
    }
}
