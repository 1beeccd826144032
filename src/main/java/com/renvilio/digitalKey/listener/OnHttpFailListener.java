/*
 * Callback with a single argument-free fail method that carries no error details.
 */
package com.renvilio.digitalKey.listener;

public interface OnHttpFailListener {
    void fail();
}
