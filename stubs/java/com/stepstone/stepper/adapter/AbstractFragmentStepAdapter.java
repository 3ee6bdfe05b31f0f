/*
 * Stand-in for the stepstone material-stepper library, which no registry serves: only the members
 * this app calls.
 */
package com.stepstone.stepper.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.stepstone.stepper.Step;
import com.stepstone.stepper.viewmodel.StepViewModel;

/**
 * Supplies a {@link com.stepstone.stepper.StepperLayout} with its steps. Each step is a support
 * Fragment that implements {@link Step}; the stepper pages through them like a ViewPager does.
 */
public abstract class AbstractFragmentStepAdapter extends FragmentPagerAdapter {

    protected final Context context;

    public AbstractFragmentStepAdapter(@NonNull FragmentManager fm, @NonNull Context context) {
        super(fm);
        this.context = context;
    }

    /**
     * @return the step shown at this position; it must be a support Fragment
     */
    public abstract Step createStep(int position);

    /**
     * Abstract here, so every adapter must supply a model; the library's adapter has a default
     * that returns an empty one.
     */
    @NonNull
    public abstract StepViewModel getViewModel(int position);

    @Override
    public final Fragment getItem(int position) {
        return (Fragment) createStep(position);
    }
}
