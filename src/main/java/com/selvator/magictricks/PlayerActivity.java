/*
 * Plays one YouTube video and lets the user share it or mark it as a favorite. The intent extras
 * title, dur, id and thumb fill the fields and a Videos object. The YouTube view is initialized
 * with a key from resources, and the player loads id once it reports success. likest mirrors
 * whether DataBaseHelper holds a row for id. It is read once in onCreate and flipped by each tap
 * on the like button, which adds or deletes the row and swaps the icon.
 */
package com.selvator.magictricks;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;

public class PlayerActivity extends YouTubeBaseActivity implements
		YouTubePlayer.OnInitializedListener {
	private YouTubePlayer ytp;
	private YouTubePlayerView ytpv;
	String id, title, dur, img;
	/**
	 * 0 means the video is not a favorite, 1 means it is. checkFav returns exactly these values.
	 */
	int likest = 0;
	TextView vtitle;
	ImageButton like, share;
	AlertDialog alertDialog;
	private DataBaseHelper db;
	Videos video;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_player);
		ytpv = findViewById(R.id.youtubeplayer);
		vtitle = findViewById(R.id.PlayerTitle);
		like = findViewById(R.id.likeButton);
		share = findViewById(R.id.shareButton);
		ytpv.initialize(getString(R.string.ytube_id),this);

		Intent i = getIntent();
		title = i.getStringExtra("title");
		dur = i.getStringExtra("dur");
		id = i.getStringExtra("id");
		img = i.getStringExtra("thumb");

		vtitle.setText(title);


		video = new Videos(id, title, dur, img);

		// A separate helper is opened and closed here and again on each like tap, so no database
		// handle stays open between actions.
		db = new DataBaseHelper(getBaseContext());
		likest = db.checkFav(id);
		db.close();
		// Only the favorite state sets an icon here. When likest is 0, the button keeps the image
		// it already has.
		if(likest==1)like.setImageResource(R.drawable.fav_on);

		share.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				shareIt();
			}

			private void shareIt() {
				Intent sharingIntent = new Intent(Intent.ACTION_SEND);
				sharingIntent.setType("text/plain");
				// The shared text is the title followed by a watch link built from the video id.
				String shareBody = title+" http://www.youtube.com/watch?v=" +id;
				sharingIntent.putExtra(Intent.EXTRA_SUBJECT,"Checkout this Video");
				sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
				startActivity(Intent.createChooser(sharingIntent, "Share via"));
			}
		});
		
		like.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Each tap reverses the stored state. Adding happens only when likest is 0, so a
				// repeat row is not inserted from this screen.
				if(likest==0){
					db = new DataBaseHelper(getBaseContext());
					db.addFav(video);
					db.close();
					like.setImageResource(R.drawable.fav_on);
					likest = 1;
				}
				else if(likest==1){
					db = new DataBaseHelper(getBaseContext());
					// delFav removes every row with this vid.
					db.delFav(id);
					db.close();
					like.setImageResource(R.drawable.fav_off);
					likest = 0;
				}
			}
		});
	}

	@Override
	public void onInitializationFailure(YouTubePlayer.Provider provider,
			YouTubeInitializationResult eResult) {
		// The dialog is not cancelable, so only its button dismisses it. That button opens the
		// store page for the YouTube app.
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);

		// set title
		alertDialogBuilder.setTitle("Upgrade Youtube App");
		alertDialogBuilder.setIcon(R.drawable.ytube);

		// set dialog message
		alertDialogBuilder
				.setMessage(
						getString(R.string.app_name)
								+ " App requires the Latest Youtube App to play videos")
				.setCancelable(false)
				.setPositiveButton("Install/Update",
						new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog, int id) {
								dialog.dismiss();
								// The market: scheme opens the store's details page for the
								// package named in the id parameter.
								Intent intent = new Intent(Intent.ACTION_VIEW,
										Uri.parse("market://details?id="
												+ "com.google.android.youtube"));
								startActivity(intent);
							}
						});

		alertDialog = alertDialogBuilder.create();

		// show it
		alertDialog.show();

	}

	@Override
	public void onInitializationSuccess(YouTubePlayer.Provider arg0, YouTubePlayer player,
			boolean wasRestored) {
		// loadVideo uses the id set from the intent in onCreate.
		ytp = player;
		// A restored player keeps its video and position.
		if(ytp != null && !wasRestored)ytp.loadVideo(id);

	}

}
