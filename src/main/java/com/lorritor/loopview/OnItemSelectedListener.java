/*
 * Callback that receives the index of the item a wheel selects.
 */
package com.lorritor.loopview;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
