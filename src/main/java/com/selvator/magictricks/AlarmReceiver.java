/*
 * Posts a notification whenever this receiver gets a broadcast, and tapping the notification opens
 * MainActivity. onReceive first reads the app name, title and message strings into fields. It then
 * starts a new thread that builds the notification from those fields and posts it.
 */
package com.selvator.magictricks;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.selvator.magictricks.ui.activities.MainActivity;

import java.util.Date;

public class AlarmReceiver extends BroadcastReceiver {

	String app_name,not_title,not_msg;
	
	@Override
	public void onReceive(Context context, Intent intent) {
		Log.d(AlarmReceiver.class.getSimpleName(), "Got Broadcast message " + new Date());
		// The strings are read before the thread starts, so sendNotification finds its fields
		// already filled.
		app_name = context.getResources().getString(R.string.app_name);
		not_title = context.getResources().getString(R.string.not_title);
		not_msg = context.getResources().getString(R.string.not_msg);
		
		Runnable runnable = new Runnable() {
		    @Override
		    public void run() {
		    	sendNotification(context);
		    }
		};
		Thread thread = new Thread(runnable);
	    thread.start();
		
	}

	private void sendNotification(Context context) {
		NotificationManager mNotificationManager = (NotificationManager) context
				.getSystemService(Context.NOTIFICATION_SERVICE);
		Notification notification = new Notification(R.drawable.ic_launcher,
				app_name, System.currentTimeMillis());
		Intent notificationIntent = new Intent(context, MainActivity.class);
		// Request code 0 with no flags, so every notification built here carries the same plain
		// MainActivity intent.
		PendingIntent intent = PendingIntent.getActivity(context, 0,
				notificationIntent, 0);
		notification.setLatestEventInfo(context, not_title, not_msg, intent);
		// Hide the notification after its selected
		notification.flags |= Notification.FLAG_AUTO_CANCEL;
		// The id is always 1, so a later broadcast replaces the shown notification instead of
		// adding a second one.
		mNotificationManager.notify(1, notification);

	}

}
