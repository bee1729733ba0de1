/*
 * Shows the calling history as a list that follows the database. When the view is created, it
 * first stores the activity on the object from CallingHistoryEntity.getInstance(), which
 * RoomListAdapter reads to show its dialog. It then subscribes to the history query from
 * CallingHistoryDatabase and rebinds the RecyclerView on every emission. The subscription is kept
 * in a field so onDestroyView can dispose it.
 */
package tr.com.cyriro.onlinedoctor.ui.main.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.disposables.Disposable;

import tr.com.cyriro.onlinedoctor.R;
import tr.com.cyriro.onlinedoctor.dao.CallingHistoryDatabase;
import tr.com.cyriro.onlinedoctor.dao.CallingHistoryEntity;
import tr.com.cyriro.onlinedoctor.databinding.FragmentCallingHistoryBinding;
import tr.com.cyriro.onlinedoctor.ui.main.adapter.CallingHistoryAdapter;

public class CallingHistoryFragment extends Fragment {

    private CallingHistoryAdapter callingHistoryAdapter;
    private RecyclerView recCallingHistoryList;

    private FragmentCallingHistoryBinding fragmentCallingHistoryBinding;
    private Disposable historySubscription;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragmentCallingHistoryBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_calling_history, container, false);
        View view = fragmentCallingHistoryBinding.getRoot();

        CallingHistoryEntity callingHistoryEntity = CallingHistoryEntity.getInstance();
        callingHistoryEntity.setContext(getActivity());

        recCallingHistoryList = view.findViewById(R.id.recCallingHistoryList);

        // Every emission from getAllHistory builds a fresh adapter around that list instead of
        // updating the old one. The subscription lasts until the view is destroyed.
        historySubscription = CallingHistoryDatabase.getInstance(getActivity()).callingHistoryDao().getAllHistory().subscribe(historyList -> {
            // The callback runs on whatever thread getAllHistory emits on, so view work is posted
            // to the UI thread. The layout manager is replaced on each emission too.
            getActivity().runOnUiThread(() -> {
                callingHistoryAdapter = new CallingHistoryAdapter(getActivity(), historyList);
                recCallingHistoryList.setLayoutManager(new LinearLayoutManager(getActivity()));
                recCallingHistoryList.setAdapter(callingHistoryAdapter);
            });
        });

        return view;
    }

    @Override
    public void onDestroyView() {
        // The subscription is disposed before super.onDestroyView so no later emission rebinds a
        // RecyclerView whose view is gone. A new subscription starts the next time the view is
        // created.
        historySubscription.dispose();
        super.onDestroyView();
    }


}
