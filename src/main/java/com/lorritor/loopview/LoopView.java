package com.lorritor.loopview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import java.util.List;

/**
 * Wheel picker over a list of strings, reporting the selected index.
 */
public class LoopView extends NumberPicker {
    private boolean notLoop;

    public LoopView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setListener(final OnItemSelectedListener listener) {
        setOnValueChangedListener(new OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // With min value 0 and one displayed value per item, newVal is the item's index.
                listener.onItemSelected(newVal);
            }
        });
    }

    /**
     * Takes effect once items are set, since the wheel can only stop wrapping when it has values.
     */
    public void setNotLoop() {
        notLoop = true;
    }

    public void setItems(List<String> items) {
        // Cleared first because NumberPicker rejects a max value beyond the current displayed
        // array's length.
        setDisplayedValues(null);
        setMinValue(0);
        // An empty list gives a max of -1, which NumberPicker rejects.
        setMaxValue(items.size() - 1);
        setDisplayedValues(items.toArray(new String[0]));
        if (notLoop) {
            setWrapSelectorWheel(false);
        }
    }

    public void setInitPosition(int position) {
        // position is an index into the list last given to setItems.
        setValue(position);
    }
}
