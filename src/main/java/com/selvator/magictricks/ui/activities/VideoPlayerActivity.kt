/*
 * Plays one YouTube video, passed in through Intent extras, and shows its title, description,
 * channel and relative publish time, with actions to bookmark, share, copy the link and open the
 * video or channel elsewhere. onCreate reads the extras, sets up the views and listeners, and
 * starts player initialization. onInitializationSuccess then stores the player, sets fullscreen
 * flags and cues the video. onFullscreen and onConfigurationChanged both rebuild the layout
 * through updatePlayerLayout, which reads the shared fullscreen flag. The player is released in
 * onStop or onSaveInstanceState, and the view is dropped in onDestroy.
 */
package com.selvator.magictricks.ui.activities

import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.support.v7.app.AppCompatDelegate
import android.text.format.DateUtils
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import com.google.android.youtube.player.YouTubePlayer
import com.google.android.youtube.player.YouTubePlayerView
import com.selvator.magictricks.R
import com.selvator.magictricks.ResourceIds.Ids
import com.selvator.magictricks.card.VideoItem
import com.selvator.magictricks.data.FavoritesDatabase

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.TimeZone

class VideoPlayerActivity : YouTubePlayerActivity(), YouTubePlayer.OnFullscreenListener {

    private var playerView: YouTubePlayerView? = null
    private var player: YouTubePlayer? = null
    private var otherViews: View? = null
    /**
     * Set only by onFullscreen. updatePlayerLayout reads it to choose between the fullscreen
     * layout and the normal one.
     */
    private var fullscreen: Boolean = false
    private var layout: LinearLayout? = null
    private var title: String? = null
    private var videoId: String? = null
    private var channelId: String? = null
    private var thumbnailUrl: String? = null
    private var publishedAt: String? = null
    /**
     * In-memory copy of the favorite state: 1 means bookmarked, 0 means not. The click handler
     * acts only on these two values, so any other value from isFavorite makes a click do nothing.
     */
    private var bookmarkState: Int = 0
    /**
     * Each database use opens a new instance and closes it right after, so nothing keeps a
     * connection open between clicks.
     */
    private var favorites: FavoritesDatabase? = null

    private fun share() {
        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.type = "text/plain"
        // Built from a string template, so a missing title appears as the text "null" in front of
        // the URL.
        val videoUrl = "$title http://www.youtube.com/watch?v=$videoId"
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Checkout this Video")
        shareIntent.putExtra(Intent.EXTRA_TEXT, videoUrl)
        startActivity(Intent.createChooser(shareIntent, "Share via"))
    }

    private fun openInYoutube() {
        try {
            // Tries the YouTube app's URI scheme first. If no installed app handles it,
            // startActivity throws ActivityNotFoundException and the catch falls back to the web
            // watch URL.
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("vnd.youtube:" + videoId!!)))
        } catch (ex: ActivityNotFoundException) {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("http://www.youtube.com/watch?v=" + videoId!!)))
        }
    }

    private fun copyLink() {
        val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("Video_Url", "http://www.youtube.com/watch?v=" + videoId!!)
        clipboard.primaryClip = clip
        Toast.makeText(this, "Video Link Copied to Clipboard", Toast.LENGTH_SHORT).show()
    }

    private fun updatePlayerLayout() {
        // The cast assumes the player view sits directly in a LinearLayout.
        val playerParams = playerView!!.layoutParams as LinearLayout.LayoutParams
        // Fullscreen fills the parent with the player and hides the other views, so the player
        // gets all the space.
        if (fullscreen) {
            playerParams.width = LinearLayout.LayoutParams.MATCH_PARENT
            playerParams.height = LinearLayout.LayoutParams.MATCH_PARENT
            otherViews!!.visibility = View.GONE
        } else {
            otherViews!!.visibility = View.VISIBLE
            val otherParams = otherViews!!.layoutParams
            // In landscape, the player and the other views sit side by side. The player gets width
            // 0 and weight 1, so it takes the horizontal space left over.
            if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                otherParams.width = 0
                playerParams.width = otherParams.width
                playerParams.height = LinearLayout.LayoutParams.WRAP_CONTENT
                otherParams.height = LinearLayout.LayoutParams.MATCH_PARENT
                playerParams.weight = 1f
                layout!!.orientation = LinearLayout.HORIZONTAL
            } else {
                // In portrait, both views stack vertically at full width. The player's weight is
                // reset to 0 so a weight left over from landscape does not carry across.
                otherParams.width = LinearLayout.LayoutParams.MATCH_PARENT
                playerParams.width = otherParams.width
                playerParams.height = LinearLayout.LayoutParams.WRAP_CONTENT
                playerParams.weight = 0f
                otherParams.height = 0
                layout!!.orientation = LinearLayout.VERTICAL

            }
        }
    }

    override fun getPlayer(): YouTubePlayer.Provider? {
        // Becomes null after onDestroy.
        return playerView
    }

    override fun onFullscreen(fullscreen: Boolean) {
        this.fullscreen = fullscreen
        updatePlayerLayout()
    }

    override fun onInitializationSuccess(provider: YouTubePlayer.Provider, player: YouTubePlayer, wasRestored: Boolean) {
        this.player = player
        // The custom-layout flag tells the player library that this activity resizes the views
        // itself when fullscreen changes, which happens in onFullscreen.
        player.addFullscreenControlFlag(YouTubePlayer.FULLSCREEN_FLAG_CUSTOM_LAYOUT)

        var flags = player.fullscreenControlFlags
        // Locks the activity to the companion's portrait orientation once the player is ready.
        requestedOrientation = orientation
        // Added to the flags already read back, so the custom-layout flag set above is kept while
        // fullscreen becomes automatic in landscape.
        flags = flags or YouTubePlayer.FULLSCREEN_FLAG_ALWAYS_FULLSCREEN_IN_LANDSCAPE
        player.fullscreenControlFlags = flags
        player.setOnFullscreenListener(this)
        // A restored player already holds its video and position, so the video is only cued on a
        // fresh start.
        if (!wasRestored) {
            player.cueVideo(videoId)
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // The view is cleared in onDestroy, so this guard skips relayout once the activity is torn
        // down.
        if (playerView != null) {
            updatePlayerLayout()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_video_player)

        layout = findViewById<LinearLayout>(R.id.layout)
        playerView = findViewById<YouTubePlayerView>(R.id.player)
        otherViews = findViewById(R.id.other_views)
        title = intent.getStringExtra("title")
        videoId = intent.getStringExtra("id")
        val desc = intent.getStringExtra("desc")
        val channel = intent.getStringExtra("channel")
        channelId = intent.getStringExtra("channelId")
        thumbnailUrl = intent.getStringExtra("thumb")
        publishedAt = intent.getStringExtra("published")
        favorites = FavoritesDatabase(baseContext)
        // The database is opened only long enough to read the favorite state, then closed.
        bookmarkState = favorites!!.isFavorite(videoId)
        favorites!!.close()
        if (bookmarkState == 1) {
            findViewById<TextView>(Ids.bookmark_video).text = "Bookmarked"
            findViewById<TextView>(Ids.bookmark_video).setCompoundDrawablesWithIntrinsicBounds(null, resources.getDrawable(R.drawable.ic_bookmark_black_24dp), null, null)
        }
        findViewById<TextView>(Ids.bookmark_video).setOnClickListener {
            if (bookmarkState == 0) {
                favorites = FavoritesDatabase(baseContext)
                val vItem = VideoItem(videoId, title, desc, thumbnailUrl, channel, channelId, publishedAt)
                favorites!!.addVideo(vItem)
                favorites!!.close()
                findViewById<TextView>(Ids.bookmark_video).text = "Bookmarked"
                findViewById<TextView>(Ids.bookmark_video).setCompoundDrawablesWithIntrinsicBounds(null, resources.getDrawable(R.drawable.ic_bookmark_black_24dp), null, null)
                bookmarkState = 1
                Toast.makeText(this, "Video added to Favorites", Toast.LENGTH_SHORT).show()
            } else if (bookmarkState == 1) {
                favorites = FavoritesDatabase(baseContext)
                favorites!!.removeVideo(videoId)
                favorites!!.close()
                findViewById<TextView>(Ids.bookmark_video).text = "Bookmark"
                findViewById<TextView>(Ids.bookmark_video).setCompoundDrawablesWithIntrinsicBounds(null, resources.getDrawable(R.drawable.ic_bookmark_border_black_24dp), null, null)
                bookmarkState = 0
                Toast.makeText(this, "Video removed from Favorites", Toast.LENGTH_SHORT).show()
            }
        }
        findViewById<TextView>(Ids.share_video).setOnClickListener { share() }
        findViewById<TextView>(Ids.copy_link).setOnClickListener { copyLink() }
        findViewById<TextView>(Ids.open_youtube).setOnClickListener { openInYoutube() }
        findViewById<TextView>(Ids.video_uploader).setOnClickListener { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("http://www.youtube.com/channel/$channelId"))) }
        // The timestamp is parsed as GMT in the form "2017-05-01T10:00:00.000Z". If parsing fails,
        // time stays 0 and the relative span is measured from the epoch.
        if (publishedAt != null) {
            var time: Long = 0
            val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
            sdf.timeZone = TimeZone.getTimeZone("GMT")
            try {
                time = sdf.parse(publishedAt).time
            } catch (e: ParseException) {
                e.printStackTrace()
            }
            val now = System.currentTimeMillis()
            Log.d("Time", publishedAt)
            // Uses a minute resolution, so a video published 90 seconds ago reads as one minute
            // ago rather than in seconds.
            findViewById<TextView>(Ids.published_at).text = "Published on " + DateUtils.getRelativeTimeSpanString(time, now, DateUtils.MINUTE_IN_MILLIS)
        }
        findViewById<TextView>(Ids.video_title).text = title
        if (desc != null) findViewById<TextView>(Ids.video_desc).text = desc
        if (channel != null) findViewById<TextView>(Ids.video_uploader).text = channel
        findViewById<TextView>(Ids.video_uploader).setOnClickListener { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("http://www.youtube.com/channel/" + channelId!!))) }
        // Initialization runs asynchronously and reports back to onInitializationSuccess on this
        // activity.
        playerView!!.initialize("YOUR_YOUTUBE_API_KEY", this)
        // Lays out the views straight away for the current orientation, before any fullscreen
        // callback arrives.
        updatePlayerLayout()
    }

    override fun onDestroy() {
        super.onDestroy()
        if (playerView != null) {
            playerView!!.invalidate()
            playerView = null
        }
    }

    override fun onStop() {
        if (player != null) {
            // Releasing here and setting the field to null means a later onSaveInstanceState or
            // onStop does not release the same player twice.
            player!!.release()
            player = null
        }
        super.onStop()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        if (player != null) {
            player!!.release()
            player = null
        }
        super.onSaveInstanceState(outState)
    }

    companion object {
        // Portrait orientation requested while the player is shown
        private val orientation: Int = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.GINGERBREAD) {
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        } else {
            ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
        }

        /**
         * Runs once when the class loads, before any instance uses the vector bookmark drawables
         * set in onCreate.
         */
        init {
            AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        }
    }
}
