package com.selvator.magictricks;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.support.v4.content.AsyncTaskLoader;
import android.util.Log;
import android.widget.GridView;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fetches search results 50 at a time. Each load appends one page to all earlier pages and returns
 * the whole list.
 */
public class VideoListLoader extends AsyncTaskLoader<List<Videos>> {
	/**
	 * startI is the 1-based start-index of the next page: 1, 51, 101 and so on.
	 */
	int startI = 1,maxI = 50;
	JSONObject jsonobject;
	JSONArray jsonarray;
	List<Videos> arraylist;
	List<Videos> videolist;
	Context mycontext;
	InterestingConfigChanges lastConfig = new InterestingConfigChanges();
    GridView gridview;
    
	public VideoListLoader(Context context) {
		super(context);
		mycontext = context;
	}

	@Override
	protected void onStartLoading() {
		super.onStartLoading();
		// A cached list is delivered at once. A new fetch runs only after a content change or when
		// nothing is loaded yet.
		if(arraylist != null){
			deliverResult(arraylist);
		}
		if (takeContentChanged() || arraylist == null) {
            forceLoad();
        }
	}

	@Override
	public List<Videos> loadInBackground() {
		// A null list means the first load or a reset, so paging restarts at index 1.
		if(arraylist==null){
			arraylist = new ArrayList<Videos>();
			startI = 1;
		}
			// Copying into a new list gives each delivery a separate list object, so a list
			// already handed to the adapter is not modified.
			videolist = new ArrayList<Videos>();
			for (Videos vd : arraylist) {
				videolist.add(vd);
			}

			try {
				jsonobject = JSONfunctions.getJSONfromURL("http://gdata.youtube.com/feeds/api/videos?q="+mycontext.getResources().getString(R.string.search_key)+"&start-index="+ startI +"&alt=jsonc&max-results=50&v=2");
			} catch (Resources.NotFoundException e1) {
				e1.printStackTrace();
			}
			try {
				// If parsing fails, earlier videos and any items parsed before the error are kept.
				// startI still advances, so that page is not requested again.
				jsonarray = jsonobject.getJSONObject("data").getJSONArray("items");

				// Order is shuffled only within this page. Earlier pages keep their positions.
				jsonarray = shuffleJsonArray(jsonarray);
				for (int i = 0; i < jsonarray.length(); i++) {

					Videos video = new Videos();
					jsonobject = jsonarray.getJSONObject(i);
					video.setTitle(jsonobject.getString("title"));
					video.setID(jsonobject.getString("id"));
					video.setImg(jsonobject.getJSONObject("thumbnail").getString("hqDefault"));
					video.setDur(jsonobject.getString("duration"));
					videolist.add(video);
				}
			} catch (JSONException e) {
				Log.e("MyError", e.getMessage());
				e.printStackTrace();
			}
				startI += 50;
			

		arraylist = videolist;
		return videolist;
	}

	@Override
    public void deliverResult(List<Videos> arraylist) {
		if (isReset()) {
            // The Loader has been reset; ignore the result and invalidate the data.
            if (arraylist != null) {
                onReleaseResources(arraylist);
            }
        }
		// The new list is stored even after a reset, and delivered only while started.
		List<Videos> oldarraylist = this.arraylist;
        this.arraylist =arraylist;

        if (isStarted()) {
            // If the Loader is currently started, can immediately deliver its results.
            super.deliverResult(arraylist);
            System.out.println("Delivered Data");
        }

        // At this point we can release the resources associated with 'oldarraylist' if needed; 
        if (oldarraylist != null) {
        	onReleaseResources(oldarraylist);
        }
		
	}
	
	@Override
    protected void onStopLoading() {
        // Attempt to cancel the current load task if possible.
        cancelLoad();
    }
 
	@Override
    public void onCanceled(List<Videos> arraylist) {
        super.onCanceled(arraylist);
 
        // At this point we can release the resources associated with 'arraylist'
        // if needed.
        onReleaseResources(arraylist);
    }
	
	@Override
    protected void onReset() {
        super.onReset();
 
        // Ensure the loader is stopped
        onStopLoading();
 
        // At this point we can release the resources associated with 'arraylist'
        // if needed.
        if (arraylist != null) {
            onReleaseResources(arraylist);
            arraylist = null;
        }
	}

	// Helper method to take care of releasing resources associated
    // with an actively loaded data set.
	private void onReleaseResources(List<Videos>  arraylist2) {
		// no resources to release
	}

	private JSONArray shuffleJsonArray (JSONArray array) throws JSONException{
        // Implementing Fisher–Yates shuffle
           Random rnd = new Random();
           // Fisher–Yates: each i swaps with a random j in [0, i]. The step at i = 0 swaps the
           // element with itself.
           for (int i = array.length() - 1; i >= 0; i--)
           {
             int j = rnd.nextInt(i + 1);
             // Simple swap
             Object object = array.get(j);
	         array.put(j, array.get(i));
	         array.put(i, object);
           }
        return array;
   }
		
	/**
	 * applyNewConfig returns true when density, locale, UI mode or screen layout changed since the
	 * previous call.
	 */
	public static class InterestingConfigChanges {
        final Configuration lastConfiguration = new Configuration();
        int lastDensity;
        
        protected boolean applyNewConfig(Resources res) {
            int configChanges = lastConfiguration.updateFrom(res.getConfiguration());
            boolean densityChanged = lastDensity != res.getDisplayMetrics().densityDpi;
            if (densityChanged || (configChanges & (ActivityInfo.CONFIG_LOCALE
                    | ActivityInfo.CONFIG_UI_MODE | ActivityInfo.CONFIG_SCREEN_LAYOUT)) != 0) {
                lastDensity = res.getDisplayMetrics().densityDpi;
                return true;
            }
            return false;
        }
    }
}
