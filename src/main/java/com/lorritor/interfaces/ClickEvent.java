package com.lorritor.interfaces;

import android.view.View;

/**
 * Receives the taps of views whose layout sets android:onClick="onClickEvent".
 */
public interface ClickEvent {
    /**
     * view is the tapped view; implementers switch on its id.
     */
    void onClickEvent(View view);
}
