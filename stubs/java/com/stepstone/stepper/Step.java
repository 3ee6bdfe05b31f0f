/*
 * Stand-in for the stepstone material-stepper library, which no registry serves: only the members
 * this app calls.
 */
package com.stepstone.stepper;

/**
 * A page of a {@link StepperLayout}. The stepper asks the shown step to verify itself before it
 * moves on, and tells it when it becomes the shown step.
 */
public interface Step {

    /**
     * @return null when the user may leave this step, otherwise the reason they may not
     */
    VerificationError verifyStep();

    void onSelected();

    void onError(VerificationError error);
}
