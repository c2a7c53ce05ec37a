/*
 * Shows a search result list: onCreate reads the title and search key from the intent, a worker
 * thread fetches and parses the search answer, and the parsed list reaches the RecyclerView
 * through runOnUiThread.
 */
package com.selvator.magictricks.ui.activities;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import com.selvator.magictricks.ApiConfig;
import com.selvator.magictricks.JSONfunctions;
import com.selvator.magictricks.R;
import com.selvator.magictricks.card.VideoItem;
import com.selvator.magictricks.ui.adapters.VideoAdapter;
import com.selvator.magictricks.utils.Logger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The videos of one Home category: a YouTube search for the card's key, titled with the card's
 * title. The list gets its adapter once the search has answered.
 */
public class VideoListActivity extends Activity {
    /**
     * Stays without an adapter until the worker thread's result arrives.
     */
    private RecyclerView list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_list);
        setTitle(getIntent().getStringExtra("title"));
        list = findViewById(R.id.video_list);
        final String key = getIntent().getStringExtra("key");
        // The fetch blocks on the network, which Android forbids on the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                final List<VideoItem> videos = search(key);
                // Views may only be changed on the main thread, so the adapter is set there.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        list.setAdapter(new VideoAdapter(VideoListActivity.this, videos));
                    }
                });
            }
        }).start();
    }

    /**
     * The videos found for key; an item that lacks a field ends the list there.
     */
    private static List<VideoItem> search(String key) {
        List<VideoItem> videos = new ArrayList<VideoItem>();
        // Uri.encode escapes the key, so "coin tricks" goes out as "coin%20tricks"; a failed fetch
        // yields an empty object, optJSONArray then gives null and the loop guard returns an empty
        // list.
        JSONArray items = JSONfunctions.getJSONfromURL(ApiConfig.searchUrl + "&q=" + Uri.encode(key)).optJSONArray("items");
        try {
            for (int i = 0; items != null && i < items.length(); i++) {
                JSONObject item = items.getJSONObject(i);
                JSONObject snippet = item.getJSONObject("snippet");
                videos.add(new VideoItem(item.getJSONObject("id").getString("videoId"),
                        snippet.getString("title"), snippet.getString("description"),
                        snippet.getJSONObject("thumbnails").getJSONObject("high").getString("url"),
                        snippet.getString("channelTitle"), snippet.getString("channelId"),
                        snippet.getString("publishedAt")));
            }
        } catch (JSONException e) {
            // A JSONException stops the loop but keeps what was built: if the third item has no
            // high thumbnail, the list holds the first two.
            Logger.log("VideoListActivity " + e.getMessage());
        }
        return videos;
    }
}
