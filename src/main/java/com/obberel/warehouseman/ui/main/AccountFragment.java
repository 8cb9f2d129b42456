package com.obberel.warehouseman.ui.main;

import androidx.fragment.app.Fragment;

/**
 * Fourth page of MainPagerAdapter. The pager shows three pages, so it has no view.
 */
public class AccountFragment extends Fragment {

    public static AccountFragment newInstance() {
        return new AccountFragment();
    }
}
