/*
 * Stand-in for the stepstone material-stepper library, which no registry serves: only the members
 * this app calls.
 */
package com.stepstone.stepper;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.stepstone.stepper.adapter.AbstractFragmentStepAdapter;
import com.stepstone.stepper.viewmodel.StepViewModel;

/**
 * Shows the adapter's steps one at a time: a row of step titles on top, the current step's
 * fragment in the middle, and a button bar below with back on the left and next (or complete, on
 * the last step) on the right. Next and complete first ask the step to verify itself. A
 * {@link BlockingStep} then gets a callback and the stepper moves only when the step calls it;
 * any other step moves at once. Back on the first step reports {@link StepperListener#onReturn()}.
 */
public class StepperLayout extends LinearLayout {

    public interface StepperListener {

        void onCompleted(View completeButton);

        void onError(VerificationError verificationError);

        void onStepSelected(int newStepPosition);

        void onReturn();
    }

    /** Handed to {@link BlockingStep#onNextClicked}; the step calls it to move on. */
    public class OnNextClickedCallback {

        public void goToNextStep() {
            if (adapter != null && currentPosition < adapter.getCount() - 1) {
                showStep(currentPosition + 1);
            }
        }
    }

    /** Handed to {@link BlockingStep#onBackClicked}; the step calls it to move back. */
    public class OnBackClickedCallback {

        public void goToPrevStep() {
            if (currentPosition > 0) {
                showStep(currentPosition - 1);
            } else if (listener != null) {
                listener.onReturn();
            }
        }
    }

    /** Handed to {@link BlockingStep#onCompleteClicked}; the app's steps finish on their own. */
    public class OnCompleteClickedCallback {
    }

    private final LinearLayout tabs;
    private final ViewPager pager;
    private final Button backButton;
    private final Button nextButton;
    private final Button completeButton;

    private AbstractFragmentStepAdapter adapter;
    private StepperListener listener;
    private int currentPosition;

    public StepperLayout(Context context) {
        this(context, null);
    }

    public StepperLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StepperLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);

        tabs = new LinearLayout(context);
        tabs.setOrientation(HORIZONTAL);
        tabs.setGravity(Gravity.CENTER);
        addView(tabs, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        pager = new StepPager(context);
        pager.setId(View.generateViewId());
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(HORIZONTAL);
        addView(buttons, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        backButton = new Button(context, null, android.R.attr.borderlessButtonStyle);
        buttons.addView(backButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        View gap = new View(context);
        buttons.addView(gap, new LayoutParams(0, 0, 1f));
        nextButton = new Button(context, null, android.R.attr.borderlessButtonStyle);
        buttons.addView(nextButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        completeButton = new Button(context, null, android.R.attr.borderlessButtonStyle);
        buttons.addView(completeButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        backButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackClick();
            }
        });
        nextButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onNextClick();
            }
        });
        completeButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onCompleteClick(v);
            }
        });
    }

    public void setAdapter(AbstractFragmentStepAdapter adapter) {
        this.adapter = adapter;
        currentPosition = 0;
        tabs.removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            TextView tab = new TextView(getContext());
            CharSequence title = adapter.getViewModel(i).getTitle();
            tab.setText(title != null ? (i + 1) + " " + title : String.valueOf(i + 1));
            tab.setPadding(24, 24, 24, 24);
            tabs.addView(tab);
        }
        pager.setAdapter(adapter);
        pager.setCurrentItem(0, false);
        updateControls();
        // The first step's fragment exists only once the pager has laid out its pages.
        post(new Runnable() {
            @Override
            public void run() {
                notifySelected();
            }
        });
    }

    public void setListener(StepperListener listener) {
        this.listener = listener;
    }

    private void showStep(int position) {
        currentPosition = position;
        pager.setCurrentItem(position, false);
        updateControls();
        notifySelected();
    }

    private void notifySelected() {
        if (adapter == null) {
            return;
        }
        Step step = currentStep();
        if (step != null) {
            step.onSelected();
        }
        if (listener != null) {
            listener.onStepSelected(currentPosition);
        }
    }

    private void updateControls() {
        StepViewModel model = adapter.getViewModel(currentPosition);
        boolean last = currentPosition == adapter.getCount() - 1;
        for (int i = 0; i < tabs.getChildCount(); i++) {
            TextView tab = (TextView) tabs.getChildAt(i);
            tab.setTypeface(null, i == currentPosition ? Typeface.BOLD : Typeface.NORMAL);
            tab.setAlpha(i == currentPosition ? 1f : 0.5f);
        }
        // The back button shows on every step, the first included, where it reports onReturn();
        // the library hides it on the first step unless told to show it there.
        backButton.setText(model.getBackButtonLabel() != null ? model.getBackButtonLabel() : "BACK");
        int icon = model.getBackButtonStartDrawableResId();
        backButton.setCompoundDrawablesWithIntrinsicBounds(icon > 0 ? icon : 0, 0, 0, 0);
        CharSequence endLabel = model.getEndButtonLabel();
        nextButton.setText(endLabel != null ? endLabel : "NEXT");
        completeButton.setText(endLabel != null ? endLabel : "COMPLETE");
        nextButton.setVisibility(last ? GONE : VISIBLE);
        completeButton.setVisibility(last ? VISIBLE : GONE);
    }

    /**
     * The shown step's fragment, which the pager adapter has already made or makes now.
     */
    private Step currentStep() {
        adapter.startUpdate(pager);
        Object item = adapter.instantiateItem(pager, currentPosition);
        adapter.finishUpdate(pager);
        return (Step) item;
    }

    /**
     * @return true when the step let itself be left; otherwise the step and the listener have
     * been told why not
     */
    private boolean verify(Step step) {
        VerificationError error = step.verifyStep();
        if (error == null) {
            return true;
        }
        step.onError(error);
        if (listener != null) {
            listener.onError(error);
        }
        return false;
    }

    private void onNextClick() {
        Step step = currentStep();
        if (!verify(step)) {
            return;
        }
        OnNextClickedCallback callback = new OnNextClickedCallback();
        if (step instanceof BlockingStep) {
            ((BlockingStep) step).onNextClicked(callback);
        } else {
            callback.goToNextStep();
        }
    }

    private void onCompleteClick(View button) {
        Step step = currentStep();
        if (!verify(step)) {
            return;
        }
        if (step instanceof BlockingStep) {
            ((BlockingStep) step).onCompleteClicked(new OnCompleteClickedCallback());
        } else if (listener != null) {
            listener.onCompleted(button);
        }
    }

    private void onBackClick() {
        Step step = currentStep();
        OnBackClickedCallback callback = new OnBackClickedCallback();
        if (step instanceof BlockingStep) {
            ((BlockingStep) step).onBackClicked(callback);
        } else {
            callback.goToPrevStep();
        }
    }

    /**
     * A pager that moves only through the stepper's buttons, not by swiping.
     */
    private static class StepPager extends ViewPager {

        StepPager(Context context) {
            super(context);
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent ev) {
            return false;
        }

        @Override
        public boolean onTouchEvent(MotionEvent ev) {
            return false;
        }
    }
}
