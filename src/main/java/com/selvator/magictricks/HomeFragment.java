/*
 * Shows a grid of videos delivered by a VideoListLoader under id 0, and asks for more as the user
 * scrolls. If the first connection check fails, a retry panel is shown and the loader starts only
 * after a later check succeeds. Each delivery replaces the ListViewAdapter's data. maxI is the
 * item count that triggers the next request: it starts at 50 and grows by 50 until it reaches 500.
 */
package com.selvator.magictricks;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.selvator.magictricks.conn.ConnectionDetector;

import java.util.List;

public class HomeFragment extends Fragment implements LoaderManager.LoaderCallbacks<List<Videos>>{
	RelativeLayout rfrel;
	ImageButton refbtn;
	ConnectionDetector cd;
	/**
	 * maxI is the scroll threshold for the next page; isInt holds the latest connection check,
	 * where 1 means connected.
	 */
	int maxI = 50,isInt;
	ProgressBar bar;
	Videos videolist;
	GridView gridview;
	ListViewAdapter adapter;
	
	@Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_home, container, false);
		cd = new ConnectionDetector(getActivity());
		bar = rootView.findViewById(R.id.marker_progress);
		rfrel = rootView.findViewById(R.id.refrel);
		gridview = rootView.findViewById(R.id.gridview);
		refbtn = rootView.findViewById(R.id.imageButton1);
		gridview.setOnScrollListener(new AbsListView.OnScrollListener() {
			
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				
			}
			
			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,
					int visibleItemCount, int totalItemCount) {

				Log.d("onScroll ", firstVisibleItem + "-" + visibleItemCount+ "-" +totalItemCount);

				// Load the next page once the end of the loaded items is visible
				if(firstVisibleItem+visibleItemCount>=maxI && maxI<500){
					isInt = cd.isConnectingToInternet();
					if(isInt==1){
						// onContentChanged makes a started loader load again. VideoListLoader then
						// appends the next 50 results to the list it already holds.
						getLoaderManager().getLoader(0).onContentChanged();						
						// maxI only grows when online. Offline, the same threshold is checked
						// again on the next scroll.
						maxI=maxI+50;
					}
				}
			}
		});
        return rootView;
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		adapter = new ListViewAdapter(getActivity());
		gridview.setAdapter(adapter);
		isInt = cd.isConnectingToInternet();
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
			rfrel.setVisibility(View.GONE);
			// initLoader reuses loader 0 if it already exists, so onCreateLoader and a new fetch
			// only happen the first time.
			getLoaderManager().initLoader(0, null, this);
		}
	}
	
	protected void loadit(){ getLoaderManager().initLoader(0, null, this);}

	/** Loader Functions */
	@Override
	public Loader<List<Videos>> onCreateLoader(int id, Bundle args) {
		// The progress bar appears only when the loader is created and is hidden in
		// onLoadFinished. Reloads triggered by scrolling do not show it.
		bar.setVisibility(View.VISIBLE);
		return new VideoListLoader(getActivity());
	}

	@Override
	public void onLoadFinished(Loader<List<Videos>> loader,
			List<Videos> data) {
		System.out.println("Load Finished");
		bar.setVisibility(View.GONE);

		// The loader delivers its whole accumulated list, so each page replaces the adapter data
		// rather than adding to it.
		adapter.setData(data);
		
		if(isResumed()){
			gridview.setVisibility(View.VISIBLE);
		}
		else{
			gridview.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onLoaderReset(Loader<List<Videos>> loader) {
		
	}
}
