/*
 * Shows one ID card and refreshes it from the server. The card from the arguments is bound to the
 * layout at once. onViewCreated then builds a JSON request from the card's client, school,
 * student, request date and id, sends it on the io scheduler and passes the result to an
 * IdCardDetailObserver. That observer writes into this fragment's IdCardViewModel, whose LiveData
 * fields drive the screen: progressState toggles the dialog or shows a toast, updatedCard rebinds
 * the card, responseLiveData closes the screen after a submitted change, and validationError marks
 * one of two inputs. The arguments must hold a card, because onViewCreated reads its fields
 * directly.
 */
package app.idcard.ui;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.google.gson.Gson;
import com.oblavia.fleetroot.R;
import com.oblavia.fleetroot.model.FleetrootResponse;
import com.oblavia.fleetroot.model.NewIDCard;

import app.databinding.IdCardBaseBinding;
import app.util.ProgressFragment;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class IdCardDetailFragment extends ProgressFragment {

    public IdCardBaseBinding binding;


    /**
     * Card shown by the layout; set from the arguments in onCreate and replaced each time
     * updatedCard emits.
     */
    public NewIDCard card;



    /**
     * Stores the card under "param1" and the flag under "param2". onCreate reads these same keys
     * back, so a renamed key must change in both places.
     */
    public static IdCardDetailFragment newInstance(NewIDCard card ,Boolean isHistory) {
        IdCardDetailFragment fragment = new IdCardDetailFragment();
        Bundle args = new Bundle();
        args.putParcelable("param1", card);
        args.putBoolean("param2" , isHistory);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Created in onViewCreated and scoped to this fragment, so the request observer, the LiveData
     * observers and the layout all share one instance.
     */
    public IdCardViewModel viewModel;


    public IdCardDetailFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {

            card = getArguments().getParcelable("param1");
            boolean isHistory = getArguments().getBoolean("param2");
        }
        // Needed so that onCreateOptionsMenu runs and can empty the menu for this screen.
        setHasOptionsMenu(true);


    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_i_d_card_view, container, false);
        binding.executePendingBindings();
        binding.setLifecycleOwner(this);
        // Binds the stored card right away, so it is visible while the refresh request is still
        // running.
        binding.setIdCard(card);

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        viewModel = new ViewModelProvider(this).get(IdCardViewModel.class);
        // 0 dismisses the progress dialog, 1 shows it, any other value is a message resource
        viewModel.progressState.observe(getViewLifecycleOwner(), code -> {
            // Message codes return early and leave the dialog alone; IdCardDetailObserver.onError
            // posts 0 before its message code, so the dialog is already dismissed when the toast
            // appears.
            if (code != 0 && code != 1) {
                showToast(getString(code));
                return;
            }

            if (code == 1) {
                showProgressDialog(requireActivity());
            } else {
                dismissProgressDelayed();
            }
        });


        // Cards with status 0 are loaded by id, others from the history
        String requestType = card.getStatus() == 0 ? "GetByID" : "GetHistoryByID";
        // A raw map that Gson turns into one flat JSON object with the keys ClientID, SchoolID,
        // StudentID, FromDate and Id. If a getter throws, the keys put before it are still sent.
        HashMap map = new HashMap<>();
        try {
            map.put("ClientID", viewModel.userInfo.getClientID());
            map.put("SchoolID", card.getSchoolID());
            map.put("StudentID", card.getStudentID());
            map.put("FromDate", card.getRequestOn());
            map.put("Id", card.getId());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Shows the dialog before subscribing; the observer posts 0 on either outcome to dismiss
        // it.
        viewModel.progressState.setValue(1);
        String params = new Gson().toJson(map);
        Log.d("Id Card Request", requestType + " Request Param = " + params);
        CompositeDisposable disposables = viewModel.disposables;
        // Uses the same status test as requestType to pick the endpoint. The work runs on io, and
        // results are delivered on the main thread because the observer calls LiveData.setValue,
        // which must run on the main thread.
        Single<NewIDCard> request = (card.getStatus() == 0 ? viewModel.apiService.getIDCardById(params) : viewModel.apiService.getIDCardHistoryById(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        IdCardDetailObserver observer = new IdCardDetailObserver(viewModel);
        request.subscribe(observer);
        // The subscription is held in the view model's CompositeDisposable rather than in the
        // fragment.
        disposables.add(observer);

        viewModel.updatedCard.observe(getViewLifecycleOwner(), new Observer<NewIDCard>() {
            @Override
            public void onChanged(NewIDCard newCard) {
                // On a failed request the observer posts null, so both card and the binding's card
                // become null.
                IdCardDetailFragment.this.card = newCard;
                binding.setIdCard(card);
            }
        });


        viewModel.responseLiveData.observe(getViewLifecycleOwner(), new Observer<FleetrootResponse>() {
            @Override
            public void onChanged(FleetrootResponse response) {
                // A null response is ignored. A valid one shows a success toast and pops this
                // screen off the back stack; any other non-null response only shows an error
                // toast.
                if(response != null && response.isValid()) {
                    showToast(getString(R.string.sucessfully));
                    getParentFragmentManager().popBackStack();
                } else if(response != null) {
                    showToast(getString(R.string.something_went_wrong));
                }
            }
        });

        viewModel.validationError.observe(getViewLifecycleOwner(), new Observer<Integer>() {
            @Override
            public void onChanged(Integer error) {
                // 1 flags the first input and 2 the second. Each case clears and disables the
                // other input's error, so only one error shows at a time. Other values change
                // nothing.
                if(error == 1) {
                    binding.firstInputLayout.setError(getString(R.string.enter_new_rfid));
                    binding.secondInputLayout.setError(""); binding.secondInputLayout.setErrorEnabled(false);
                    binding.firstInput.setFocusable(true);

                } if(error == 2) {
                    binding.secondInputLayout.setError(getString(R.string.enter_valid_remark));
                    binding.firstInputLayout.setError(""); binding.firstInputLayout.setErrorEnabled(false);
                    binding.secondInput.setFocusable(true);
                }
            }
        });

        binding.setIdCardViewModel(viewModel);
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {

        // Removes any items already in the menu, so this screen shows no menu entries.
        menu.clear();
        super.onCreateOptionsMenu(menu, inflater);
    }


}
