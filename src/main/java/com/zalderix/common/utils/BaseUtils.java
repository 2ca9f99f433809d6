package com.zalderix.common.utils;

/**
 * Common base of the static helper classes (navigators, request helpers); they are used through
 * their static members only.
 */
public class BaseUtils {
}
