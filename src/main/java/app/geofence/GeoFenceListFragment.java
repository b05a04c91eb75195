/*
 * Shows a searchable list of POI zones with a count badge, a type filter and a role-gated add
 * action. onViewCreated wires the views and fills the type spinner and the zone adapter from one
 * shared name list. It then enqueues a request for the client's zones. Typing in the search box
 * and picking a spinner entry each update shared filter state (searchText, poiTypeId) and then
 * call filterZones. filterZones rebuilds filteredZones from allZones and pushes the result into
 * the adapter and the count badge.
 */
package app.geofence;

import com.google.gson.Gson;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.toptoche.searchablespinnerlibrary.SearchableSpinner;
import com.oblavia.fleetroot.R;
import com.oblavia.fleetroot.geofence.GeoFenceActivity;
import com.oblavia.fleetroot.model.POIZone;
import com.oblavia.fleetroot.model.Role;
import com.oblavia.fleetroot.model.UserInfo;

import app.adapter.PoiFenceAdapter;
import app.callbacks3.PoiZonesCallback;
import app.util.ApiClient;
import app.util.FleetDisplayUtils;
import app.util.PreferenceStore;
import app.util.ProgressFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class GeoFenceListFragment extends ProgressFragment implements AdapterView.OnItemSelectedListener, TextWatcher
{
    /**
     * Same view that onCreateView returns; onViewCreated looks up its children through this field
     * rather than through its view argument.
     */
    public View rootView;
    public TextView countView;
    public Context context;
    public UserInfo userInfo;
    public EditText searchInput;
    /**
     * Null when the search box is empty, which makes filterZones skip the name match entirely.
     */
    public String searchText;
    /**
     * Full zone list that filterZones reads; while it is null, the filtered list stays empty.
     */
    public List<POIZone> allZones;
    /**
     * Created in onViewCreated, so filterZones must not run before then.
     */
    public List<POIZone> filteredZones;
    public PoiFenceAdapter zoneAdapter;
    /**
     * One list shared by the spinner adapter and the zone adapter; it is refilled in
     * onViewCreated.
     */
    public List<String> poiNames = new ArrayList<>();
    /**
     * Spinner position used directly as a POI type id; 0 means no type filter.
     */
    public int poiTypeId;
    public POIZone requestZone;
    /**
     * Assigned inside the condition in onCreateOptionsMenu, so it stays null until the menu has
     * been built once.
     */
    public Role userRole;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        rootView = inflater.inflate(R.layout.fragment_geo_fence_list, container, false);

        return rootView;
    }

    /**
     * With a search text, a zone is kept when its name contains the text, ignoring case, and, if
     * poiTypeId is not 0, its type equals poiTypeId. Without a search text, only the type filter
     * applies, and every zone is kept when poiTypeId is 0. The adapter's own list is then
     * replaced, so zoneAdapter must already exist.
     */
    public final void filterZones()
    {
        // Cleared first so repeated calls do not pile results from earlier filters on top of each
        // other.
        filteredZones.clear();
        int i;

        if (searchText != null && allZones != null) {
            for (i = 0; i < allZones.size(); i++) {
                String text = allZones.get(i).getName().toLowerCase();
                String query = this.searchText.toLowerCase();

                if (text.toLowerCase().contains(query))
                {
                    if(poiTypeId == 0 ||  (poiTypeId == (allZones.get(i).getPOIType())))
                    {
                        filteredZones.add(allZones.get(i));
                    }
                }
            }
        }
        else {
            if (allZones != null && poiTypeId != 0) {
                for (i = 0; i < allZones.size(); i++) {
                    if ((allZones.get(i).getPOIType()) == poiTypeId) {
                        filteredZones.add(allZones.get(i));
                    }
                }
            } else {
                if(allZones != null){
                    filteredZones.addAll(allZones);
                }
            }
        }

        zoneAdapter.pois.clear();
        zoneAdapter.pois.addAll(filteredZones);
        zoneAdapter.notifyDataSetChanged();

        // The badge is capped: 150 matches show "99+", and 7 matches show "7".
        String formattedCountValue = String.valueOf(filteredZones.size() > 99 ? "99+" : filteredZones.size());
        countView.setText(formattedCountValue);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public void onAttach(Context context1)
    {
        super.onAttach(context1);
        context = context1;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
    {
        menu.clear();
        inflater.inflate(R.menu.menu_add, menu);
        // Roles with a feature list need feature 66 to see the add action
        if (PreferenceStore.hasFeatures(userRole = PreferenceStore.getUserRole(context)) && !userRole.getFeatures().contains(66)) {
            menu.findItem(R.id.menuAdd).setVisible(false);
        }
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // The item is not reported as handled here; the superclass result is returned in either
        // case.
        if (item.getItemId() == R.id.menuAdd)
        {
            startActivity(new Intent(context, GeoFenceActivity.class));
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        // Must exist before any listener registered below can reach filterZones.
        filteredZones = new ArrayList<>();
        userInfo = PreferenceStore.getUserInfo(context);
        SearchableSpinner poiSpinner = rootView.findViewById(R.id.spPOIType);
        poiSpinner.setTitle(getString(R.string.select_poi_type));
        RecyclerView recyclerView = rootView.findViewById(R.id.recycleView);
        searchInput = rootView.findViewById(R.id.etSearch);
        searchInput.addTextChangedListener(this);
        countView = rootView.findViewById(R.id.tvPOICount);
        poiNames.clear();
        // Names come from the map's values, so the spinner's position order, and with it
        // poiTypeId, follows that map's iteration order.
        poiNames.addAll(FleetDisplayUtils.getLocationTypeNames(getContext()).values());
        // Starts with an empty list; filterZones later replaces its pois contents.
        zoneAdapter = new PoiFenceAdapter(new ArrayList<POIZone>(), poiNames, context);

        ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(getActivity(),
                android.R.layout.simple_list_item_1, poiNames);

        dataAdapter.setDropDownViewResource(android.R.layout.simple_list_item_1);
        poiSpinner.setAdapter(dataAdapter);
        // The listener is set only after zoneAdapter exists, so any selection finds the adapter in
        // place for filterZones.
        poiSpinner.setOnItemSelectedListener(this);


        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(zoneAdapter);

        requestZone = new POIZone();
        // UUID.fromString throws on a null or malformed client ID, which would abort view setup
        // before the request is sent.
        requestZone.setClientID(UUID.fromString(userInfo.getClientID()));

        showProgressDialog(context);

        // Set before serialization on the following lines so that the value is part of the request
        // JSON.
        requestZone.setPOICategoryType(0);

        PoiZoneCallback zoneCallback = new PoiZoneCallback(this);
        String requestJson = new Gson().toJson(requestZone);
        // enqueue returns at once; the response arrives later through the wrapped callback, which
        // is given this fragment.
        ApiClient.createService(context).getPOIZoneBy(requestJson).enqueue(new PoiZonesCallback(zoneCallback));
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after)
    {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count)
    {
        // An empty box becomes null rather than "", which sends filterZones down its type-only
        // branch.
        searchText = s == null || s.length() <= 0 ? null : s.toString();
        filterZones();
    }

    @Override
    public void afterTextChanged(Editable s)
    {

    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
    {
        // The position is taken as the type id: position 0 clears the type filter, and position 3
        // keeps zones whose getPOIType() is 3.
        poiTypeId = position;
        filterZones();
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent)
    {

    }
}
