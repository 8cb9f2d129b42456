/*
 * Declares a step for the vertical stepper form that carries a `String` but has no content. Its
 * layout, validity result, data and readable summary are all null, and its open, close, completion
 * and restore callbacks do nothing.
 */
package com.obberel.warehouseman.ui.prosesrequestretur;

import android.view.View;

import ernestoyaquello.com.verticalstepperform.Step;

public class SerahTerimaStep extends Step<String> {
    /**
     * Passes the step title to the superclass.
     *
     * @param title The step title.
     */
    public SerahTerimaStep(String title) {
        super(title);
    }

    /**
     * Passes the title, subtitle and the error message for null data on to `Step`.
     */
    public SerahTerimaStep(String title, String subtitle, String nullErrorMessage) {
        super(title, subtitle, nullErrorMessage);
    }

    @Override
    protected View createStepContentLayout() {
        return null;
    }

    @Override
    protected IsDataValid isStepDataValid(String stepData) {
        // Returns no validity result at all, rather than a valid or an invalid one.
        return null;
    }

    @Override
    public String getStepDataAsHumanReadableString() {
        return null;
    }

    @Override
    protected void onStepOpened(boolean animated) {

    }

    @Override
    protected void onStepClosed(boolean animated) {

    }

    @Override
    protected void onStepMarkedAsCompleted(boolean animated) {

    }

    @Override
    protected void onStepMarkedAsUncompleted(boolean animated) {

    }

    @Override
    public String getStepData() {
        return null;
    }

    @Override
    public void restoreStepData(String data) {

    }
}
