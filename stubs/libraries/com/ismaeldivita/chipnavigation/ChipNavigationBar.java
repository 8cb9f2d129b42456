// Stand-in for the ChipNavigationBar library: a row of buttons, one per item of the menu named by
// app:cnb_menuResource (each button's id is the item's id); tapping one selects it.
package com.ismaeldivita.chipnavigation;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupMenu;

public class ChipNavigationBar extends LinearLayout {

    public interface OnItemSelectedListener {
        void onItemSelected(int id);
    }

    private OnItemSelectedListener listener;
    private int selectedId = 0;

    public ChipNavigationBar(Context context) {
        this(context, null);
    }

    public ChipNavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ChipNavigationBar);
        int menuRes = a.getResourceId(R.styleable.ChipNavigationBar_cnb_menuResource, 0);
        a.recycle();
        if (menuRes != 0) addItems(menuRes);
    }

    private void addItems(int menuRes) {
        PopupMenu holder = new PopupMenu(getContext(), this);
        holder.inflate(menuRes);
        Menu menu = holder.getMenu();
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            Button chip = new Button(getContext());
            chip.setId(item.getItemId());
            // Each button shows its title at all times and marks selection only by alpha; the
            // library's chips show an item's title only while that item is selected.
            chip.setText(item.getTitle());
            chip.setCompoundDrawablesRelativeWithIntrinsicBounds(item.getIcon(), null, null, null);
            chip.setAlpha(0.6f);
            chip.setOnClickListener(v -> setItemSelected(v.getId(), true));
            addView(chip, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    /** Selecting a new item tells the listener. */
    public void setItemSelected(int id, boolean isSelected) {
        if (isSelected == (selectedId == id)) return;
        selectedId = isSelected ? id : 0;
        for (int i = 0; i < getChildCount(); i++) {
            boolean on = getChildAt(i).getId() == selectedId;
            getChildAt(i).setSelected(on);
            getChildAt(i).setAlpha(on ? 1f : 0.6f);
        }
        if (isSelected && listener != null) listener.onItemSelected(id);
    }
}
