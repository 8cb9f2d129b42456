// Stand-in for VerticalStepperForm's VerticalStepperFormView: numbered steps; the open step shows
// its content, its error and a next button ("LANJUT", on the last step lastStepNextButtonText).
// Next checks the step and opens the following one; on the last step it locks the buttons and
// tells the listener the form is completed.
package ernestoyaquello.com.verticalstepperform;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Arrays;
import java.util.List;

import ernestoyaquello.com.verticalstepperform.listener.StepperFormListener;

public class VerticalStepperFormView extends LinearLayout {

    private StepperFormListener listener;
    private List<Step<?>> steps;
    private String lastStepNextButtonText = "SELESAI";
    private int contentMargin;
    private boolean closeLastStepOnCompletion = true;
    private int openStep = -1;
    private boolean locked;

    public VerticalStepperFormView(Context context) {
        this(context, null);
    }

    public VerticalStepperFormView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public Builder setup(StepperFormListener listener, Step<?>... steps) {
        this.listener = listener;
        this.steps = Arrays.asList(steps);
        return new Builder();
    }

    public class Builder {
        public Builder lastStepNextButtonText(String text) {
            lastStepNextButtonText = text;
            return this;
        }

        /** There is no separate confirmation step: the last step's button confirms. */
        public Builder confirmationStepTitle(String title) {
            return this;
        }

        /** There is no bottom navigation. */
        public Builder displayBottomNavigation(boolean display) {
            return this;
        }

        public Builder marginFromStepNumbersToContentInPx(int px) {
            contentMargin = px;
            return this;
        }

        public Builder closeLastStepOnCompletion(boolean close) {
            closeLastStepOnCompletion = close;
            return this;
        }

        public void init() {
            VerticalStepperFormView.this.init();
        }
    }

    private void init() {
        removeAllViews();
        openStep = -1;
        locked = false;
        for (int i = 0; i < steps.size(); i++) addStepView(steps.get(i), i);
        open(0);
    }

    private void addStepView(Step<?> step, int index) {
        Context c = getContext();
        int dp = Math.max(1, Math.round(getResources().getDisplayMetrics().density));
        step.formView = this;

        // Step headers take no clicks here, so steps open only in order through next; in the
        // library, tapping a step's header opens that step.
        LinearLayout header = new LinearLayout(c);
        TextView number = new TextView(c);
        number.setText(String.valueOf(index + 1));
        number.setTypeface(Typeface.DEFAULT_BOLD);
        number.setMinWidth(32 * dp);
        LinearLayout titles = new LinearLayout(c);
        titles.setOrientation(VERTICAL);
        TextView title = new TextView(c);
        title.setText(step.title);
        title.setTypeface(Typeface.DEFAULT_BOLD);
        step.subtitleView = new TextView(c);
        step.subtitleView.setText(step.subtitle);
        step.subtitleView.setVisibility(step.subtitle.isEmpty() ? GONE : VISIBLE);
        titles.addView(title);
        titles.addView(step.subtitleView);
        header.addView(number);
        header.addView(titles);
        header.setPadding(0, 8 * dp, 0, 8 * dp);

        LinearLayout body = new LinearLayout(c);
        body.setOrientation(VERTICAL);
        body.setPadding(32 * dp + contentMargin, 0, 0, 8 * dp);
        View content = step.createStepContentLayout();
        if (content != null) body.addView(content);
        step.errorView = new TextView(c);
        step.errorView.setTextColor(Color.RED);
        step.errorView.setVisibility(GONE);
        body.addView(step.errorView);
        step.nextButton = new Button(c);
        step.nextButton.setText(index == steps.size() - 1 ? lastStepNextButtonText : "LANJUT");
        step.nextButton.setOnClickListener(v -> next(index));
        body.addView(step.nextButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        body.setVisibility(GONE);
        step.body = body;

        addView(header);
        addView(body);
    }

    private void open(int index) {
        if (openStep >= 0) {
            steps.get(openStep).body.setVisibility(GONE);
            steps.get(openStep).onStepClosed(true);
        }
        openStep = index;
        if (index >= 0) {
            steps.get(index).body.setVisibility(VISIBLE);
            steps.get(index).onStepOpened(true);
        }
    }

    private void next(int index) {
        if (locked || !steps.get(index).markAsCompletedOrUncompleted(true)) return;
        if (index < steps.size() - 1) {
            open(index + 1);
            return;
        }
        setLocked(true);
        if (closeLastStepOnCompletion) open(-1);
        // Only completion reaches the listener; nothing here calls onCancelledForm, which the
        // library calls from its cancel button.
        listener.onCompletedForm();
    }

    private void setLocked(boolean lock) {
        locked = lock;
        for (Step<?> s : steps) s.nextButton.setEnabled(!lock);
    }

    /** Unlocks the form after onCompletedForm, so it can be edited and completed again. */
    public void cancelFormCompletionOrCancellationAttempt() {
        setLocked(false);
        if (openStep < 0) open(steps.size() - 1);
    }
}
