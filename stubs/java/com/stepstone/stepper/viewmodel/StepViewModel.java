/*
 * Stand-in for the stepstone material-stepper library, which no registry serves: only the members
 * this app calls.
 */
package com.stepstone.stepper.viewmodel;

import android.content.Context;
import android.support.annotation.NonNull;

/**
 * What the stepper shows for one step: its title, the label of the button at the end of the
 * button bar (next, or complete on the last step), and the back button's label and icon.
 */
public class StepViewModel {

    private final CharSequence title;
    private final CharSequence endButtonLabel;
    private final CharSequence backButtonLabel;
    private final int backButtonStartDrawableResId;

    private StepViewModel(Builder builder) {
        title = builder.title;
        endButtonLabel = builder.endButtonLabel;
        backButtonLabel = builder.backButtonLabel;
        backButtonStartDrawableResId = builder.backButtonStartDrawableResId;
    }

    public CharSequence getTitle() {
        return title;
    }

    public CharSequence getEndButtonLabel() {
        return endButtonLabel;
    }

    public CharSequence getBackButtonLabel() {
        return backButtonLabel;
    }

    /**
     * @return a drawable resource id, or -1 for no icon
     */
    public int getBackButtonStartDrawableResId() {
        return backButtonStartDrawableResId;
    }

    public static class Builder {

        private CharSequence title;
        private CharSequence endButtonLabel;
        private CharSequence backButtonLabel;
        private int backButtonStartDrawableResId = -1;

        /**
         * The context is ignored: this builder takes labels only as text, not as string resource
         * ids as the library's does.
         */
        public Builder(@NonNull Context context) {
        }

        public Builder setTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder setEndButtonLabel(CharSequence endButtonLabel) {
            this.endButtonLabel = endButtonLabel;
            return this;
        }

        public Builder setBackButtonLabel(CharSequence backButtonLabel) {
            this.backButtonLabel = backButtonLabel;
            return this;
        }

        public Builder setBackButtonStartDrawableResId(int backButtonStartDrawableResId) {
            this.backButtonStartDrawableResId = backButtonStartDrawableResId;
            return this;
        }

        public StepViewModel create() {
            return new StepViewModel(this);
        }
    }
}
