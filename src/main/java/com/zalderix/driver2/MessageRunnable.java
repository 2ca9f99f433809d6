/*
 * A Runnable that can also be handed a message string to show.
 */
package com.zalderix.driver2;

public interface MessageRunnable extends Runnable {
    void showMessage(String message);
}
