package com.obberel.warehouseman.ui.prosesrequestorder;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.obberel.warehouseman.R;
import com.obberel.warehouseman.services.storage.model.SalesmanRequestDetail;
import com.obberel.warehouseman.ui.prosesso.HeaderDataImpl;

import java.util.HashMap;
import java.util.List;

/**
 * The order rows without pita headers. It holds them as one section whose header row is never
 * shown, so each row keeps OrderDetailStickyAdapter's binding and stock cap.
 */
public class OrderDetailAdapter extends OrderDetailStickyAdapter {

    public OrderDetailAdapter(Activity activity, List<SalesmanRequestDetail> data) {
        super(activity, data);
        setHeaderAndData(data, new HeaderDataImpl(1, R.layout.header1_item_recycler, ""));
        // Position i + 1 of the section (after its header) is row i.
        HashMap<Integer, Integer> indexHelper = new HashMap<>();
        for (int i = 0; i < data.size(); i++)
            indexHelper.put(i + 1, i);
        setIndexHelper(indexHelper);
    }

    @Override
    public int getItemCount() {
        return super.getItemCount() - 1;
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position + 1);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position + 1);
    }
}
