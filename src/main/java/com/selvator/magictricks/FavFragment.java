/*
 * Fills a RecyclerView with the video list read from FavoritesDatabase. Loading only runs when
 * ConnectionDetector returns 1. That can happen on start, through the retry button on the offline
 * panel, or through the refresh button. onCreateView finds the views and wires refresh.
 * onActivityCreated attaches the VideoAdapter that loadit fills, then decides between the first
 * load and the offline panel.
 */
package com.selvator.magictricks;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selvator.magictricks.card.VideoItem;
import com.selvator.magictricks.conn.ConnectionDetector;
import com.selvator.magictricks.data.FavoritesDatabase;
import com.selvator.magictricks.ui.adapters.VideoAdapter;

import java.util.List;

/**
 * Shows favorites from the local database in a list, or the nofav text when there are none.
 */
public class FavFragment extends Fragment{
	RelativeLayout rfrel;
	ImageButton refbtn,refresh;
	ConnectionDetector cd;
	int isInt,count,maxI;
	ProgressBar bar;
	Videos videolist;
	RecyclerView gridview;
	VideoAdapter adapter;
	FavoritesDatabase db;
	TextView nofav;
	
	@Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_fav, container, false);
        cd = new ConnectionDetector(getActivity());
		bar = rootView.findViewById(R.id.marker_progress);
		rfrel = rootView.findViewById(R.id.refrel);
		gridview = rootView.findViewById(R.id.gridview2);
		refbtn = rootView.findViewById(R.id.imageButton1);
		refresh = rootView.findViewById(R.id.favrefresh);
		nofav = rootView.findViewById(R.id.nofav);
		refresh.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The favorites are read locally, yet refresh still does nothing unless the
				// connection check returns 1.
				isInt = cd.isConnectingToInternet();
				if(isInt==1) loadit();
			}
		});
        return rootView;
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// The adapter is created here, after onCreateView, and loadit writes into it. Any load
		// must therefore come after this line.
		adapter = new VideoAdapter(getActivity());
		gridview.setAdapter(adapter);

		isInt = cd.isConnectingToInternet();
		// A value of 0 means offline: the panel is shown and only its button can start the first
		// load, after checking again.
		if(isInt==0){
			rfrel.setVisibility(View.VISIBLE);
			refbtn.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View arg0) {
						isInt = cd.isConnectingToInternet();
						if(isInt==1){
							rfrel.setVisibility(View.GONE);
							loadit();
						}
					}
				});
		}
		else if(isInt==1){
			loadit();
			rfrel.setVisibility(View.GONE);
		}
	}
	
	protected void loadit() {
		// A new database object is opened and closed on every load.
		db = new FavoritesDatabase(getActivity());
		List<VideoItem> vidList = db.getAllVideos();
		db.close();
		// With no favorites the list is hidden and nofav is shown. Otherwise the adapter's videos
		// are replaced with the list just read.
		if(vidList.size()==0){
			nofav.setVisibility(View.VISIBLE);
			gridview.setVisibility(View.GONE);
		}
		else{
			nofav.setVisibility(View.GONE);
			gridview.setVisibility(View.VISIBLE);
			adapter.setVideos(vidList);
		}
	}
}
