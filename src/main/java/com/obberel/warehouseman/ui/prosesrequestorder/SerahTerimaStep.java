/*
 * Defines a vertical-stepper-form step whose data type is String. Only its constructors do work:
 * they pass the title, and optionally the subtitle and validation error message, to the library's
 * Step. Every overridden hook either has an empty body or returns null, so the step builds no
 * content view and supplies no data or validation result.
 */
package com.obberel.warehouseman.ui.prosesrequestorder;

import android.view.View;

import ernestoyaquello.com.verticalstepperform.Step;

public class SerahTerimaStep extends Step<String> {

    public SerahTerimaStep(String title, String subtitle, String validationErrorMessage) {
        super(title, subtitle, validationErrorMessage);
    }

    public SerahTerimaStep(String title) {
        super(title);
    }

    @Override
    protected Step.IsDataValid isStepDataValid(String stepData) {
        return null;
    }

    @Override
    protected View createStepContentLayout() {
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
    public String getStepDataAsHumanReadableString() {
        return null;
    }

    @Override
    public String getStepData() {
        return null;
    }

    @Override
    public void restoreStepData(String data) {

    }

}
