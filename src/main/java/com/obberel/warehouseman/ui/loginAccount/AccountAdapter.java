/*
 * Shows one row per account (UserInfo) with its level name and user label, and turns a tap on a
 * row into a completed login. The adapter keeps the activity and list it was given and reads the
 * list by position. A tap saves login state through Preferences, using the user and password field
 * held by the hosting LoginActivity. It then opens SplashActivity and closes the current screen.
 */
package com.obberel.warehouseman.ui.loginAccount;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obberel.warehouseman.LoginActivity;
import com.obberel.warehouseman.R;
import com.obberel.warehouseman.SplashActivity;
import com.obberel.warehouseman.services.storage.Preferences;
import com.obberel.warehouseman.services.storage.model.UserInfo;
import com.google.gson.Gson;

import java.util.List;

public class AccountAdapter extends RecyclerView.Adapter<AccountAdapter.ViewHolder> {
    Activity activity;
    List<UserInfo> data;

    public AccountAdapter(Activity activity, List<UserInfo> data){
        this.activity = activity;
        this.data = data;
    }

    @NonNull
    @Override
    public AccountAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_account_login, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        final UserInfo userInfo = data.get(position);
        // Visibility is reset before the check because holders are recycled. Without the reset, a
        // row reused from an account with a null id would keep the link icon visible for an
        // account that has an id.
        holder.ivLink.setVisibility(View.GONE);
        if(userInfo.getId() == null) holder.ivLink.setVisibility(View.VISIBLE);

        holder.tvLevelName.setText(userInfo.getLevel().getName());
        holder.tvUserLabel.setText(userInfo.getUserLabel());

        holder.llAccount.setOnClickListener(v -> {
            Intent intent = new Intent(activity, SplashActivity.class);
            // The activity is cast to LoginActivity, so a tap works only when the adapter is
            // hosted there. The saved entries are the whole user as JSON, the logged-in flag, the
            // username, the password as typed, and the chosen account as JSON.
            Preferences.setLoginData(activity,new Gson().toJson(((LoginActivity) activity).user));
            Preferences.setLoggedInStatus(activity,true);
            Preferences.setUsername(activity,((LoginActivity) activity).user.getUsername());
            Preferences.setPassword(activity,((LoginActivity) activity).etPassword.getText().toString());
            Preferences.setUserInfo(activity,new Gson().toJson(userInfo));
            activity.startActivity(intent);
            activity.finish();
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvLevelName)
        TextView tvLevelName;
        @BindView(R.id.tvUserLabel)
        TextView tvUserLabel;
        @BindView(R.id.ivLevel)
        ImageView ivLevel;
        @BindView(R.id.ivLink)
        ImageView ivLink;
        @BindView(R.id.llAccount)
        LinearLayout llAccount;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
