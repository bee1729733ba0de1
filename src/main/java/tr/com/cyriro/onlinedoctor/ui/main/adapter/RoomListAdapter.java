/*
 * Lists rooms in a RecyclerView, filters them by room name and opens a connection dialog when a
 * row's call button is pressed. It keeps two lists: roomEntities, the full list given at
 * construction, and filteredRoomEntities, the list on screen. Both start as the same list object.
 * The Filter from getFilter always matches against the full list, then swaps the displayed list in
 * publishResults and refreshes every row. Pressing call fills the object returned by
 * CallingHistoryEntity.getInstance() with the row's names and id, then shows the dialog with the
 * context stored on that object.
 */
package tr.com.cyriro.onlinedoctor.ui.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import tr.com.cyriro.onlinedoctor.R;
import tr.com.cyriro.onlinedoctor.dao.CallingHistoryEntity;
import tr.com.cyriro.onlinedoctor.databinding.RoomListItemBinding;
import tr.com.cyriro.onlinedoctor.model.RoomEntity;
import tr.com.cyriro.onlinedoctor.util.ShowPopUp;

public class RoomListAdapter extends RecyclerView.Adapter<RoomListAdapter.RoomListHolder> implements Filterable {
    private Context context;
    private List<RoomEntity> roomEntities;
    /**
     * The filter reassigns this field. onBindViewHolder and getItemCount read only this list, so
     * adapter positions index the filtered view.
     */
    private List<RoomEntity> filteredRoomEntities;

    public RoomListAdapter(Context context, List<RoomEntity> roomEntities) {
        this.context = context;
        this.roomEntities = roomEntities;
        this.filteredRoomEntities = roomEntities;
    }

    @NonNull
    @Override
    public RoomListHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RoomListItemBinding roomListItemBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.room_list_item, parent, false);
        return new RoomListHolder(roomListItemBinding);
    }


    @Override
    public void onBindViewHolder(@NonNull RoomListHolder holder, int position) {
        holder.setBind(filteredRoomEntities.get(position));
    }

    @Override
    public int getItemCount() {
        return filteredRoomEntities.size();
    }

    static class RoomListHolder extends RecyclerView.ViewHolder {
        RoomListItemBinding roomListItemBinding;

        RoomListHolder(RoomListItemBinding roomListItemBinding) {
            super(roomListItemBinding.getRoot());
            this.roomListItemBinding = roomListItemBinding;
        }

        void setBind(RoomEntity roomEntity) {

            // tvRoomName is filled from the DTO's getCustomerName and tvCustomerName from its
            // getRoomName, each after a fixed text prefix.
            roomListItemBinding.tvRoomName.setText("Yetkili Servis : " + roomEntity.getListResponseDTOS().getCustomerName());
            roomListItemBinding.tvCustomerName.setText("Araç Plakası : " + roomEntity.getListResponseDTOS().getRoomName());

            roomListItemBinding.btnCall.setOnClickListener(v -> {
                String customerName = roomEntity.getListResponseDTOS().getCustomerName();
                String roomName = roomEntity.getListResponseDTOS().getRoomName();

                // The room id is taken from the DTO's customer id. The dialog's context comes from
                // this object, which CallingHistoryFragment sets to its activity in onCreateView.
                CallingHistoryEntity callingHistoryEntity = CallingHistoryEntity.getInstance();
                callingHistoryEntity.setCustomerName(customerName);
                callingHistoryEntity.setRoomName(roomName);
                callingHistoryEntity.setRoomId(roomEntity.getListResponseDTOS().getCustomerId());

                ShowPopUp showPopUp = new ShowPopUp();
                showPopUp.showConnectionRoomDialog(callingHistoryEntity.getContext(), customerName, roomName);
            });


        }
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                // performFiltering runs on the Filter's worker thread. An empty query returns the
                // full list object itself. Otherwise it keeps rooms whose name contains the query,
                // ignoring case, so "ank" keeps "Ankara-1" but not "Izmir-2".
                String charString = constraint.toString();
                List<RoomEntity> filteredList = new ArrayList<>();
                if (charString.isEmpty()) {
                    filteredList = roomEntities;
                } else {

                    for (RoomEntity element : roomEntities) {
                        if (element.getListResponseDTOS().getRoomName().toLowerCase().contains(charString.toLowerCase())) {
                            filteredList.add(element);
                        }
                    }
                }

                FilterResults filterResults = new FilterResults();
                filterResults.count = filteredList.size();
                filterResults.values = filteredList;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {

                // Runs on the main thread with the list built in performFiltering, so an empty
                // query puts the full list object back on screen. notifyDataSetChanged redraws
                // every row because no per-item difference is computed.
                filteredRoomEntities = (ArrayList<RoomEntity>) results.values;
                notifyDataSetChanged();
            }
        };
    }
}
