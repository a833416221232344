/*
 * Shows the user's recent chats as a filterable list with pull-to-refresh. onCreate keeps the
 * hosting activity as context for initView and loadData, and onCreateView binds the layout and
 * attaches the name filter and the refresh listener. onResume and each pull-to-refresh check
 * connectivity and then call loadData. Its callback stops the refresh spinner and rebuilds the
 * list from the shared AppConstant.inboxList. The filter reads that same shared list and matches
 * on group names.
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
import com.meldelia.adapter.GroupAdapter;
import com.meldelia.api.GetinboxApi;
import com.meldelia.constants.AppConstant;
import com.meldelia.constants.InternetConnection;
import com.meldelia.databinding.FragementRecentBinding;
import com.meldelia.utility.SharedPreferencesManager;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

public class RecentChatFragment extends Fragment implements InternetConnection {
    FragementRecentBinding binding;
    RecyclerView recycler_view;
    RelativeLayout rel_no_record;
    LinearLayoutManager mLayoutManager;
    GroupAdapter adapter;
    SwipeRefreshLayout swiperefresh;

    public static RecentChatFragment newInstance() {
        RecentChatFragment fragment = new RecentChatFragment();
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

        binding.edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
                // Matching lowercases both sides: typing "team" keeps "Sales Team" and "TEAM A".
                // An empty box matches every entry, so clearing the search brings back the full
                // list.
                String userInput = s.toString().toLowerCase();

                List searchList = new ArrayList<>();
                for (int i3 = 0; i3 < AppConstant.inboxList.size(); i3++) {
                    if (AppConstant.inboxList.get(i3).getGrp_name().toLowerCase().contains(userInput)) {
                        // If we are here then the string
                        // the user entered was present add it.
                        searchList.add(AppConstant.inboxList.get(i3));
                    }
                }

                // Each keystroke builds a new adapter over the filtered copy and leaves
                // AppConstant.inboxList untouched; with no match the empty-state layout is shown
                // instead.
                if (searchList.size() > 0) {
                    rel_no_record.setVisibility(View.GONE);
                    recycler_view.setVisibility(View.VISIBLE);
                    adapter = new GroupAdapter(getActivity(), searchList);
                    recycler_view.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                } else {
                    rel_no_record.setVisibility(View.VISIBLE);
                    recycler_view.setVisibility(View.GONE);
                }


            }


            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        swiperefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner is switched on before the connectivity check, and the loadData
                // callback is where it is turned off.
                swiperefresh.setRefreshing(true);
                if (AppConstant.isConnected(context, RecentChatFragment.this, binding.inboxMain, 1)) {
                    loadData();
                }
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
        // The layout is the same one the contacts screen uses, so the empty-state text is set here
        // to the recent-chat message.
        binding.tvNochat.setText(context.getResources().getString(R.string.no_recent_chat));
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads each time the fragment returns to the foreground, passing itself as the
        // InternetConnection listener.
        if (AppConstant.isConnected(context, this, binding.inboxMain, 1)) {
            loadData();

        }
    }


    private void loadData() {
        String url = "";
        // Only user_id is sent, as one "&"-prefixed parameter: a stored id of "12" gives
        // "&user_id=12", and a missing one gives "&user_id=" because of the empty default.
        url = url + "&user_id=" + SharedPreferencesManager.getStringValue(context, "user_id", "");
        new GetinboxApi(url, getActivity(), new GetinboxApi.OnResultReceived() {
            @Override
            public void onResult(String result) throws UnsupportedEncodingException {
                // Stops the spinner left on by a pull-to-refresh; after a load from onResume it is
                // not refreshing, so nothing changes.
                if (swiperefresh.isRefreshing()) {
                    swiperefresh.setRefreshing(false);
                }

                // The result string is not read; the view comes from AppConstant.inboxList, and
                // the search bar is shown only while that list has entries, so an empty inbox
                // hides both the search bar and the list.
                if (AppConstant.inboxList.size() > 0) {
                    rel_no_record.setVisibility(View.GONE);
                    binding.relSearch.setVisibility(View.VISIBLE);
                    recycler_view.setVisibility(View.VISIBLE);
                    adapter = new GroupAdapter(getActivity(), AppConstant.inboxList);
                    recycler_view.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                } else {
                    rel_no_record.setVisibility(View.VISIBLE);
                    binding.relSearch.setVisibility(View.GONE);
                    recycler_view.setVisibility(View.GONE);
                }
            }
        }, true);


    }

    /**
     * The InternetConnection callback takes no action here; loads start only from onResume or a
     * pull-to-refresh.
     */
    @Override
    public void Retry(int code) {

    }
}
