package com.lorritor.material_ripple;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * Wrapper around a button; layouts give it the click so the whole area reacts.
 */
public class RippleView extends RelativeLayout {

    /**
     * Both constructors only pass through, so the view works from code or from layouts.
     */
    public RippleView(Context context) {
        super(context);
    }

    public RippleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
