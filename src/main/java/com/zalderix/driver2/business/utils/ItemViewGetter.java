package com.zalderix.driver2.business.utils;

import com.quabevik.core.util.viewhelper.action.IViewGetter;
import com.zalderix.driver2.view.ItemInfoView;

/**
 * Receives the {@link ItemInfoView} of a list row, found by id through
 * {@code ViewHelper.performViewGetter}.
 */
public interface ItemViewGetter extends IViewGetter<ItemInfoView> {
}
