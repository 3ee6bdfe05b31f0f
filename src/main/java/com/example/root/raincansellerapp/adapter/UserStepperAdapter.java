/*
 * Feeds a single-step flow to the stepstone stepper: getCount reports one step, createStep builds
 * its fragment, and getViewModel supplies the step's button labels and title. Positions above 0
 * get null from createStep and an exception from getViewModel.
 */
package com.example.root.raincansellerapp.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.IntRange;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;

import com.example.root.raincansellerapp.Fragments.FirstFragment;
import com.stepstone.stepper.Step;
import com.stepstone.stepper.adapter.AbstractFragmentStepAdapter;
import com.stepstone.stepper.viewmodel.StepViewModel;

public class UserStepperAdapter extends AbstractFragmentStepAdapter {

    private String CURRENT_STEP_POSITION_KEY;

    public UserStepperAdapter(@NonNull FragmentManager fm, @NonNull Context context) {
        super(fm, context);
    }

    @Override
    public Step createStep(int position) {
        // Only position 0 builds a step: a new FirstFragment with its position stored in the
        // arguments Bundle.
        if (position == 0) {
            FirstFragment step = new FirstFragment();
            Bundle args = new Bundle();
            args.putInt(CURRENT_STEP_POSITION_KEY, position);
            step.setArguments(args);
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
        // Set the step title depending on position
        StepViewModel.Builder builder = new StepViewModel.Builder(context);

        // Position 0 gets NEXT and CANCEL labels and the PERSONAL title; any other position throws
        // IllegalArgumentException.
        switch (position) {
            case 0:
                builder.setEndButtonLabel("NEXT")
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
