/*
 * Contract for something that performs its work when execute is called.
 */
package com.zalderix.driver2;

public interface ContentHost {
    void execute();
}
