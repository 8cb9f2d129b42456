/*
 * Shows each grouped salesman request as a card with its time, the salesman name and a list of
 * warehouse-admin names without repeats, plus an expandable nested grid built by
 * RiwayatRequestDetailAdapter. Expansion state lives in expandCheckModels, a list parallel to data
 * that the constructor fills. onBindViewHolder reads it to restore each reused card, and the click
 * listener in ViewHolder writes it. Expanding a card collapses the card recorded in
 * lastExpandedCardPosition, and touches that card's view only when its holder is currently
 * attached.
 */
package com.obberel.warehouseman.ui.main;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obberel.warehouseman.R;
import com.obberel.warehouseman.services.storage.model.ExpandCheckModel;
import com.obberel.warehouseman.services.storage.model.SalesmanRequestDetail;
import com.obberel.warehouseman.services.storage.model.SalesmanRequestGroupAksi;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import net.cachapa.expandablelayout.ExpandableLayout;

public class RiwayatRequestAdapter extends RecyclerView.Adapter<RiwayatRequestAdapter.ViewHolder> {
    Activity activity;
    List<SalesmanRequestGroupAksi> data;
    /**
     * One flag per item of data, indexed by adapter position. It is filled only in the
     * constructor, so it matches the size data had at that moment.
     */
    List<ExpandCheckModel> expandCheckModels = new ArrayList<>();
    /**
     * Position of the card expanded most recently. It starts at 0 and is not reset when a card is
     * collapsed.
     */
    private int lastExpandedCardPosition;
    private RecyclerView recyclerView;
    private long mLastClickTime = 0;

    public RiwayatRequestAdapter(Activity activity, List<SalesmanRequestGroupAksi> data, RecyclerView recyclerView) {
        this.activity = activity;
        this.data = data;

        // Prepare Expandable List Index
        this.recyclerView = recyclerView;
        // Every card starts collapsed.
        for (SalesmanRequestGroupAksi salesmanRequestGroupAksi: data) {
            expandCheckModels.add(new ExpandCheckModel(false));
        }
    }

    @NonNull
    @Override
    public RiwayatRequestAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent,
                                                               int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_riwayat_request, parent, false);
        return new RiwayatRequestAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RiwayatRequestAdapter.ViewHolder holder, int position) {
        SalesmanRequestGroupAksi d = data.get(position);

        // Hidden first because holders are reused; only the last position turns it back on below.
        holder.llBottom.setVisibility(View.GONE);

        holder.tvJudulKonten.setText(d.getWaktu());
        holder.tvKonten.setText(d.getSalesmanName());

        ArrayList<String> adminGudang = new ArrayList<>();

        // A LinkedHashSet drops repeated admin names but keeps first-seen order, and it can hold
        // one null.
        Set<String> adminNameSet = new LinkedHashSet<>();
        for (SalesmanRequestDetail detail: d.getSalesmanRequestDetail()) {
            adminGudang.add(detail.getAdminGudangNama());
            adminNameSet.add(detail.getAdminGudangNama());
        }

        Object[] adminNames = adminNameSet.toArray();
        // Builds the "oleh" label one name per line. For example, admins A, B, A and a null give
        // "oleh\nA, \nB, \nUnknown, \n", with each name followed by a comma and a newline.
        String finalStringAdminGudang = "oleh\n";
        for (Object adminName : adminNames) {
            if (adminName != null) {
                finalStringAdminGudang = finalStringAdminGudang + adminName.toString() + ", \n";
            } else {
                finalStringAdminGudang = finalStringAdminGudang + "Unknown, \n";
            }
        }

        holder.tvKonten2.setText(finalStringAdminGudang);

        // True only for the final row, e.g. position 4 when data holds 5 items.
        if ((position + 1) == data.size()) {
            holder.llBottom.setVisibility(View.VISIBLE);
        }

        // Both visibility and the expanded state are set from the stored flag, so a reused view
        // never keeps another card's expansion.
        if (expandCheckModels.get(position).isExpanded()) {
            holder.elDetailKonten.setVisibility(View.VISIBLE);
            holder.elDetailKonten.setExpanded(true);
        } else {
            holder.elDetailKonten.setVisibility(View.GONE);
            holder.elDetailKonten.setExpanded(false);
        }

        // A new three-column grid and detail adapter are created on every bind, listing this
        // group's details.
        holder.rvDetailKonten.setLayoutManager(new GridLayoutManager(activity, 3));
        RiwayatRequestDetailAdapter adapter = new RiwayatRequestDetailAdapter(
                this.activity,
                d.getSalesmanRequestDetail()
        );
        holder.rvDetailKonten.setAdapter(adapter);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Inner rather than static, so the click listener can read and update the adapter's flags,
     * lastExpandedCardPosition and recyclerView.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.llKonten)
        LinearLayout llKonten;
        @BindView(R.id.tvJudulKonten)
        TextView tvJudulKonten;
        @BindView(R.id.tvKonten)
        TextView tvKonten;
        @BindView(R.id.tvKonten2)
        TextView tvKonten2;
        @BindView(R.id.llBottom)
        LinearLayout llBottom;
        @BindView(R.id.elDetailKonten)
        ExpandableLayout elDetailKonten;
        @BindView(R.id.rvDetailKonten)
        RecyclerView rvDetailKonten;
        List<SalesmanRequestDetail> salesmanRequestDetails = new ArrayList<>();
        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields before initContentClick uses llKonten and elDetailKonten.
            ButterKnife.bind(this, itemView);
            initContentClick();
        }

        void initContentClick() {
            llKonten.setOnClickListener(view -> {
                // Tapping the card toggles it, and the flag at this holder's current adapter
                // position is kept in step.
                if (elDetailKonten.isExpanded()) {
                    elDetailKonten.collapse();
                    expandCheckModels.get(getAdapterPosition()).setExpanded(false);
                } else {
                    elDetailKonten.expand();
                    expandCheckModels.get(getAdapterPosition()).setExpanded(true);

                    // When another card was expanded last and its holder is attached, that view is
                    // collapsed and its flag cleared. For example, with card 0 open, tapping card
                    // 3 closes card 0 and records 3.
                    if (lastExpandedCardPosition != getAdapterPosition() && recyclerView.findViewHolderForAdapterPosition(lastExpandedCardPosition) != null) {
                        RecyclerView.ViewHolder vhLastExpandedCard = recyclerView.findViewHolderForAdapterPosition(lastExpandedCardPosition);
                        View v = vhLastExpandedCard.itemView;
                        ExpandableLayout elPreviousExpandedCard = v.findViewById(R.id.elDetailKonten);
                        elPreviousExpandedCard.collapse();
                        expandCheckModels.get(lastExpandedCardPosition).setExpanded(false);
                    } else if (lastExpandedCardPosition != getAdapterPosition() && recyclerView.findViewHolderForAdapterPosition(lastExpandedCardPosition) == null) {
                        // Do something if there are no active card
                        if (lastExpandedCardPosition < expandCheckModels.size()) {
                            // When that card is scrolled off screen, only its flag is cleared, so
                            // it binds collapsed later. The size check guards against a position
                            // beyond the flag list.
                            expandCheckModels.get(lastExpandedCardPosition).setExpanded(false);
                        }
                    }

                    // Recorded after the previous card is handled, so the comparisons above still
                    // see the older position.
                    lastExpandedCardPosition = getAdapterPosition();
                }
            });
        }
    }
}
