package com.lorritor.utility;

import android.content.Context;
import android.graphics.Typeface;

import java.lang.reflect.Field;

/**
 * Replaces one of the platform's static typefaces with a font from the assets, so every view
 * that uses that typeface shows the app's font.
 */
public final class FontsOverride {
    public static final String MONOSPACE = "MONOSPACE";

    public static void setDefaultFont(Context context, String staticTypefaceFieldName, String fontAssetName) {
        // A missing asset makes this throw before any typeface is replaced.
        Typeface typeface = Typeface.createFromAsset(context.getAssets(), fontAssetName);
        try {
            // The name must be a static field of Typeface, such as MONOSPACE; an unknown name is
            // only logged and leaves fonts unchanged.
            Field field = Typeface.class.getDeclaredField(staticTypefaceFieldName);
            field.setAccessible(true);
            field.set(null, typeface);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            e.printStackTrace();
        }
    }
}
