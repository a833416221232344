package com.meldelia.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.meldelia.R;
import com.meldelia.constants.AppConstant;
import com.meldelia.model.User;

import java.util.ArrayList;
import java.util.List;

/**
 * User rows: the name and a selection box. The choice is kept on the User itself, so it survives a
 * new adapter built for a search. In the contacts tab (ACTION "private") nothing is selected and
 * the box is hidden.
 */
public class UserAdapter extends RecyclerView.Adapter<UserAdapter.UserView> {
    Context mContext;
    List<User> userList;

    public UserAdapter(Context context, List<User> userList) {
        mContext = context;
        this.userList = userList;
    }

    @NonNull
    @Override
    public UserView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new UserView(LayoutInflater.from(mContext).inflate(R.layout.item_user, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull UserView holder, int position) {
        final User user = userList.get(position);
        holder.tvUserName.setText(user.getUser_name());
        // The listener is cleared first so that setting the recycled box does not change another user.
        holder.chkSelect.setOnCheckedChangeListener(null);
        holder.chkSelect.setChecked(user.isSelect());
        holder.chkSelect.setOnCheckedChangeListener((button, isChecked) -> user.setSelect(isChecked));
        if (AppConstant.ACTION.equals("private")) {
            holder.chkSelect.setVisibility(View.GONE);
            holder.itemView.setOnClickListener(null);
        } else {
            holder.chkSelect.setVisibility(View.VISIBLE);
            holder.itemView.setOnClickListener(v -> holder.chkSelect.toggle());
        }
    }

    @Override
    public int getItemCount() {
        return userList.size();
    }

    /**
     * The selected users of this adapter's list.
     */
    public List<User> getSelectedFriend() {
        List<User> selected = new ArrayList<>();
        for (User user : userList) {
            if (user.isSelect()) {
                selected.add(user);
            }
        }
        return selected;
    }

    static class UserView extends RecyclerView.ViewHolder {
        TextView tvUserName;
        CheckBox chkSelect;

        UserView(View itemView) {
            super(itemView);
            tvUserName = itemView.findViewById(R.id.tv_user_name);
            chkSelect = itemView.findViewById(R.id.chk_select);
        }
    }
}
