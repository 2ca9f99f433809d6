package imagepicker;

import com.zalderix.driver2.impl.Listener;

/**
 * Options of an image pick.
 */
public final class PickOptions {

    private PickOptions() {
    }

    public static class Builder implements Listener {
        private int maxCount = 1;

        /**
         * @param maxCount the most images the user may pick; at least one
         */
        public Builder setMaxCount(int maxCount) {
            this.maxCount = Math.max(1, maxCount);
            return this;
        }

        public int getMaxCount() {
            return maxCount;
        }
    }
}
