/*
 * A vertical-stepper step that asks who receives the goods, offering two toggle buttons labelled
 * from the penerima array. The step's data is the label of the checked button, or "" when neither
 * is checked, and validation rejects "". The buttons only exist after createStepContentLayout has
 * inflated the layout, so getStepData and the summary text must not run before it. A click on
 * either button asks the form to mark the step completed or uncompleted.
 */
package com.obberel.warehouseman.ui.prosesrequestorder;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.ButterKnife;

import com.obberel.warehouseman.R;
import com.google.android.material.button.MaterialButton;

import org.jetbrains.annotations.NotNull;

import ernestoyaquello.com.verticalstepperform.Step;

public class CekPenerimaStep extends Step<String> {

    Activity activity;
    /**
     * Needs at least two entries: index 0 labels the salesman button and index 1 labels the team
     * leader button.
     */
    String[] penerima;
    MaterialButton mbSalesman;
    MaterialButton mbTL;
    String penerimaTerpilih;

    public CekPenerimaStep(Activity activity, String[] penerima,String title) {
        super(title);
        this.activity = activity;
        this.penerima = penerima;
    }

    /**
     * Sets only the header texts, so activity and penerima stay null.
     */
    public CekPenerimaStep(String title, String subtitle, String helpText) {
        super(title, subtitle, helpText);
    }

    @Override
    public String getStepData() {

        // If both buttons are checked, the salesman label is returned. If neither is checked, the
        // result is "", which isStepDataValid turns into an error.
        if(mbSalesman.isChecked()==true){
            return mbSalesman.getText().toString();
        }else if(mbTL.isChecked()==true){
            return mbTL.getText().toString();
        }else{
            return "";
        }

    }

    @NotNull
    @Override
    public String getStepDataAsHumanReadableString() {
        // Gives three outcomes: empty data means not chosen, a checked salesman button adds its
        // label, and anything else gives the fixed team leader text without a name.
        return getStepData().length()>0 ? mbSalesman.isChecked() ? "Penerima barang adalah salesman " + mbSalesman.getText().toString() : "Penerima barang adalah Team Leader" : "Penerima barang belum dipilih";
    }

    @Override
    public void restoreStepData(String data) {

    }

    @NotNull
    @Override
    protected IsDataValid isStepDataValid(String stepData) {
        System.out.println(stepData);
        // Any non-empty label passes. Only "" fails, with the message shown to the user.
        return stepData.length()<1? new IsDataValid(false,"Pilih penerima barang") : new IsDataValid(true);
    }

    @org.jetbrains.annotations.Nullable
    @Override
    protected View createStepContentLayout() {
        View v = LayoutInflater.from(getContext()).inflate(R.layout.step_cek_penerima, null, false);
        ButterKnife.bind(activity, v);
        mbSalesman = v.findViewById(R.id.mbSalesman);
        mbTL = v.findViewById(R.id.mbTL);
        mbSalesman.setText(penerima[0]);
        mbTL.setText(penerima[1]);

        mbSalesman.setOnClickListener(btn -> {
            markAsCompletedOrUncompleted(true);
        });

        mbTL.setOnClickListener(btn -> {
            markAsCompletedOrUncompleted(true);
        });
        return v;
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
}
