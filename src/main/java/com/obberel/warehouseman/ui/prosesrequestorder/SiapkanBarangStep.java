/*
 * A vertical-stepper step that lists the requested items in a RecyclerView, with a sticky header
 * for each run of items sharing a pita. createStepContentLayout builds the sticky adapter, and
 * initDataSticky feeds it one group per run plus a map from list position to data index.
 * getStepData and the summary text then read back the adapter's data set. Groups follow
 * consecutive runs, so a pita that reappears later gets a second header. Validation accepts any
 * data.
 */
package com.obberel.warehouseman.ui.prosesrequestorder;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.obberel.warehouseman.R;
import com.obberel.warehouseman.services.storage.model.SalesmanRequestDetail;
import com.obberel.warehouseman.ui.prosesso.HeaderDataImpl;

import org.jetbrains.annotations.NotNull;

import ernestoyaquello.com.verticalstepperform.Step;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SiapkanBarangStep extends Step<List<SalesmanRequestDetail>> {

    Activity activity;
    RecyclerView rvDetailOrder;

    List<SalesmanRequestDetail> listData;
    OrderDetailStickyAdapter odsa;
    OrderDetailAdapter oda;
    /**
     * Keys are adapter positions of data rows, and values are indexes into the detail list.
     * Positions missing from the map are header rows.
     */
    HashMap<Integer,Integer> stickyIndexHelper = new HashMap<>();
    public SiapkanBarangStep(Activity activity, String title, List<SalesmanRequestDetail> listData) {
        super(title);
        this.activity = activity;
        this.listData = listData;
    }

    public SiapkanBarangStep(String title, String subtitle, String helpText) {
        super(title, subtitle, helpText);
    }

    @Override
    public List<SalesmanRequestDetail> getStepData() {
        // Reads from odsa, which is only assigned in createStepContentLayout.
        return odsa.getDataSet();
    }

    @NotNull
    @Override
    public String getStepDataAsHumanReadableString() {
        // For each pita run, writes "Kode Pita P :" and then "code qty, " per item, trimming the
        // trailing ", " before a blank line on each pita change. For example, A1 (pita X, 2), A2
        // (X, 3) and B1 (Y, 1) give "Kode Pita X :\nA1 2, A2 3\n\nKode Pita Y :\nB1 1". Pitas are
        // compared ignoring case.
        String urai = "";
        String pita = "";
        for(SalesmanRequestDetail d : this.getStepData()){

            if(pita.equalsIgnoreCase(d.getProduk().getPita()) == false){
                if(pita.equalsIgnoreCase("") == false){
                    urai = urai.substring(0,urai.length() - 2) + "\n\n";
                }

                pita = d.getProduk().getPita();
                urai = urai + "Kode Pita " + pita  + " :\n";
            }

            urai = urai + d.getProduk().getCode() + " " + d.getJumlah() + ", ";
            pita = d.getProduk().getPita();
        }
        // Drops the ", " left after the last item; an empty list gives "".
        return  urai.isEmpty() ? urai : urai.substring(0,urai.length() - 2);
    }

    @Override
    public void restoreStepData(List<SalesmanRequestDetail> data) {

    }

    @NotNull
    @Override
    protected IsDataValid isStepDataValid(List<SalesmanRequestDetail> stepData) {
        // Every list is accepted, including an empty one.
        return new IsDataValid(true);
    }

    @org.jetbrains.annotations.Nullable
    @Override
    protected View createStepContentLayout() {
        View v = LayoutInflater.from(getContext()).inflate(R.layout.step_siapkan_barang, null, false);
        ButterKnife.bind(activity, v);
        rvDetailOrder = v.findViewById(R.id.rvDetailOrder);
        rvDetailOrder.setLayoutManager(new LinearLayoutManager(activity,RecyclerView.VERTICAL,false));
        odsa = new OrderDetailStickyAdapter(activity,listData);
        System.out.println("OKEOKE " + listData.toString());
        // Fills the adapter and its index map before it is attached to the RecyclerView.
        initDataSticky(odsa,listData);
        rvDetailOrder.setAdapter(odsa);

        return v;
    }

    @Override
    protected void onStepOpened(boolean animated) {
    }

    @Override
    protected void onStepClosed(boolean animated) {
        // Clears focus from the whole form so that no field in it keeps focus after the step
        // closes.
        getFormView().clearFocus();
    }

    @Override
    protected void onStepMarkedAsCompleted(boolean animated) {

    }

    @Override
    protected void onStepMarkedAsUncompleted(boolean animated) {

    }

    private void initDataSticky(OrderDetailStickyAdapter odsa, List<SalesmanRequestDetail> orderDetails) {
        stickyIndexHelper = new HashMap<>();
        List<SalesmanRequestDetail> pitaGroup = new ArrayList<>();
        int i = 0;
        int j = 0;
        String currentPita = "";
        int headerCount = 0;
        for(SalesmanRequestDetail detail : orderDetails){

            // The first item seeds currentPita so it joins the first group and counts that
            // group's header.
            if(i==0){
                currentPita = detail.getProduk().getPita();
                headerCount++;
            }
            if(currentPita.equalsIgnoreCase(detail.getProduk().getPita())){
                pitaGroup.add(detail);
            }else {
                // A pita change closes the previous group under the previous pita's header before
                // a new group starts with this item.
                odsa.setHeaderAndData(pitaGroup, new HeaderDataImpl(1, R.layout.header1_item_recycler, currentPita));
                headerCount++;
                pitaGroup = new ArrayList<>();
                pitaGroup.add(detail);
            }
            currentPita = detail.getProduk().getPita();
            i++;
            // The last item flushes the open group. An empty list never enters the loop, so it
            // adds no groups and leaves the map empty.
            if(i==orderDetails.size()){
                odsa.setHeaderAndData(pitaGroup, new HeaderDataImpl(1, R.layout.header1_item_recycler, currentPita));
            }

            // Maps list position to data index, skipping the headerCount headers above it. Pitas
            // X, X, Y give 1→0, 2→1 and 4→2, which leaves positions 0 and 3 as headers.
            stickyIndexHelper.put(j + headerCount, j);
            j++;
        }

        //initializing the indexHelper hashMap with the position of stickyItems
        odsa.setIndexHelper(stickyIndexHelper);
        odsa.notifyDataSetChanged();
    }

    /**
     * Replaces the sticky adapter with a plain OrderDetailAdapter over listData, which has no
     * headers. getStepData still reads from odsa.
     */
    void initOrderDetail(){
        rvDetailOrder.setLayoutManager(new LinearLayoutManager(activity,RecyclerView.VERTICAL,false));
        oda = new OrderDetailAdapter(activity,listData);
        rvDetailOrder.setAdapter(oda);
    }
}
