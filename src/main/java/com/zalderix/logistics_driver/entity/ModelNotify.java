package com.zalderix.logistics_driver.entity;

/**
 * A notification click's raw message; its extra names the event code and the source record.
 */
public class ModelNotify {

    private ExtraBean extra;

    public ExtraBean getExtra() {
        return extra;
    }

    public void setExtra(ExtraBean extra) {
        this.extra = extra;
    }

    /**
     * Event code (see EventPush) and the id of the record it is about.
     */
    public static class ExtraBean {

        private String event;

        private String sourceId;

        public String getEvent() {
            return event;
        }

        public void setEvent(String event) {
            this.event = event;
        }

        public String getSourceId() {
            return sourceId;
        }

        public void setSourceId(String sourceId) {
            this.sourceId = sourceId;
        }
    }
}
