/*
 * Callback that receives an untyped result object and may throw checked exceptions.
 */
package com.renvilio.digitalKey.listener;

public interface OnHttpSuccessListener {
    void success(Object object) throws Exception;
}
