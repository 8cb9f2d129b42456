// Stand-in for VerticalStepperForm's Step: one step of a VerticalStepperFormView, with its title,
// subtitle, content and the check of its data.
package ernestoyaquello.com.verticalstepperform;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public abstract class Step<T> {

    public static class IsDataValid {
        private final boolean valid;
        private final String errorMessage;

        public IsDataValid(boolean valid) {
            this(valid, "");
        }

        public IsDataValid(boolean valid, String errorMessage) {
            this.valid = valid;
            this.errorMessage = errorMessage;
        }

        public boolean isValid() {
            return valid;
        }

        public String getErrorMessage() {
            return errorMessage;
        }
    }

    final String title;
    final String subtitle;
    /** Shown when the step's data is invalid and its check gives no message. */
    private final String errorMessage;
    VerticalStepperFormView formView;
    View body;
    TextView subtitleView, errorView;
    Button nextButton;
    private boolean completed;

    protected Step(String title) {
        this(title, "", "");
    }

    protected Step(String title, String subtitle, String errorMessage) {
        this.title = title;
        this.subtitle = subtitle;
        this.errorMessage = errorMessage;
    }

    public abstract T getStepData();

    public abstract String getStepDataAsHumanReadableString();

    public abstract void restoreStepData(T data);

    /** A null result counts as valid. */
    protected abstract IsDataValid isStepDataValid(T stepData);

    /** May be null: a step without content. */
    protected abstract View createStepContentLayout();

    protected abstract void onStepOpened(boolean animated);

    protected abstract void onStepClosed(boolean animated);

    protected abstract void onStepMarkedAsCompleted(boolean animated);

    protected abstract void onStepMarkedAsUncompleted(boolean animated);

    public Context getContext() {
        return formView.getContext();
    }

    public VerticalStepperFormView getFormView() {
        return formView;
    }

    /**
     * Checks the step's data: valid marks it completed, with its data as subtitle; invalid shows
     * the error and marks it uncompleted. Returns whether it is completed.
     */
    public boolean markAsCompletedOrUncompleted(boolean useAnimations) {
        IsDataValid check = isStepDataValid(getStepData());
        boolean ok = check == null || check.isValid();
        String error = ok ? "" : check.getErrorMessage() != null && !check.getErrorMessage().isEmpty() ? check.getErrorMessage() : errorMessage;
        errorView.setText(error);
        errorView.setVisibility(error == null || error.isEmpty() ? View.GONE : View.VISIBLE);
        String summary = ok ? getStepDataAsHumanReadableString() : null;
        subtitleView.setText(summary != null ? summary : subtitle);
        subtitleView.setVisibility(subtitleView.getText().length() > 0 ? View.VISIBLE : View.GONE);
        if (ok != completed) {
            completed = ok;
            if (ok) onStepMarkedAsCompleted(useAnimations);
            else onStepMarkedAsUncompleted(useAnimations);
        }
        return ok;
    }
}
