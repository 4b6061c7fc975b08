package com.rallenex.tecsa.net;

public abstract class UploadCallback<T> {
}
