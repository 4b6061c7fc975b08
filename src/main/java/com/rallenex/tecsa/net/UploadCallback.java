/*
 * Receives the outcome of ImageUploader.upload: the response text on success or the throwable on
 * failure.
 */
package com.rallenex.tecsa.net;

public abstract class UploadCallback<T> {

    public abstract void onSuccess(T result);

    public abstract void onError(Throwable error);
}
