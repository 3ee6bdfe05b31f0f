/*
 * Stand-in for the stepstone material-stepper library, which no registry serves: only the members
 * this app calls.
 */
package com.stepstone.stepper;

/**
 * Returned by {@link Step#verifyStep()} when a step may not be left. The app's steps always return
 * null, so it carries nothing.
 */
public class VerificationError {
}
