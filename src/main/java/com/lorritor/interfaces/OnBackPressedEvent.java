package com.lorritor.interfaces;

/**
 * Back handling that SecurityActivity hands on to its current fragment.
 */
public interface OnBackPressedEvent {
    /**
     * ProfileFragment handles this by popping itself off the stack.
     */
    void onBackPressed();
}
