/*
 * Shows VideoItem cards in a RecyclerView, each with title, channel, a Glide-loaded thumbnail, a
 * collapsible description, a share button and a tap target that opens VideoPlayerActivity. The
 * list comes from the constructor or later from setVideos, which refreshes every row; with no list
 * the adapter reports zero items. At most one card is expanded at a time: selectedPosition holds
 * its position, or -1 for none, and every bind compares the row's position with it. The expand
 * button changes that value and calls notifyDataSetChanged, so all rows bind again and a card that
 * was open collapses.
 */
package com.selvator.magictricks.ui.adapters;

import android.content.Context;
import android.content.Intent;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.selvator.magictricks.R;
import com.selvator.magictricks.card.VideoItem;
import com.selvator.magictricks.ui.activities.VideoPlayerActivity;

import java.util.List;

public class VideoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
	private static final String TAG = VideoAdapter.class.getName();
	private Context context;
	private List<VideoItem> videos;
	private int selectedPosition = -1;

	public VideoAdapter(Context context) {
		this.context = context;
	}

	public VideoAdapter(Context context, List<VideoItem> items){
		this.context = context;
		videos = items;
	}

	public void setVideos(List<VideoItem> videos){
		this.videos = videos;
		notifyDataSetChanged();
	}

	@Override
	public int getItemCount() {
		return videos != null ? videos.size() : 0;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
		final VideoItem item = this.videos.get(holder.getAdapterPosition());
		final VideoViewHolder viewHolder= (VideoViewHolder)holder;
		// A recycled holder may still show another row's expanded state, so visibility and icon
		// are set again on every bind.
		boolean isSelected = (position == selectedPosition);
		viewHolder.descriptionText.setVisibility(isSelected ? View.VISIBLE : View.GONE);
		viewHolder.expandButton.setImageResource(isSelected ? R.drawable.ic_expand_less_24dp : R.drawable.ic_expand_more_24dp);

		viewHolder.titleText.setText(item.getTitle());
		viewHolder.channelText.setText(item.getChannel());
		viewHolder.descriptionText.setText(item.getDesc());
		Glide.with(context).load(item.getImg()).into(viewHolder.thumbnail);

		viewHolder.itemLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Passes every field except the timestamp as string extras, keyed by field name,
				// with the image under "thumb".
				Intent intent = new Intent(context, VideoPlayerActivity.class);
				intent.putExtra("title", item.getTitle());
				intent.putExtra("id", item.getID());
				intent.putExtra("thumb", item.getImg());
				intent.putExtra("desc", item.getDesc());
				intent.putExtra("channel", item.getChannel());
				intent.putExtra("channelId", item.getChannelId());
				intent.putExtra("published", item.getPublished());
				context.startActivity(intent);
			}
		});

		// The captured state stays correct because every toggle rebinds all rows through
		// notifyDataSetChanged, which installs fresh listeners.
		final boolean isSelectedFinal = isSelected;
		viewHolder.expandButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Example: with card 2 open, tapping card 5's button sets selectedPosition to 5,
				// and tapping it again sets it back to -1.
				selectedPosition = isSelectedFinal ? -1 : position;
				if (isSelectedFinal) {
					// The icon changes at once here, and the rebind that follows sets it again
					// from selectedPosition.
					viewHolder.expandButton.setImageResource(R.drawable.ic_expand_more_24dp);
				} else {
					viewHolder.expandButton.setImageResource(R.drawable.ic_expand_less_24dp);
				}
				notifyDataSetChanged();
			}
		});

		viewHolder.shareButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent shareIntent = new Intent(Intent.ACTION_SEND);
				shareIntent.setType("text/plain");
				// The shared text is the title followed by a YouTube watch URL built from the
				// item's id.
				String sharedBody = item.getTitle() + " http://www.youtube.com/watch?v=" + item.getID();
				shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Checkout this Video");
				shareIntent.putExtra(Intent.EXTRA_TEXT, sharedBody);
				context.startActivity(Intent.createChooser(shareIntent, "Share via"));
			}
		});
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// attachToRoot is false so RecyclerView adds the view itself while the parent still
		// supplies layout parameters.
		View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.video_card, parent, false);
		return new VideoViewHolder(v);
	}

	/**
	 * Finds the card's views once per created holder, so later binds reuse them instead of
	 * searching again.
	 */
	public static class VideoViewHolder extends RecyclerView.ViewHolder {
		public TextView titleText;
		public TextView channelText;
		public ImageView thumbnail;
		public Button shareButton;
		public TextView descriptionText;
		public ImageButton expandButton;
		public ConstraintLayout itemLayout;

		public VideoViewHolder(View v) {
			super(v);
			itemLayout = v.findViewById(R.id.video_item);
			titleText = v.findViewById(R.id.video_title);
			channelText = v.findViewById(R.id.channel);
			thumbnail = v.findViewById(R.id.thumbnail);
			shareButton = v.findViewById(R.id.share_button);
			expandButton = v.findViewById(R.id.expand_button);
			descriptionText = v.findViewById(R.id.video_description);
		}
	}
}
