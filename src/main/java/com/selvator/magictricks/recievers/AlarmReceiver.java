/*
 * Handles the alarm broadcast by posting a notification that opens MainActivity when tapped. It
 * skips the notification when the enable preference in the default shared preferences is false.
 * onReceive stores the Context and message in fields, then starts a new thread that runs
 * showNotification, which reads both fields back.
 */
package com.selvator.magictricks.recievers;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.selvator.magictricks.R;
import com.selvator.magictricks.ui.activities.MainActivity;

import java.util.Date;

public class AlarmReceiver extends BroadcastReceiver {
    private Context context;
    private String message;

    private void showNotification() {
        Intent resultIntent = new Intent(context, MainActivity.class);
        // Request code and flags are 0, so repeated alarms get back a matching PendingIntent for
        // the same MainActivity intent.
        PendingIntent resultPendingIntent = PendingIntent.getActivity(context, 0, resultIntent, 0);
        Notification noti = new NotificationCompat.Builder(context)
                .setContentTitle(context.getString(R.string.not_title))
                .setContentText(message)
                .setSmallIcon(R.drawable.ic_sport_24dp)
                .setContentIntent(resultPendingIntent)
                .setDefaults(Notification.DEFAULT_ALL)
                .setAutoCancel(true)
                .build();

        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The fixed id 0 makes each new notification replace the previous one instead of stacking.
        manager.notify(0, noti);
    }

    @Override
    public void onReceive(Context c, Intent i) {
        // Both fields must be set before the thread starts, since showNotification reads them
        // rather than taking arguments.
        context = c;
        Log.d(AlarmReceiver.class.getSimpleName(), "Got Broadcast message " + new Date());
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(c);
        // Defaults to true, so notifications appear until the preference is stored as false.
        if (prefs.getBoolean(c.getString(R.string.pref_notify_enable), true)) {
            message = c.getResources().getString(R.string.not_msg);
            Runnable r = new Runnable() {
                @Override
                public void run() {
                    showNotification();
                }
            };
            new Thread(r).start();
        }
    }
}
