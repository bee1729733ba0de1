/*
 * RecyclerView adapter that shows one tile per remote call participant from a list of
 * VideoViewListModel. onCreateViewHolder inflates the item through data binding. The payload form
 * of onBindViewHolder binds each row, passing isUpdate true when payloads are present so that only
 * video visibility is refreshed. Otherwise a full bind attaches the participant's first video
 * track to the tile, sets the title and the camera and mic icons, and wires the click. The
 * activity passed in acts as both the drawable context and the selection listener.
 */
package tr.com.cyriro.onlinedoctor;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.twilio.video.RemoteVideoTrack;

import java.util.List;

import tr.com.cyriro.onlinedoctor.databinding.VideoViewItemLayoutBinding;
import tr.com.cyriro.onlinedoctor.model.VideoViewListModel;
import tr.com.cyriro.onlinedoctor.ui.video.interfaces.OnSelectedVideoViewListener;

public class VideoViewListAdapter extends RecyclerView.Adapter<VideoViewListAdapter.VideoViewHolder> {

    private final Context context;
    private final List<VideoViewListModel> remoteParticipantList;
    private final OnSelectedVideoViewListener onSelectedVideoViewListener;

    /**
     * The activity is stored as the listener, so it must implement OnSelectedVideoViewListener;
     * the list reference is kept, so the activity changes rows by editing that list and notifying
     * the adapter.
     */
    public VideoViewListAdapter(MultipleVideoActivity multipleVideoActivity, List<VideoViewListModel> remoteParticipantList) {
        this.context = multipleVideoActivity;
        this.remoteParticipantList = remoteParticipantList;
        this.onSelectedVideoViewListener = multipleVideoActivity;
    }

    @NonNull
    @Override
    public VideoViewListAdapter.VideoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        VideoViewItemLayoutBinding videoViewItemLayoutBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.video_view_item_layout, parent, false);
        return new VideoViewHolder(videoViewItemLayoutBinding);
    }

    /**
     * Left empty: RecyclerView's default payload overload forwards here, but that overload is
     * overridden below, so all binding happens there.
     */
    @Override
    public void onBindViewHolder(@NonNull VideoViewHolder holder, int position) {

    }

    @Override
    public void onBindViewHolder(@NonNull VideoViewHolder holder, int position, @NonNull List<Object> payloads) {

        // Non-empty payloads, as from notifyItemChanged(position, payload), mean a partial update;
        // an empty list, as from a plain notifyItemChanged(position) or a first bind, means a full
        // bind.
        if (payloads.size() > 0) {
            holder.setBind(context, remoteParticipantList.get(position), onSelectedVideoViewListener, true);
        } else {
            holder.setBind(context, remoteParticipantList.get(position), onSelectedVideoViewListener, false);
        }
    }

    @Override
    public int getItemCount() {
        return remoteParticipantList.size();
    }

    /**
     * renderedTrack records the track this holder's view is attached to, so a recycled holder can
     * detach it before showing another participant.
     */
    static class VideoViewHolder extends RecyclerView.ViewHolder {
        private final VideoViewItemLayoutBinding videoViewItemLayoutBinding;
        private RemoteVideoTrack renderedTrack;

        public VideoViewHolder(VideoViewItemLayoutBinding videoViewItemLayoutBinding) {
            super(videoViewItemLayoutBinding.getRoot());
            this.videoViewItemLayoutBinding = videoViewItemLayoutBinding;
        }

        public void setBind(Context context, VideoViewListModel videoViewModel, OnSelectedVideoViewListener onSelectedVideoViewListener, boolean isUpdate) {

            // On a full bind this visibility is set again below from the track check, so it only
            // stands on its own for partial updates.
            if (videoViewModel.isSelected()) {
                videoViewItemLayoutBinding.videoView.setVisibility(View.VISIBLE);
            } else {

                videoViewItemLayoutBinding.videoView.setVisibility(View.GONE);
            }

            // A partial update stops here, leaving the track, title, icons and click listener from
            // the last full bind in place.
            if (isUpdate) {
                return;
            }

            // A full bind first detaches the view from the track that it rendered before.
            if (renderedTrack != null) {
                renderedTrack.removeRenderer(videoViewItemLayoutBinding.videoView);
                renderedTrack = null;
            }
            videoViewItemLayoutBinding.videoView.setMirror(true);
            videoViewItemLayoutBinding.tvTitle.setText(videoViewModel.getRemoteParticipant().getIdentity());

            // Only track 0 is shown; a participant with two video tracks still shows just the
            // first.
            if (videoViewModel.getRemoteParticipant().getRemoteVideoTracks().size() > 0) {

                videoViewItemLayoutBinding.videoImageState.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_videocam_on));
                videoViewItemLayoutBinding.noCameraLayout.setVisibility(View.GONE);
                videoViewItemLayoutBinding.videoView.setVisibility(View.VISIBLE);

                // When getRemoteVideoTrack returns null no renderer is added and renderedTrack
                // becomes null, so the next full bind skips the removal step.
                if (videoViewModel.getRemoteParticipant().getRemoteVideoTracks().get(0).getRemoteVideoTrack() != null)
                    videoViewModel.getRemoteParticipant().getRemoteVideoTracks().get(0).getRemoteVideoTrack().addRenderer(videoViewItemLayoutBinding.videoView);
                renderedTrack = videoViewModel.getRemoteParticipant().getRemoteVideoTracks().get(0).getRemoteVideoTrack();

            } else {

                videoViewItemLayoutBinding.videoImageState.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_videocam_off));
                videoViewItemLayoutBinding.noCameraLayout.setVisibility(View.VISIBLE);
                videoViewItemLayoutBinding.videoView.setVisibility(View.GONE);
            }

            // The mic icon follows the enabled state of the first audio track only; a participant
            // with no audio tracks shows mic off.
            if (videoViewModel.getRemoteParticipant().getRemoteAudioTracks().size() > 0) {

                if (videoViewModel.getRemoteParticipant().getRemoteAudioTracks().get(0).isTrackEnabled()) {
                    videoViewItemLayoutBinding.audioImageState.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_mic_on));
                } else {
                    videoViewItemLayoutBinding.audioImageState.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_mic_off));
                }

            } else {
                videoViewItemLayoutBinding.audioImageState.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_mic_off));
            }

            // The lambda captures this bind's model, and each full bind replaces it, so a click
            // always reports the participant currently bound to the holder.
            videoViewItemLayoutBinding.videoView.setOnClickListener(view -> {

                onSelectedVideoViewListener.onSelectedVideoViewListener(videoViewModel.getRemoteParticipant());

            });
        }
    }
}
