/*
 * Supplies a one-step registration flow to the stepper library. Step 0 is a BasicProfileFrag, and
 * its view model titles the screen PERSONAL with FINISH and CANCEL button labels. getCount reports
 * one step. For any other position, createStep returns null and getViewModel throws.
 */
package com.example.root.raincansellerapp.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.IntRange;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;

import com.example.root.raincansellerapp.Fragments.BasicProfileFrag;
import com.stepstone.stepper.Step;
import com.stepstone.stepper.adapter.AbstractFragmentStepAdapter;
import com.stepstone.stepper.viewmodel.StepViewModel;

public class RegStepperAdapter extends AbstractFragmentStepAdapter {
    private String CURRENT_STEP_POSITION_KEY;
    public RegStepperAdapter(@NonNull FragmentManager fm, @NonNull Context context) {
        super(fm, context);
    }

    @Override
    public Step createStep(int position) {

        switch (position) {
            case 0:

                // A fresh fragment is built on every call, and the adapter keeps no reference to
                // it.
                final BasicProfileFrag step = new BasicProfileFrag();
                Bundle b = new Bundle();
                b.putInt(CURRENT_STEP_POSITION_KEY, position);
                step.setArguments(b);
                return step;

        }
        return null;
    }

    @Override
    public int getCount() {
        return 1;
    }

    @NonNull
    @Override
    public StepViewModel getViewModel(@IntRange(from = 0) int position) {
        //noinspection ConstantConditions
        StepViewModel.Builder builder = new StepViewModel.Builder(context);

        // Only position 0 has a view model. Any other position falls to the default case and
        // throws.
        switch (position) {
            case 0:
                builder
                        .setEndButtonLabel("FINISH")
                        .setBackButtonLabel("CANCEL")
                        .setTitle("PERSONAL")
                        .setBackButtonStartDrawableResId(-1);
                break;

            default:
                throw new IllegalArgumentException("Unsupported position: " + position);
        }

        return builder.create();
    }
}
