/*
 * Receives either a successful result of type T or the failing exception.
 */
package com.zallenex.android;

public interface ZalleNexCallback<T> {
    void onSuccess(T result);

    void onFailure(Exception e);
}
