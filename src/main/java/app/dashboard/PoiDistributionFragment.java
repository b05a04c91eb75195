/*
 * Lists points of interest in an expandable list loaded from a server call, using client, user and
 * partner ids read from PreferenceStore. loadPois shows a progress dialog and queues the request.
 * Its callback passes the list to updateList, which fills the adapter or shows the empty view, and
 * then stops the swipe spinner. Loading runs on the first resume after a view is created and on
 * every swipe refresh. Tapping a group expands it and collapses all the others.
 */
package app.dashboard;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.oblavia.fleetroot.R;

import app.util.DateUtils;
import app.adapter.PoiDistributionAdapter;
import app.util.ApiClient;
import app.util.PreferenceStore;
import app.util.ProgressFragment;
import app.util.ResponseCallback;
import app.callbacks2.ItemClickCallback;
import app.callbacks3.PoiWiseFleetDistributionCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * A simple {@link Fragment} subclass.
 */
public class PoiDistributionFragment extends ProgressFragment implements ItemClickCallback, SwipeRefreshLayout.OnRefreshListener {


    public PoiDistributionFragment() {
        // Required empty public constructor
    }

    /**
     * Set in onAttach, which runs before onCreateView, so the adapter and later requests get a
     * non-null context.
     */
    public Context context;

    public PoiDistributionAdapter adapter;
    public ExpandableListView expandableListView;
    public RecyclerView recyclerView;
    public SwipeRefreshLayout refreshLayout;
    /**
     * True only between onCreateView and the next onResume, so each created view loads once on
     * resume.
     */
    public boolean viewCreated = false;
    public TextView emptyView;

    /**
     * A non-empty list is sorted by its elements' natural order, so they must be Comparable. It
     * then replaces the adapter's contents in place. A null or empty list shows the empty view
     * instead, and both branches dismiss the progress dialog.
     */
    public static void updateList(PoiDistributionFragment fragment, List list) {
        if (list != null && list.size() > 0) {
            Collections.sort(list);
            PoiDistributionAdapter adapter = fragment.adapter;
            adapter.distributions.clear();
            adapter.distributions.addAll(list);
            adapter.notifyDataSetInvalidated();
            fragment.recyclerView.setLayoutManager(new LinearLayoutManager(fragment.context));
            fragment.emptyView.setVisibility(View.GONE);
            fragment.recyclerView.setVisibility(View.VISIBLE);
            fragment.dismissProgressDelayed();
        } else {
            fragment.dismissProgressDelayed();
            fragment.emptyView.setVisibility(View.VISIBLE);
            fragment.recyclerView.setVisibility(View.GONE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_poidistribustion, container, false);
        refreshLayout = view.findViewById(R.id.swipeRefresh);
        refreshLayout.setOnRefreshListener(this);
        emptyView = view.findViewById(R.id.tvNoData);
        // Visible until a non-empty list arrives.
        emptyView.setVisibility(View.VISIBLE);
        recyclerView = view.findViewById(R.id.recycleView);
        expandableListView = view.findViewById(R.id.expandableListView);
        // Starts empty; updateList fills this same adapter's list in place.
        adapter = new PoiDistributionAdapter(new ArrayList<>(), context);
        adapter.itemClickListener = this;
        expandableListView.setAdapter(adapter);
        viewCreated = true;
        return view;
    }

    @Override
    public void onRefresh() {
        loadPois();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        DateUtils.release();
    }

    @Override
    public void onResume() {
        super.onResume();

        if (viewCreated) {
            loadPois();
        }
        viewCreated = false;
    }

    @Override
    public void onItemClick(View view, int position) {
        // Toggles the tapped group, then collapses every other one, so at most one group stays
        // open: with group 2 open, tapping 0 opens 0 and closes 2, and tapping 2 again closes it.
        if (expandableListView.isGroupExpanded(position)) {
            expandableListView.collapseGroup(position);
        } else {
            expandableListView.expandGroup(position);
        }

        for (int i = 0; i < adapter.getGroupCount(); i++) {
            if (position != i) {
                expandableListView.collapseGroup(i);
            }
        }
    }

    public final void loadPois() {

        showProgressDialog(context);
        // Both paths stop the spinner; on error the current list is kept and the message is shown
        // as a toast.
        final ResponseCallback responseCallback = new ResponseCallback() {
            @Override
            public void onResponse(Object response) {
                List list = (List) response;
                updateList(PoiDistributionFragment.this, list);
                refreshLayout.setRefreshing(false);
            }

            @Override
            public void onError(String err) {
                dismissProgressDelayed();
                showToast(err);
                refreshLayout.setRefreshing(false);
            }
        };
        HashMap<String,String> params = new HashMap<>();
        params.put("clientID", PreferenceStore.getClientId(context));
        params.put("userID", PreferenceStore.getUserInfo(context).getUserId());
        params.put("partnerID", PreferenceStore.getPartnerId(context));
        PoiWiseFleetDistributionCallback callback = new PoiWiseFleetDistributionCallback(responseCallback);
        // The request is queued with enqueue, and PoiWiseFleetDistributionCallback, built around
        // responseCallback, receives the outcome.
        ApiClient.createService(context).getPoiWiseFleetDistribution(params).enqueue(callback);
    }
}
