/*
 * Adds nothing to FileProvider; a separate class allows a separate provider registration.
 */
package com.zalderix.logistics_driver.utils;

import androidx.core.content.FileProvider;

public class OwnerFileProvider extends FileProvider {
}
