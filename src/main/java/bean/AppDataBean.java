package bean;

import hybridmodel.JsMessage;

/**
 * h5appdata's message.
 */
public class AppDataBean extends JsMessage {
}
