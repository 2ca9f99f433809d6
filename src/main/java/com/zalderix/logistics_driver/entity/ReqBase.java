/*
 * Empty request base type; it declares no fields or methods itself.
 */
package com.zalderix.logistics_driver.entity;

public class ReqBase {
}
