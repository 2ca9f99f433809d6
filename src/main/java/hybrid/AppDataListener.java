package hybrid;

import bean.AppDataBean;

/**
 * Receives the page's data that H5 hands to the app through h5appdata.
 */
public interface AppDataListener {
    void onAppData(AppDataBean bean);
}
