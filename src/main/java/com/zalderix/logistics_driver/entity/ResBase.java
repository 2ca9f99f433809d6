/*
 * Adds no members; response types extending it inherit only what BaseSelector provides.
 */
package com.zalderix.logistics_driver.entity;

import com.quabevik.adapter.BaseSelector;

public class ResBase extends BaseSelector {
}
