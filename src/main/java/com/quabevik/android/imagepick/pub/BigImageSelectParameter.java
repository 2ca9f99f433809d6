package com.quabevik.android.imagepick.pub;

/**
 * How the big image viewer opens. Made with {@link Builder}.
 */
public final class BigImageSelectParameter {

    private final int currentPosition;
    private final int totalCount;
    private final int pageMargin;
    private final int windowAnimations;
    private final int offscreenPageLimit;
    private final boolean showIndicator;

    private BigImageSelectParameter(Builder builder) {
        this.currentPosition = builder.currentPosition;
        this.totalCount = builder.totalCount;
        this.pageMargin = builder.pageMargin;
        this.windowAnimations = builder.windowAnimations;
        this.offscreenPageLimit = builder.offscreenPageLimit;
        this.showIndicator = builder.showIndicator;
    }

    /**
     * @return the page shown first, counted from 1
     */
    public int getCurrentPosition() {
        return currentPosition;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public int getPageMargin() {
        return pageMargin;
    }

    public int getWindowAnimations() {
        return windowAnimations;
    }

    public int getOffscreenPageLimit() {
        return offscreenPageLimit;
    }

    public boolean isShowIndicator() {
        return showIndicator;
    }

    public static final class Builder {
        private int currentPosition = 1;
        private int totalCount;
        private int pageMargin;
        private int windowAnimations;
        private int offscreenPageLimit = 1;
        private boolean showIndicator;

        /**
         * The page shown first, counted from 1.
         */
        public Builder setCurrentPosition(int currentPosition) {
            this.currentPosition = currentPosition;
            return this;
        }

        /**
         * The number of items, shown as the denominator of the indicator.
         */
        public Builder setTotalCount(int totalCount) {
            this.totalCount = totalCount;
            return this;
        }

        /**
         * The gap between pages in pixels.
         */
        public Builder setPageMargin(int pageMargin) {
            this.pageMargin = pageMargin;
            return this;
        }

        /**
         * The style resource of the viewer window's animations; 0 for none.
         */
        public Builder setWindowAnimations(int windowAnimations) {
            this.windowAnimations = windowAnimations;
            return this;
        }

        /**
         * How many pages each side of the shown one are kept ready.
         */
        public Builder setOffscreenPageLimit(int offscreenPageLimit) {
            this.offscreenPageLimit = offscreenPageLimit;
            return this;
        }

        /**
         * Whether "position/total" shows under the pictures.
         */
        public Builder setShowIndicator(boolean showIndicator) {
            this.showIndicator = showIndicator;
            return this;
        }

        public BigImageSelectParameter build() {
            return new BigImageSelectParameter(this);
        }
    }
}
