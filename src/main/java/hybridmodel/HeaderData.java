package hybridmodel;

import java.util.List;

/**
 * The settings of a hybrid page's header: from the page url's query, then from h5header.
 * A field that is null was not given, so HybridHeaderView keeps its current value.
 */
public class HeaderData {
    private String theme;
    private String title;
    private Boolean backVisible;
    private Boolean pullEnable;
    private Boolean visible;
    private Boolean fullScreen;
    private Boolean interceptBack;
    private List<MenuItem> menus;

    public HeaderData() {
    }

    public HeaderData(String theme, String title, boolean backVisible, boolean pullEnable, boolean visible) {
        this.theme = theme;
        this.title = title;
        this.backVisible = backVisible;
        this.pullEnable = pullEnable;
        this.visible = visible;
    }

    public String getTheme() {
        return theme;
    }

    public void setTheme(String theme) {
        this.theme = theme;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Boolean isBackVisible() {
        return backVisible;
    }

    public void setBackVisible(Boolean backVisible) {
        this.backVisible = backVisible;
    }

    public Boolean getPullEnable() {
        return pullEnable;
    }

    public Boolean isVisible() {
        return visible;
    }

    public void setVisible(Boolean visible) {
        this.visible = visible;
    }

    public Boolean isFullScreen() {
        return fullScreen;
    }

    public void setFullScreen(Boolean fullScreen) {
        this.fullScreen = fullScreen;
    }

    public Boolean getInterceptBack() {
        return interceptBack;
    }

    public List<MenuItem> getMenus() {
        return menus;
    }

    public void setMenus(List<MenuItem> menus) {
        this.menus = menus;
    }

    /**
     * A header menu: a built-in icon name or an icon url, a label, and the tag that names the JS
     * function a click calls.
     */
    public static class MenuItem {
        private String icon;
        private String iconUrl;
        private String label;
        private String tag;

        public String getIcon() {
            return icon;
        }

        public String getIconUrl() {
            return iconUrl;
        }

        public String getLabel() {
            return label;
        }

        public String getTag() {
            return tag;
        }
    }
}
