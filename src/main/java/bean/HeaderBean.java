package bean;

import hybridmodel.HeaderData;

/**
 * h5header's message.
 */
public class HeaderBean extends HeaderData {
}
