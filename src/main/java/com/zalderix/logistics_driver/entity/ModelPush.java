package com.zalderix.logistics_driver.entity;

/**
 * A push message body; its extra carries the event key posted as EventPush.
 */
public class ModelPush {

    private ExtraBean extra;

    public ExtraBean getExtra() {
        return extra;
    }

    public void setExtra(ExtraBean extra) {
        this.extra = extra;
    }

    /**
     * The push's custom fields.
     */
    public static class ExtraBean {

        /**
         * Event key, one of the EventPush codes.
         */
        private String key;

        public String getKey() {
            return key;
        }
    }
}
