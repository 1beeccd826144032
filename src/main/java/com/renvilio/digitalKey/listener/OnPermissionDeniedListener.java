/*
 * Argument-free callback that BaseFragment calls when its permission rationale dialog is
 * cancelled.
 */
package com.renvilio.digitalKey.listener;

public interface OnPermissionDeniedListener {
    void denied();
}
