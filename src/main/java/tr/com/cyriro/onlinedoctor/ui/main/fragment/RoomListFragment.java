/*
 * Shows the room list with pull-to-refresh, a loading bar, search and error popups, all driven by
 * an activity-scoped RoomListViewModel. The device key read through SharedPref is passed to
 * getChatList when the view is created and on every refresh. Each room-list emission is wrapped
 * into RoomEntity objects and put in a new RoomListAdapter. The search box is then rewired to that
 * adapter, so searches filter the current list.
 */
package tr.com.cyriro.onlinedoctor.ui.main.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import tr.com.cyriro.onlinedoctor.R;
import tr.com.cyriro.onlinedoctor.databinding.FragmentRoomListBinding;
import tr.com.cyriro.onlinedoctor.datamanager.SharedPref;
import tr.com.cyriro.onlinedoctor.model.RoomEntity;
import tr.com.cyriro.onlinedoctor.ui.main.adapter.RoomListAdapter;
import tr.com.cyriro.onlinedoctor.ui.main.viewmodel.RoomListViewModel;
import tr.com.cyriro.onlinedoctor.util.ShowPopUp;

public class RoomListFragment extends Fragment {

    private FragmentRoomListBinding fragmentRoomListBinding;

    private RoomListViewModel roomListViewModel;

    /**
     * The refresh spinner is cleared right after the request starts rather than when data arrives.
     * The progress bar bound to getIsLoading shows loading instead.
     */
    private final SwipeRefreshLayout.OnRefreshListener onRefreshListener = () -> {
        String deviceKey = SharedPref.getInstance(requireContext()).getStringCrypt("DeviceKey");
        roomListViewModel.getChatList(deviceKey);
        SwipeRefreshLayout swipeRefreshLayout = fragmentRoomListBinding.getRoot().getRootView().findViewById(R.id.swipe_container);
        swipeRefreshLayout.setRefreshing(false);
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragmentRoomListBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_room_list, container, false);
        // Scoping to the activity returns the same view model across view recreation and shares it
        // with the activity's other fragments.
        roomListViewModel = new ViewModelProvider(Objects.requireNonNull(getActivity())).get(RoomListViewModel.class);
        View view = fragmentRoomListBinding.getRoot();

        fragmentRoomListBinding.swipeContainer.setOnRefreshListener(onRefreshListener);

        String deviceKey = SharedPref.getInstance(requireContext()).getStringCrypt("DeviceKey");
        roomListViewModel.getChatList(deviceKey);
        // The observers are tied to the activity's lifecycle, not the fragment view's. LiveData
        // hands its latest value to a newly active observer, so a result set by getChatList before
        // this call is still delivered.
        observers();
        return view;
    }

    private void observers() {
        roomListViewModel.getIsLoading().observe(getActivity(), aBoolean -> {
            if (aBoolean)
                fragmentRoomListBinding.progressBar.setVisibility(View.VISIBLE);
            else
                fragmentRoomListBinding.progressBar.setVisibility(View.GONE);
        });


        roomListViewModel.getRoomListResponseDTOMutableLiveData().observe(getActivity(), listResponseDTOS -> {

            List<RoomEntity> roomEntities = new ArrayList<>();
            for (int i = 0; i < listResponseDTOS.size(); i++) {
                RoomEntity roomEntity = new RoomEntity();
                // Each entity gets timer "1" and the DTO at the same index.
                roomEntity.setTimer("1");
                roomEntity.setListResponseDTOS(listResponseDTOS.get(i));
                roomEntities.add(roomEntity);
            }

            RoomListAdapter roomListAdapter = new RoomListAdapter(getActivity(), roomEntities);
            fragmentRoomListBinding.recRoomList.setLayoutManager(new LinearLayoutManager(getContext()));
            fragmentRoomListBinding.recRoomList.setAdapter(roomListAdapter);
            // The query listener is replaced on each emission, so searches always reach the newest
            // adapter. Text already in the box is not re-applied to the new list.
            searchByRoomName(roomListAdapter);

        });

        roomListViewModel.getErrorResponseMLD().observe(requireActivity(), errorResponse -> new ShowPopUp().failurePopUp(requireContext(), errorResponse.getMessage()));

    }

    private void searchByRoomName(RoomListAdapter roomListAdapter) {

        fragmentRoomListBinding.searchByName.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {

                roomListAdapter.getFilter().filter(query);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {

                roomListAdapter.getFilter().filter(newText);
                return false;
            }
        });
    }
}
