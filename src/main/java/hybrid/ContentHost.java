package hybrid;

import bean.HeaderBean;

/**
 * Takes the header settings that H5 sends through h5header, on the main thread.
 */
public interface ContentHost {
    void onHeader(HeaderBean bean);
}
