/*
 * Shared fragment base: it keeps its host as a SecurityActivity, gives empty defaults for the
 * click, visibility and back-press callbacks that subclasses override, and can turn enter and exit
 * animations off.
 */
package com.lorritor.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.animation.Animation;

import com.lorritor.activity.SecurityActivity;
import com.lorritor.interfaces.ClickEvent;
import com.lorritor.interfaces.OnBackPressedEvent;
import com.lorritor.listener.IVisibleFragment;
import com.lorritor.utility.FragmentUtils;

/**
 * Base class for all fragment.
 */
public class BaseFragment extends Fragment implements ClickEvent, IVisibleFragment, OnBackPressedEvent {
    public SecurityActivity securityActivity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host must be a SecurityActivity; any other activity throws ClassCastException here.
        securityActivity = (SecurityActivity) getActivity();
    }

    @Override
    public void getVisibleFragment(Fragment fragment) {

    }

    @Override
    public void onClickEvent(View view) {

    }

    @Override
    public void onBackPressed() {

    }
    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        // Animation is abstract, so an empty subclass with zero duration makes the transition take
        // effect at once while FragmentUtils.mDisableFragmentAnimations is set.
        if(FragmentUtils.mDisableFragmentAnimations){
            Animation a = new Animation() {};
            a.setDuration(0);
            return a;
        }
        return super.onCreateAnimation(transit, enter, nextAnim);
    }
}
