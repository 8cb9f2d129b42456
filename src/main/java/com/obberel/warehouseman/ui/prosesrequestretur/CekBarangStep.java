/*
 * A vertical-stepper step that shows the items of a return request, grouped by pita, in a
 * sticky-header RecyclerView. createStepContentLayout builds a ReturDetailStickyAdapter, and
 * initDataSticky passes it each consecutive run of equal pita as a group, together with a
 * position-to-index map. The step's data and its summary text come from the adapter's data set, so
 * they reflect what the rows wrote back. Validation accepts any list.
 */
package com.obberel.warehouseman.ui.prosesrequestretur;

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

public class CekBarangStep extends Step<List<SalesmanRequestDetail>> {

    Activity activity;
    RecyclerView rvDetailOrder;

    List<SalesmanRequestDetail> listData;
    ReturDetailStickyAdapter rdsa;
    ReturDetailAdapter rda;
    /**
     * Maps the adapter position of each data row to its index in the detail list. Positions
     * without an entry are headers.
     */
    HashMap<Integer, Integer> stickyIndexHelper = new HashMap<>();

    public CekBarangStep(Activity activity, String title, List<SalesmanRequestDetail> listData) {
        super(title);
        this.activity = activity;
        this.listData = listData;
    }

    public CekBarangStep(String title, String subtitle, String helpText) {
        super(title, subtitle, helpText);
    }

    @Override
    public List<SalesmanRequestDetail> getStepData() {
        // rdsa exists only after createStepContentLayout has run.
        return rdsa.getDataSet();
    }

    @NotNull
    @Override
    public String getStepDataAsHumanReadableString() {
        // Groups consecutive items by pita, ignoring case. Each group gets a "Kode Pita P :" line
        // followed by "code qty" entries joined by ", ", and groups are separated by a blank line.
        // For example, items C1 (pita Z, 4) and D2 (pita W, 1) give "Kode Pita Z :\nC1 4\n\nKode
        // Pita W :\nD2 1".
        String urai = "";
        String pita = "";
        for (SalesmanRequestDetail d : this.getStepData()) {

            if (pita.equalsIgnoreCase(d.getProduk().getPita()) == false) {
                if (pita.equalsIgnoreCase("") == false) {
                    urai = urai.substring(0, urai.length() - 2) + "\n\n";
                }

                pita = d.getProduk().getPita();
                urai = urai + "Kode Pita " + pita + " :\n";
            }

            urai = urai + d.getProduk().getCode() + " " + d.getJumlah() + ", ";
            pita = d.getProduk().getPita();
        }
        // Removes the trailing ", " of the last item; an empty list gives "".
        return urai.isEmpty() ? urai : urai.substring(0, urai.length() - 2);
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
        rvDetailOrder.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
        rdsa = new ReturDetailStickyAdapter(activity, listData);
        System.out.println("OKEOKE " + listData.toString());
        // The adapter receives its groups and index map before setAdapter attaches it.
        initDataSticky(rdsa, listData);
        rvDetailOrder.setAdapter(rdsa);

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

    /**
     * Swaps in a plain ReturDetailAdapter over listData, with no headers. getStepData keeps
     * reading rdsa.
     */
    void initOrderDetail() {
        rvDetailOrder.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
        rda = new ReturDetailAdapter(activity, listData);
        rvDetailOrder.setAdapter(rda);
    }

    private void initDataSticky(ReturDetailStickyAdapter rdsa, List<SalesmanRequestDetail> returDetails) {
        stickyIndexHelper = new HashMap<>();
        List<SalesmanRequestDetail> pitaGroup = new ArrayList<>();
        int i = 0;
        int j = 0;
        String currentPita = "";
        int headerCount = 0;
        for (SalesmanRequestDetail detail : returDetails) {

            // The first item seeds currentPita, so it joins the first group, and it counts that
            // group's header.
            if (i == 0) {
                currentPita = detail.getProduk().getPita();
                headerCount++;
            }
            if (currentPita.equalsIgnoreCase(detail.getProduk().getPita())) {
                pitaGroup.add(detail);
            } else {
                // When the pita changes, the finished group is added under the previous pita
                // before a new group starts with this item.
                rdsa.setHeaderAndData(pitaGroup, new HeaderDataImpl(1, R.layout.header1_item_recycler, currentPita));
                headerCount++;
                pitaGroup = new ArrayList<>();
                pitaGroup.add(detail);
            }
            currentPita = detail.getProduk().getPita();
            i++;
            // After the last item, the still-open group is added. An empty list adds nothing and
            // leaves the map empty.
            if (i == returDetails.size()) {
                rdsa.setHeaderAndData(pitaGroup, new HeaderDataImpl(1, R.layout.header1_item_recycler, currentPita));
            }

            // With headerCount headers at or above it, item j sits at position j + headerCount.
            // Pitas Z, W, W give 1→0, 3→1 and 4→2, which leaves positions 0 and 2 as headers.
            stickyIndexHelper.put(j + headerCount, j);
            j++;
        }

        //initializing the indexHelper hashMap with the position of stickyItems
        rdsa.setIndexHelper(stickyIndexHelper);
        rdsa.notifyDataSetChanged();
    }
}
