/*
 * Shows the signed-in user's contacts as a list with a text filter, for the private chat action.
 * onCreate keeps the hosting activity as context, which initView needs when onCreateView binds the
 * layout, turns off pull-to-refresh and attaches the filter. Each onResume and each Retry checks
 * connectivity and then calls getUserList, whose callback fills the list from the shared
 * AppConstant.userList. The filter reads that same shared list and builds a new adapter each time
 * it runs.
 */
package com.meldelia.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.meldelia.R;
import com.meldelia.adapter.UserAdapter;
import com.meldelia.api.GetUserApi;
import com.meldelia.constants.AppConstant;
import com.meldelia.constants.InternetConnection;
import com.meldelia.databinding.FragementRecentBinding;
import com.meldelia.utility.SharedPreferencesManager;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

public class ContactChatFragment extends Fragment implements InternetConnection {
    FragementRecentBinding binding;
    RecyclerView recycler_view;
    RelativeLayout rel_no_record;
    LinearLayoutManager mLayoutManager;
    UserAdapter adapter;
    SwipeRefreshLayout swiperefresh;

    public static ContactChatFragment newInstance() {
        ContactChatFragment fragment = new ContactChatFragment();
        return fragment;
    }

    Context context;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getActivity();


    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragement_recent, container, false);
        binding = FragementRecentBinding.bind(view);
        initView(view);

        // AppConstant.ACTION is shared static state; this screen sets it to "private" when its
        // view is built and again in onResume.
        AppConstant.ACTION = "private";

        // Pull-to-refresh is turned off, so a reload only happens through onResume or Retry.
        binding.swiperefresh.setEnabled(false);
        binding.edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
                // Both the typed text and each user name are lowercased, so matching ignores case:
                // typing "an" keeps "Dana" and "ANNA". An empty box matches every name, since
                // every string contains the empty string, and this brings back the whole list.
                String userInput = s.toString().toLowerCase();

                List searchList = new ArrayList<>();
                for (int i3 = 0; i3 < AppConstant.userList.size(); i3++) {
                    if (AppConstant.userList.get(i3).getUser_name().toLowerCase().contains(userInput)) {
                        // If we are here then the string
                        // the user entered was present add it.
                        searchList.add(AppConstant.userList.get(i3));
                    }
                }

                // A fresh adapter is built on each keystroke over the filtered copy, and
                // AppConstant.userList itself is left unchanged; with no match the empty-state
                // layout replaces the list.
                if (searchList.size() > 0) {
                    rel_no_record.setVisibility(View.GONE);
                    recycler_view.setVisibility(View.VISIBLE);
                    adapter = new UserAdapter(getActivity(), searchList);
                    recycler_view.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                }else {
                    rel_no_record.setVisibility(View.VISIBLE);
                    recycler_view.setVisibility(View.GONE);
                }


            }


            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        return view;
    }

    private void initView(View view) {
        rel_no_record = view.findViewById(R.id.rel_no_record);
        recycler_view = view.findViewById(R.id.recycler_view);
        mLayoutManager = new LinearLayoutManager(getActivity());
        mLayoutManager.setSmoothScrollbarEnabled(true);
        recycler_view.setLayoutManager(mLayoutManager);
        swiperefresh = view.findViewById(R.id.swiperefresh);
        // The layout is the same one the recent-chat screen uses, so the empty-state message is
        // set here to the contacts text.
        binding.tvNochat.setText(context.getResources().getString(R.string.no_contacts));
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    @Override
    public void onResume() {
        super.onResume();

        AppConstant.ACTION = "private";

        // The fragment passes itself as the InternetConnection listener, together with the root
        // view and code 1; the list is fetched only when the check returns true.
        if (AppConstant.isConnected(context, this, binding.inboxMain, 1)) {
            getUserList();
        }
    }


    private void getUserList() {
        // Builds the query parameters, each starting with "&": user_id "12", role_id "3" and
        // conversation id "7" give "&user_id=12&role_id=3&conv_id=7". A missing preference leaves
        // an empty value.
        String url = "&user_id=" + SharedPreferencesManager.getStringValue(getActivity(), "user_id", "");
        url = url + "&role_id=" + SharedPreferencesManager.getStringValue(getActivity(), "role_id", "");
        url = url + "&conv_id=" + AppConstant.conversion_id;

        new GetUserApi(url, getActivity(), new GetUserApi.OnResultReceived() {
            @Override
            public void onResult(String result) throws UnsupportedEncodingException {

                // The result string is not read; the view is rebuilt from AppConstant.userList,
                // showing the list when it has entries and the empty-state layout otherwise.
                if (AppConstant.userList.size() > 0) {
                    rel_no_record.setVisibility(View.GONE);
                    recycler_view.setVisibility(View.VISIBLE);
                    adapter = new UserAdapter(getActivity(), AppConstant.userList);
                    recycler_view.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                } else {
                    recycler_view.setVisibility(View.GONE);
                    rel_no_record.setVisibility(View.VISIBLE);
                }

            }
        }, true);


    }

    @Override
    public void Retry(int code) {
        if (AppConstant.isConnected(context, this, binding.inboxMain, 1)) {
            getUserList();
        }
    }
}
