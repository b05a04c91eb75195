/*
 * Shows the tasks for one day (selectedDate, kept as MM/dd/yyyy) and lets the user narrow them by
 * status chips, a driver spinner and a search box, opening a details screen for a tapped task.
 * Arguments read in onCreateView set the starting status, date, driver and chip; onViewCreated
 * wires the view-model observers and chips, and onResume calls onDateSelected, which runs
 * loadTasks to request the day's tasks. Each task emission is appended to allTasks, then
 * filterTasks either recounts and status-filters (no query) or text-matches (query), passing the
 * result to updateTasks to sort and show. filteredTasks is the list given to the adapter, so it is
 * emptied and refilled in place.
 */
package app.delivery.dashboard;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import android.content.Context;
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
import android.widget.CompoundButton;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.oblavia.fleetroot.R;
import com.oblavia.fleetroot.model.Driver;
import com.oblavia.fleetroot.model.Task;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import app.util.DateUtils;
import com.google.gson.Gson;
import app.databinding.FragmentTaskListBinding;
import app.delivery.DeliveryViewModel;
import app.delivery.HistoryObserver;
import app.delivery.adapter.TaskListAdapter;
import app.delivery.dialog.DatePickerDialogFragment;
import app.callbacks2.FragmentCallback;
import app.callbacks2.ItemClickCallback;
import app.util.ProgressFragment;

import java.text.DateFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Acts as its own listener for chips, the driver spinner, search text, focus, item clicks and the
 * date picker.
 */
public class TaskListFragment extends ProgressFragment implements
		View.OnClickListener, DatePickerDialogFragment.OnDateSelectedListener,
		ItemClickCallback, CompoundButton.OnCheckedChangeListener,
		AdapterView.OnItemClickListener, AdapterView.OnItemSelectedListener, View.OnFocusChangeListener, TextWatcher {
	public FragmentTaskListBinding binding;
	public DeliveryViewModel viewModel;
	public DatePickerDialogFragment datePicker;
	public String selectedDate;
	public FragmentCallback listener;
	public String driverId;
	public TaskListAdapter taskAdapter;
	public List<Driver> drivers;
	public ArrayAdapter driverAdapter;
	public String searchText;
	public MenuItem dateMenuItem;
	/**
	 * Holds codes 3, 4 and 7 while the Completed chip applies; filterTasks merges them into
	 * statusFilters before filtering.
	 */
	public List<Integer> completedFilters;
	/**
	 * Set in onCreate so the first spinner selection event does not reload; onItemSelected resets
	 * it after every event, so only one is skipped.
	 */
	public boolean skipNextSelection;
	public List<Task> allTasks;
	public List<Task> filteredTasks;
	/**
	 * Sent as the driver value of every loadTasks request.
	 */
	public String allDriversId;

	public int totalCount;
	public int unassignedCount;
	public int assignedCount;
	public int inProgressCount;
	public int completedCount;
	public int onHoldCount;
	public int checkedChipId;
	/**
	 * Status passed as TASKSTATUS; -1, set in the constructor, means none and leads to the All
	 * chip.
	 */
	public int initialFilter;
	/**
	 * Tracking-status codes the list is narrowed to; empty means every status is shown.
	 */
	public List<Integer> statusFilters;

	@Override
	public void onItemClick(View v, int position) {
		Fragment fragment = new TaskDetailsFragment();
		if (listener != null) {
			Bundle bundle = new Bundle();
			bundle.putParcelable("Task", filteredTasks.get(position));
			fragment.setArguments(bundle);
			listener.onFragmentReady(fragment);
		}
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Both filter lists are rebuilt from the chips checked right now, not edited
		// incrementally.
		statusFilters.clear();
		completedFilters.clear();
		viewModel.driverId = driverId;
		List<Integer> checkedChipIds = binding.chipGroup.getCheckedChipIds();
		for (int id : checkedChipIds) {
			// Ends as the last id visited, or chAll if the loop stops there; it is the chip kept
			// when All is mixed with others.
			checkedChipId = id;
			// Chips after All add no codes; for example ids [Assigned, All] give statusFilters [1]
			// and checkedChipId chAll.
			if (id == R.id.chAll) {
				break;
			}
      if (id == R.id.chAssigned) {
        statusFilters.add(1);
      } else if (id == R.id.chUnAssigned) {
        statusFilters.add(0);
      } else if (id == R.id.chOnHold) {
        statusFilters.add(5);
        statusFilters.add(6);
      } else if (id == R.id.chInprogress) {
        statusFilters.add(2);
      }else if(id == R.id.chCompleted) {
				completedFilters.add(3);
				completedFilters.add(4);
				completedFilters.add(7);
			}
		}

		// With nothing checked, All is re-checked and the list reloaded, so some selection always
		// applies.
		if (binding.chipGroup.getCheckedChipIds().size() == 0) {
			binding.chipGroup.check(R.id.chAll);
			loadTasks();
		} else if (binding.chipGroup.getCheckedChipIds().contains(R.id.chAll) && binding.chipGroup.getCheckedChipIds().size() > 1) {
			binding.chipGroup.clearCheck();
			binding.chipGroup.check(checkedChipId);
		} else {
			loadTasks();
		}
		// The binding gets both lists so the layout can reflect the chip state.
		binding.setOptionIds(completedFilters);
		binding.setSelectedIds(statusFilters);
	}

	@Override
	public void onClick(View v) {
		// Emptying the text makes afterTextChanged refilter with no query.
		if (v.getId() == R.id.ivCancel) {
			binding.searchText.setText("");
			binding.clearIcon.setVisibility(View.GONE);
		} else if (v.getId() == R.id.tvDate) {
			// An earlier picker is dismissed so only one is open at a time.
			if (datePicker != null) {
				datePicker.dismiss();
			}
			datePicker = DatePickerDialogFragment.newInstance(null, null);
			datePicker.show(getChildFragmentManager(), "DatePickerFragment");
			datePicker.listener = this;
		}
	}

	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
	                         @Nullable Bundle savedInstanceState) {

		// FROMDATE fills selectedDate only when it is still null, so a date already chosen
		// survives the view being recreated.
		if (getArguments() != null) {
			for (String key : getArguments().keySet()) {
				switch (key) {
					case "TASKSTATUS": {
						initialFilter = getArguments().getInt(key);
						break;
					}
					case "FROMDATE": {
						if (selectedDate == null) {
							selectedDate = getArguments().getString(key);
						}
						break;
					}case "DRIVERID":{
						driverId = getArguments().getString(key);
						break;
					}
					// Last case, so falling out of the switch needs no break.
					case "CHECKEDID":{
						checkedChipId = getArguments().getInt(key);
					}
				}
			}
		}
		// The lists exist before the adapter is built, since it receives filteredTasks.
		filteredTasks = new ArrayList<>();
		allTasks = new ArrayList<>();
		taskAdapter = new TaskListAdapter(this, getContext(), filteredTasks);
		binding = DataBindingUtil.inflate(inflater, R.layout.fragment_task_list, container, false);
		binding.setLifecycleOwner(this);
		binding.executePendingBindings();
		binding.recyclerList.setAdapter(taskAdapter);
		// Defaults to today in MM/dd/yyyy, the shape onDateSelected and onCreateOptionsMenu split
		// on "/".
		if (selectedDate == null) {
			selectedDate = DateUtils.formatToday(new SimpleDateFormat("MM/dd/yyyy", Locale.US));
		}
		binding.setLoading(false);
		binding.searchText.setOnFocusChangeListener(this);
		binding.searchText.addTextChangedListener(this);
		binding.clearIcon.setOnClickListener(this);
		return binding.getRoot();
	}

	/**
	 * Both lists are emptied and the adapter refreshed before the request, so tasks of an earlier
	 * date are not shown while loading; loading 1 makes the observer show the progress dialog.
	 */
	public final void loadTasks() {
		allTasks.clear();
		filteredTasks.clear();
		taskAdapter.notifyDataSetChanged();
		ArrayList<Integer> statusList = new ArrayList<>();
		DeliveryViewModel model = viewModel;
		String date = selectedDate;
		String driver = allDriversId;
		model.loading.setValue(1);
		// the serialized request keeps its fields under "nameValuePairs"; the trailing brace is cut off
		String json = new Gson().toJson(model.buildRequestJson(date, date, statusList, driver)).split("\"nameValuePairs\":")[1];
		String request = json.substring(0, json.length() - 1);
		DateUtils.log("GetTaskList Request = ", request, "DeliveryApiCall");
		// Clearing the held disposables before adding the new observer leaves only this request
		// tracked.
		model.disposables.clear();
		HistoryObserver observer = new HistoryObserver(model, statusList, statusList, date, driver);
		// The call is subscribed on the io scheduler and its result observed on the Android main
		// thread.
		model.apiService.getTaskListById("GetTaskDetailList", request).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribeWith(observer);
		model.disposables.add(observer);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Only the driver spinner changes driverId; other lists reload with the current driver.
		if (driverAdapter.equals(parent.getAdapter())) {
			Driver driver = drivers.get(position);
			driverId = driver.getDriverID();
		}
		viewModel.driverId = driverId;
		loadTasks();
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		if (!skipNextSelection) {
			if (driverAdapter.equals(parent.getAdapter())) {
				Driver driver = drivers.get(position);
				driverId = driver.getDriverID();
			}
			viewModel.driverId = driverId;
			loadTasks();
		}
		skipNextSelection = false;
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {

	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// The view model is scoped to this fragment.
		viewModel = new ViewModelProvider(this).get(DeliveryViewModel.class);
		// Emissions are added to allTasks, which loadTasks empties, then filtered with the current
		// search text.
		viewModel.tasks.observe(getViewLifecycleOwner(), tasks -> {
			if (tasks != null)
				allTasks.addAll(tasks);
			filterTasks(searchText);
		});

		Driver dummyByAll = new Driver();
		dummyByAll.setName(getString(R.string.all_drivers));
		dummyByAll.setDriverID(allDriversId);
		drivers = new ArrayList<>();
		driverAdapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, drivers);
		driverAdapter.setDropDownViewResource(android.R.layout.simple_list_item_1);
		binding.sortSpinner.setAdapter(driverAdapter);
		driverAdapter.notifyDataSetChanged();

		// drivers is refilled in place because driverAdapter was built on it; the spinner then
		// moves to driverId's entry without animation.
		viewModel.drivers.observe(getViewLifecycleOwner(), new Observer() {
			@Override
			public void onChanged(Object o) {
				List<Driver> receivedDrivers = (List<Driver>) o;
				drivers.clear();
				if (receivedDrivers != null)
					drivers.addAll(receivedDrivers);
				driverAdapter.notifyDataSetChanged();
				if (driverId != null) {
					binding.sortSpinner.setSelection(getIndex(binding.sortSpinner, driverId), false);
				}
			}
		});
		// The driver picker is shown only when a driver id came in the arguments.
		binding.container.setVisibility(driverId != null ? View.VISIBLE : View.GONE);
		// 1 shows progress, 0 hides it, and any other value is used as a string resource id for a
		// toast.
		viewModel.loading.observe(getViewLifecycleOwner(), (Object o) -> {
			Integer i = (Integer) o;
			if (i.intValue() == 1) {
				showProgressDialog(getContext());
			} else if (i.intValue() == 0) {
				dismissProgressDelayed();
			} else {
				showToast(getString(i.intValue()));
			}
		});

		// Maps the starting status to the same chip and codes as onCheckedChanged, e.g. 5 gives On
		// Hold with codes 5 and 6; an unlisted value leaves checkedChipId from CHECKEDID or the
		// constructor.
		if (initialFilter != -1) {
			switch (initialFilter) {
				case 1: {
					checkedChipId = R.id.chAssigned;
					statusFilters.add(1);
					break;
				}
				case 0: {
					checkedChipId = R.id.chUnAssigned;
					statusFilters.add(0);
					break;
				}
				case 2: {
					checkedChipId = R.id.chInprogress;
					statusFilters.add(2);
					break;
				}
				case 3: {
					checkedChipId = R.id.chCompleted;
					completedFilters.add(3);
					completedFilters.add(4);
					completedFilters.add(7);
					break;
				}
				case 5: {
					checkedChipId = R.id.chOnHold;
					statusFilters.add(5);
					statusFilters.add(6);
					break;
				}
			}
		} else {
			checkedChipId = R.id.chAll;
		}
		binding.setOptionIds(completedFilters);
		binding.setSelectedIds(statusFilters);
		// The chip is checked before the listeners below are attached, so this does not call
		// onCheckedChanged.
		binding.chipGroup.check(checkedChipId);
		binding.sortSpinner.setOnItemSelectedListener(this);
		binding.allChip.setOnCheckedChangeListener(this);
		binding.cancelledChip.setOnCheckedChangeListener(this);
		binding.pendingChip.setOnCheckedChangeListener(this);
		binding.doneChip.setOnCheckedChangeListener(this);
		binding.inactiveChip.setOnCheckedChangeListener(this);
		binding.activeChip.setOnCheckedChangeListener(this);
		binding.emptyText.setOnClickListener(this);
		// With a driver set, cancelledChip (labelled with the unassigned count) is hidden.
		if (driverId != null)
			binding.cancelledChip.setVisibility(View.GONE);
	}

	@Override
	public void onDateSelected(String date) {
		// Reloads, then builds a "dd Mon yyyy" label: month "03" reads index 2 of the locale's
		// month names and keeps its first three letters.
		try {
			selectedDate = date;
			viewModel.driverId = driverId;
			loadTasks();
			String[] s = date.split("/");
			String month = new DateFormatSymbols(Locale.getDefault()).getMonths()[Integer.parseInt(s[0]) - 1];
			binding.emptyText.setText(s[1].concat(" ").concat(month.substring(0, Math.min(3, month.length()))).concat(" ").concat(s[2]));
			if (dateMenuItem != null)
				dateMenuItem.setTitle(DateUtils.reformatDateLocale(date, "MM/dd/yyyy", "dd MMM yyyy"));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * With recount false, tasks is the text-filtered list and is shown as is; with recount true,
	 * counts are rebuilt over allTasks and filteredTasks refilled by statusFilters, all tasks when
	 * empty.
	 */
	public void updateTasks(List<Task> tasks, boolean recount) {
		if (!recount) {
			filteredTasks = tasks;
		} else {
			try {
				assignedCount = 0;
				completedCount = 0;
				inProgressCount = 0;
				unassignedCount = 0;
				onHoldCount = 0;
				totalCount = 0;
				totalCount = allTasks.size();
				filteredTasks.clear();
				for (Task task : allTasks) {
					if (task.getTrackingStatus().getStatus() == 0) {
						unassignedCount++;
					}
					if (task.getTrackingStatus().getStatus() == 1) {
						assignedCount++;
					}
					if (task.getTrackingStatus().getStatus() == 2) {
						inProgressCount++;
					}
					// Same groupings as the chips: 3, 4 and 7 count as completed, 5 and 6 as on
					// hold.
					if (task.getTrackingStatus().getStatus() == 3 || task.getTrackingStatus().getStatus() == 4 || task.getTrackingStatus().getStatus() == 7) {
						completedCount++;
					}
					if (task.getTrackingStatus().getStatus() == 5 || task.getTrackingStatus().getStatus() == 6) {
						onHoldCount++;
					}
					if (statusFilters.size() != 0) {
						if (statusFilters.contains(task.getTrackingStatus().getStatus())) {
							filteredTasks.add(task);
						}
					}
				}
				if (statusFilters.size() == 0) {
					filteredTasks.addAll(allTasks);
				}
				// Each chip shows its string resource followed by its count in parentheses.
				binding.allChip.setText(getString(R.string.all).concat(" ("+totalCount+")"));
				binding.cancelledChip.setText(getString(R.string.unassigned).concat(" ("+unassignedCount+")"));
				binding.activeChip.setText(getString(R.string.assigned).concat(" ("+assignedCount+")"));
				binding.pendingChip.setText(getString(R.string.in_progress).concat(" ("+inProgressCount+")"));
				binding.inactiveChip.setText(getString(R.string.completed).concat(" ("+completedCount+")"));
				binding.doneChip.setText(getString(R.string.on_hold).concat(" ("+onHoldCount+")"));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		// Sorting relies on Task's natural ordering.
		Collections.sort(filteredTasks);
		taskAdapter.notifyDataSetChanged();
		binding.setViewModel(taskAdapter);
	}

	/**
	 * Case-insensitive substring match on task name or driver name; a null driver name becomes "",
	 * so only the task name can match.
	 */
	public final void filterTask(Task task, String query) {
		String name = task.getName().toLowerCase();
		String driverName = task.getDriver().getName();
		String driver = driverName != null ? driverName.toLowerCase() : "";
		String text = query.toLowerCase();
		if (name.contains(text) || driver.contains(text)) {
			filteredTasks.add(task);
		}
	}

	/**
	 * Completed chip codes join statusFilters here, e.g. Completed alone makes the filter 3, 4 and
	 * 7.
	 */
	public void filterTasks(String query) {
		filteredTasks.clear();
		searchText = query;
		statusFilters.addAll(completedFilters);
		List<Task> tasks = null;
		boolean recount;
		// No query takes the recount path over allTasks; a query matches text only among
		// status-matching tasks and leaves the counts unchanged.
		if (query == null || query.length() <= 0) {
			tasks = allTasks;
			recount = true;
		} else {
			for (Task task : allTasks) {
				if ((statusFilters.size() != 0 && statusFilters.contains(task.getTrackingStatus().getStatus()))
						|| statusFilters.size() == 0)
					filterTask(task, query);
			}
			tasks = filteredTasks;
			recount = false;
		}
		updateTasks(tasks, recount);
	}

	/**
	 * Defaults set before arguments are read; checkedChipId chAssigned remains only if nothing
	 * later replaces it.
	 */
	public TaskListFragment() {
		allDriversId = "00000000-0000-0000-0000-000000000000";
		initialFilter = -1;
		checkedChipId = R.id.chAssigned;
	}
	@Override
	public void afterTextChanged(Editable text) {
		if (text == null || text.length() <= 0) {
			filterTasks(null);
			binding.clearIcon.setVisibility(View.GONE);
		} else {
			binding.setLoading(true);
			filterTasks(text.toString());
			binding.clearIcon.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

	}

	@Override
	public void onAttach(@NonNull Context context) {
		super.onAttach(context);
		try {
			listener = (FragmentCallback) context;
		} catch (Exception e) {
			// Do nothing
		}
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		skipNextSelection = true;
		allDriversId = "00000000-0000-0000-0000-000000000000";
		completedFilters = new ArrayList<>();
		statusFilters = new ArrayList<>();
		SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMM yyyy", Locale.getDefault());
		SimpleDateFormat monthFormat = new SimpleDateFormat("MMM yyyy", Locale.getDefault());
		SimpleDateFormat dayFormat = new SimpleDateFormat("dd", Locale.getDefault());
		setHasOptionsMenu(true);
	}

	/**
	 * Returns the first driver whose id contains key, matching by substring, or 0 when none does;
	 * spinner is not read.
	 */
	private int getIndex(Spinner spinner, String key) {
		if (drivers != null) {
			for (int i = 0; i < drivers.size(); i++) {
				if (drivers.get(i).getDriverID().contains(key))
					return i;
			}
		}
		return 0;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		// The binding's loading flag follows the search box focus.
		binding.setLoading(hasFocus);
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		// Clearing first leaves only menu_date's items; the title uses the same label as
		// onDateSelected, falling back to today in dd MMM yyyy.
		menu.clear();
		inflater.inflate(R.menu.menu_date, menu);
		dateMenuItem = menu.findItem(R.id.item_date);
		try {
			String[] s = selectedDate.split("/");
			String month = new DateFormatSymbols(Locale.getDefault()).getMonths()[Integer.parseInt(s[0]) - 1];
			dateMenuItem.setTitle(s[1].concat(" ").concat(month.substring(0, Math.min(3, month.length()))).concat(" ").concat(s[2]));
		} catch (Exception e) {
			if (dateMenuItem != null) {
				SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMM yyyy", Locale.getDefault());
				dateMenuItem.setTitle(dateFormat.format(new Date()));
			}
			e.printStackTrace();
		}
		super.onCreateOptionsMenu(menu, inflater);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The date item is forwarded to onClick with emptyText, the view whose own clicks also go
		// there.
		if (item.getItemId() == R.id.item_date) {
			onClick(binding.emptyText);
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Every resume reloads tasks for selectedDate and refreshes the date labels.
		onDateSelected(selectedDate);
	}
}
