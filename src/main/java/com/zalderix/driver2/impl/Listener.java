package com.zalderix.driver2.impl;

/**
 * What an {@link item.Item} acts with when it is chosen, such as the options of an image pick
 * (imagepicker.PickOptions.Builder).
 */
public interface Listener {
}
