package com.lorritor.utility;

/**
 * One static flag, read and set from anywhere in the app.
 */
public class FragmentUtils {
    /**
     * While set, fragment transactions run without their animations.
     */
    public static boolean mDisableFragmentAnimations = false;
}
