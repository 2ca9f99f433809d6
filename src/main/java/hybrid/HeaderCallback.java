package hybrid;

import bean.HeaderBean;

import hybridmodel.HeaderData;

/**
 * A ContentHost that takes each header from H5 as HeaderData.
 */
public interface HeaderCallback extends ContentHost {
    void onHeaderChanged(HeaderData headerData);

    @Override
    default void onHeader(HeaderBean bean) {
        onHeaderChanged(bean);
    }
}
