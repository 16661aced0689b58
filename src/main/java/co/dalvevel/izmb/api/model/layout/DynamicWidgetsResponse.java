/*
 * Response carrying a list of widget descriptions. Each entry is a DynamicWidgetItem with an ID,
 * section, ord value, type, data URL, image, title, alt text, platform, name and login-required
 * flag.
 */
package co.dalvevel.izmb.api.model.layout;

import co.dalvevel.izmb.model.BasicResponse;

import java.util.ArrayList;
import java.util.List;

public class DynamicWidgetsResponse extends BasicResponse {
    /**
     * The constructor and setItems replace this list with whatever is passed, including null, so
     * callers cannot rely on it being non-null.
     */
    private List<DynamicWidgetItem> items = new ArrayList<>();

    public DynamicWidgetsResponse(List<DynamicWidgetItem> items) {
        this.items = items;
    }

    public List<DynamicWidgetItem> getItems() {
        return items;
    }

    public void setItems(List<DynamicWidgetItem> items) {
        this.items = items;
    }

    /**
     * Non-static inner class: each item holds a reference to an enclosing DynamicWidgetsResponse,
     * and code outside the outer class must create one as outer.new DynamicWidgetItem(...).
     */
    public class DynamicWidgetItem {
        private final long id;
        private final String section;
        private final int ord;
        private final String type;
        private final String dataUrl;
        private final String image;
        private final String title;
        private final String alt;
        private final String platform;
        private final String name;
        private final boolean loginRequired;

        /**
         * Every field is final, so an item's values are fixed at construction, and changing a
         * widget means building a new item.
         */
        public DynamicWidgetItem(long id, String section, int ord, String type, String dataUrl, String image, String title, String alt, String platform, String name, boolean loginRequired) {
            this.id = id;
            this.section = section;
            this.ord = ord;
            this.type = type;
            this.dataUrl = dataUrl;
            this.image = image;
            this.title = title;
            this.alt = alt;
            this.platform = platform;
            this.name = name;
            this.loginRequired = loginRequired;
        }

        public String getAlt() {
            return alt;
        }

        public String getDataUrl() {
            return dataUrl;
        }

        public long getId() {
            return id;
        }

        public String getImage() {
            return image;
        }

        public String getName() {
            return name;
        }

        public int getOrd() {
            return ord;
        }

        public String getPlatform() {
            return platform;
        }

        public String getSection() {
            return section;
        }

        public String getTitle() {
            return title;
        }

        public String getType() {
            return type;
        }

        public boolean isLoginRequired() {
            return loginRequired;
        }
    }
}
