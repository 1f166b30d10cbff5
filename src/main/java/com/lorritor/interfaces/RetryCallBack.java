package com.lorritor.interfaces;

import com.lorritor.api.RequestCode;

/**
 * Called by the retry dialog's Retry button with the request that failed.
 */
public interface RetryCallBack {
    /**
     * requestCode names the failed call, so the same call is made again.
     */
    void onRetry(RequestCode requestCode);
}
