/*
 * Marker annotation with no members, kept in source only and absent at runtime.
 */
package com.zalderix.logistics_driver.oilmarket.gasstation.constants;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface PaymentOperation {
}
