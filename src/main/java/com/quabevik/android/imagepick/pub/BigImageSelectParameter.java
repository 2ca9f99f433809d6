package com.quabevik.android.imagepick.pub;

/**
 * How the big image viewer opens. Made with {@link b_2}.
 */
public final class BigImageSelectParameter {

    private final int currentPosition;
    private final int totalCount;
    private final int pageMargin;
    private final int windowAnimations;
    private final int offscreenPageLimit;
    private final boolean showIndicator;

    private BigImageSelectParameter(b_2 builder) {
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

    public static final class b_2 {
        private int currentPosition = 1;
        private int totalCount;
        private int pageMargin;
        private int windowAnimations;
        private int offscreenPageLimit = 1;
        private boolean showIndicator;

        /**
         * The page shown first, counted from 1.
         */
        public b_2 a(int currentPosition) {
            this.currentPosition = currentPosition;
            return this;
        }

        /**
         * The number of items, shown as the denominator of the indicator.
         */
        public b_2 e(int totalCount) {
            this.totalCount = totalCount;
            return this;
        }

        /**
         * The gap between pages in pixels.
         */
        public b_2 d(int pageMargin) {
            this.pageMargin = pageMargin;
            return this;
        }

        /**
         * The style resource of the viewer window's animations; 0 for none.
         */
        public b_2 c(int windowAnimations) {
            this.windowAnimations = windowAnimations;
            return this;
        }

        /**
         * How many pages each side of the shown one are kept ready.
         */
        public b_2 b(int offscreenPageLimit) {
            this.offscreenPageLimit = offscreenPageLimit;
            return this;
        }

        /**
         * Whether "position/total" shows under the pictures.
         */
        public b_2 a(boolean showIndicator) {
            this.showIndicator = showIndicator;
            return this;
        }

        public BigImageSelectParameter a() {
            return new BigImageSelectParameter(this);
        }
    }
}
