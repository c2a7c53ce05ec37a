/*
 * After boot completes, re-creates the daily alarm that broadcasts to AlarmReceiver. The hour and
 * minute come from the "video_sp" file through PreferenceStore. The first trigger is the next
 * occurrence of that time, today or tomorrow, and it then repeats every AlarmManager.INTERVAL_DAY.
 */
package com.selvator.magictricks.recievers;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.selvator.magictricks.ApiConfig;
import com.selvator.magictricks.utils.PreferenceStore;

import java.util.Calendar;

public class DeviceBootReceiver extends BroadcastReceiver {
	private PreferenceStore preferences;

	@Override
	public void onReceive(Context context, Intent intent) {
		if (intent.getAction().equals("android.intent.action.BOOT_COMPLETED")) {
			preferences = new PreferenceStore(context, "video_sp");
			// readInt falls back to 1, so with nothing saved the alarm is set for 01:01.
			int hr = preferences.readInt(ApiConfig.prefTimeHour);
			int min = preferences.readInt(ApiConfig.prefTimeMinute);
			Intent notIntent = new Intent(context, AlarmReceiver.class);
			PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 100, notIntent, 0);

			AlarmManager alarmManager = (AlarmManager)context.getSystemService(Context.ALARM_SERVICE);

			// Schedule for tomorrow if today's time has already passed
			Calendar calendar = Calendar.getInstance();
			if ((calendar.get(Calendar.HOUR_OF_DAY) > hr) || (calendar.get(Calendar.HOUR_OF_DAY) == hr && calendar.get(Calendar.MINUTE) >= min)){
				// Example: at 14:30 with a stored 09:15 the hour is already past, so the date
				// moves forward one day before the time fields are set.
				calendar.add(Calendar.DAY_OF_WEEK, 1);
			}
			calendar.set(Calendar.HOUR_OF_DAY, hr);
			calendar.set(Calendar.MINUTE, min);
			// Seconds are zeroed, but milliseconds keep whatever Calendar.getInstance returned.
			calendar.set(Calendar.SECOND, 0);
			alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), AlarmManager.INTERVAL_DAY, pendingIntent);
		}
	}
}
