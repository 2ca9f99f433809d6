package hybrid;

import bean.AppDataBean;

import hybridmodel.JsMessage;

/**
 * An AppDataListener that takes each h5appdata message as a JsMessage.
 */
public interface MessageCallback extends AppDataListener {
    void onMessage(JsMessage message);

    @Override
    default void onAppData(AppDataBean bean) {
        onMessage(bean);
    }
}
