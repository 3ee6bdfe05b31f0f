/*
 * Stand-in for the stepstone material-stepper library, which no registry serves: only the members
 * this app calls.
 */
package com.stepstone.stepper;

/**
 * A step that decides itself when the stepper moves: the stepper hands it a callback for each
 * button and moves only when the step calls it.
 */
public interface BlockingStep extends Step {

    void onNextClicked(StepperLayout.OnNextClickedCallback callback);

    void onCompleteClicked(StepperLayout.OnCompleteClickedCallback callback);

    void onBackClicked(StepperLayout.OnBackClickedCallback callback);
}
