/*
 * Lists chat groups by name. A tap writes the group's id and the group-chat action into static
 * AppConstant fields, then starts UserListActivity with no extras, so the group reaches that
 * screen only through those fields. They are global, so the last screen to set them decides what
 * UserListActivity sees.
 */
package com.meldelia.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.meldelia.R;
import com.meldelia.activity.UserListActivity;
import com.meldelia.constants.AppConstant;
import com.meldelia.model.Group;

import java.util.List;

/**
 * Recent chat rows (group names). A tap makes the group the current conversation and opens
 * UserListActivity to add members to it.
 */
public class GroupAdapter extends RecyclerView.Adapter<GroupAdapter.GroupView> {
    Context mContext;
    List<Group> groupList;

    public GroupAdapter(Context context, List<Group> groupList) {
        mContext = context;
        this.groupList = groupList;
    }

    @NonNull
    @Override
    public GroupView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new GroupView(LayoutInflater.from(mContext).inflate(R.layout.item_group, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull GroupView holder, int position) {
        // The group is final so the click lambda keeps this row's group.
        final Group group = groupList.get(position);
        holder.tvGroupName.setText(group.getGrp_name());
        holder.itemView.setOnClickListener(v -> {
            // Both fields are set before startActivity so they are already in place when the new
            // screen reads them.
            AppConstant.conversion_id = group.getGrp_id();
            AppConstant.ACTION = AppConstant.GROUP_CHAT;
            mContext.startActivity(new Intent(mContext, UserListActivity.class));
        });
    }

    @Override
    public int getItemCount() {
        return groupList.size();
    }

    static class GroupView extends RecyclerView.ViewHolder {
        TextView tvGroupName;

        GroupView(View itemView) {
            super(itemView);
            tvGroupName = itemView.findViewById(R.id.tv_group_name);
        }
    }
}
