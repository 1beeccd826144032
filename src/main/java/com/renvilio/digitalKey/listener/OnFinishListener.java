/*
 * Callback interface with one argument-free method, onFinish, returning nothing.
 */
package com.renvilio.digitalKey.listener;

public interface OnFinishListener {
    void onFinish();
}
