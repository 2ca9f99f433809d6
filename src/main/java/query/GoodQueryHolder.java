package query;

import com.zalderix.driver2.home.bean.FindGoodQueryParams;

/**
 * Holds a page's live goods query for the filter dialogs: they change the params in place and
 * tell the page, which then reloads.
 */
public interface GoodQueryHolder {

    FindGoodQueryParams getQueryParams();

    /**
     * The params were changed in place.
     */
    void onParamsChanged();

    /**
     * Goods types were picked, as comma-joined type codes.
     */
    default void onGoodTypesSelected(String goodTypesStr) {
        getQueryParams().goodTypesStr = goodTypesStr;
        onParamsChanged();
    }

    /**
     * The sort order changed; pages without sorting ignore it.
     */
    default void onSortChanged(String order) {
    }
}
