/*
 * Lists remote video participants by their identity in a picker dialog and reports a tapped
 * participant to the OnPickerSelectedListener the adapter holds. The participant list and a tag
 * string are given at construction. Each row is inflated from picker_dialog_item, and setBind
 * fills in the participant's identity and attaches the click handlers.
 */
package tr.com.cyriro.onlinedoctor.ui.video.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.twilio.video.RemoteParticipant;

import java.util.List;

import tr.com.cyriro.onlinedoctor.R;
import tr.com.cyriro.onlinedoctor.databinding.PickerDialogItemBinding;
import tr.com.cyriro.onlinedoctor.ui.video.VideoActivity;
import tr.com.cyriro.onlinedoctor.ui.video.interfaces.OnPickerSelectedListener;

public class PickerItemAdapter extends RecyclerView.Adapter<PickerItemAdapter.PickerItemViewHolder> {

    /**
     * The caller's list is stored as given, not copied, so changes to it show on the next bind
     * once the adapter is notified.
     */
    private final List<RemoteParticipant> remoteParticipantList;
    private final OnPickerSelectedListener onPickerSelectedListener;
    private final String tag;

    public PickerItemAdapter(List<RemoteParticipant> remoteParticipantList, String tag) {
        this.remoteParticipantList = remoteParticipantList;
        this.onPickerSelectedListener = new VideoActivity();
        this.tag = tag;
    }

    @NonNull
    @Override
    public PickerItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        PickerDialogItemBinding pickerDialogItemBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.picker_dialog_item, parent, false);
        return new PickerItemViewHolder(pickerDialogItemBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull PickerItemViewHolder holder, int position) {
        // The position indexes the list directly, so if the list shrinks without notifying the
        // adapter, get(position) can throw.
        holder.setBind(remoteParticipantList.get(position), onPickerSelectedListener, tag);
    }

    @Override
    public int getItemCount() {
        return remoteParticipantList.size();
    }

    static class PickerItemViewHolder extends RecyclerView.ViewHolder {
        PickerDialogItemBinding pickerDialogItemBinding;

        PickerItemViewHolder(@NonNull PickerDialogItemBinding pickerDialogItemBinding) {
            super(pickerDialogItemBinding.getRoot());
            this.pickerDialogItemBinding = pickerDialogItemBinding;
        }

        void setBind(RemoteParticipant remoteParticipant, OnPickerSelectedListener onPickerSelectedListener, String tag) {
            pickerDialogItemBinding.tvItem.setText(remoteParticipant.getIdentity());
            // Both the text and its enclosing layout forward the same participant, so a tap
            // anywhere on the row selects it. Each lambda captures the participant bound at this
            // position and is replaced on the next rebind.
            pickerDialogItemBinding.tvItem.setOnClickListener(p -> onPickerSelectedListener.onPickerSelected(remoteParticipant));
            pickerDialogItemBinding.mainLayout.setOnClickListener(p -> onPickerSelectedListener.onPickerSelected(remoteParticipant));
        }
    }
}
