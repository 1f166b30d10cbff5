package com.lorritor.api;

/**
 * Receives the result of a RestClient request: the parsed data on status 1, the server's message
 * on status 0.
 */
public interface RequestListener {
    void onRequestComplete(RequestCode requestCode, Object responseObject);

    /**
     * errorCode is the reply's status field, 0 when it is absent.
     */
    void onRequestError(String errorMessage, int errorCode, RequestCode requestCode);
}
