/*
 * Displays stored call-history records in a RecyclerView, one row per CallingHistoryEntity. Each
 * holder inflates a data-bound row layout. On bind, the entity at that position goes to the
 * holder, which writes the customer name, formatted date, timer and room name into the row's
 * views. Count and binding read the constructor's list directly, so a change to its size must be
 * followed by an adapter notification.
 */
package tr.com.cyriro.onlinedoctor.ui.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import tr.com.cyriro.onlinedoctor.R;
import tr.com.cyriro.onlinedoctor.dao.CallingHistoryEntity;
import tr.com.cyriro.onlinedoctor.databinding.CallingHistoryItemBinding;

public class CallingHistoryAdapter extends RecyclerView.Adapter<CallingHistoryAdapter.CallingHistoryViewHolder> {

    private Context context;
    private List<CallingHistoryEntity> callingHistoryList;

    public CallingHistoryAdapter(Context context, List<CallingHistoryEntity> callingHistoryEntityList) {
        this.context = context;
        this.callingHistoryList = callingHistoryEntityList;
    }

    @NonNull
    @Override
    public CallingHistoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches each holder's view itself.
        CallingHistoryItemBinding callingHistoryItemBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.calling_history_item, parent, false);
        return new CallingHistoryViewHolder(callingHistoryItemBinding);
    }

    @Override
    public void onBindViewHolder(CallingHistoryViewHolder holder, int position) {
        holder.setBind(callingHistoryList.get(position));
    }

    @Override
    public int getItemCount() {
        return callingHistoryList.size();
    }

    public static class CallingHistoryViewHolder extends RecyclerView.ViewHolder {
        CallingHistoryItemBinding callingHistoryItemBinding;

        CallingHistoryViewHolder(CallingHistoryItemBinding callingHistoryItemBinding) {
            super(callingHistoryItemBinding.getRoot());
            this.callingHistoryItemBinding = callingHistoryItemBinding;
        }

        /**
         * The stored date is a string of epoch milliseconds. It is parsed to a long and formatted
         * day-first with 24-hour time in the device's default time zone, so "86400000" shows as
         * 02-01-1970 00:00:00 when that zone is UTC. A date string that is not a number makes
         * Long.parseLong throw NumberFormatException.
         */
        void setBind(CallingHistoryEntity callingHistoryEntity) {
            String txtTime = callingHistoryEntity.getDate();
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
            String formattedDate = simpleDateFormat.format(new Date(Long.parseLong(txtTime)));
            callingHistoryItemBinding.tvCustomerName.setText(callingHistoryEntity.getCustomerName());
            callingHistoryItemBinding.tvDate.setText(formattedDate);
            callingHistoryItemBinding.tvTimer.setText(callingHistoryEntity.getTimer());
            callingHistoryItemBinding.tvRoomName.setText(callingHistoryEntity.getRoomName());
        }
    }
}
