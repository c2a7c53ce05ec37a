/*
 * Robolectric tests of the daily reminder: a BOOT_COMPLETED broadcast schedules a repeating
 * RTC_WAKEUP alarm at the hour and minute saved in the video_sp preferences, and firing that
 * alarm's PendingIntent runs recievers.AlarmReceiver, which posts one auto-cancelling notification
 * that opens MainActivity. Other broadcast actions schedule nothing, and turning the reminder off
 * in the default preferences stops the post.
 */
package com.selvator.magictricks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.selvator.magictricks.recievers.AlarmReceiver;
import com.selvator.magictricks.ui.activities.MainActivity;
import com.selvator.magictricks.utils.PreferenceStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;

import java.util.Calendar;

/** The daily reminder. */
@RunWith(RobolectricTestRunner.class)
public class ReminderTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final AlarmManager alarms = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
    private final NotificationManager notifications = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

    /**
     * The broadcast is delivered on the main looper, so it is idled before the alarm manager is
     * asked; null means nothing was scheduled.
     */
    private ScheduledAlarm boot(String action) {
        context.sendBroadcast(new Intent(action));
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(alarms).getNextScheduledAlarm();
    }

    /** The next time of day hour:minute, tomorrow when it is now or has passed. */
    private static long next(int hour, int minute) {
        Calendar now = Calendar.getInstance();
        Calendar at = (Calendar) now.clone();
        at.set(Calendar.HOUR_OF_DAY, hour);
        at.set(Calendar.MINUTE, minute);
        at.set(Calendar.SECOND, 0);
        // Compares hour, then minute, with the same minute going to tomorrow: at 14:30 the time
        // 14:30 is tomorrow, 14:31 today, and 01:01 tomorrow.
        if (at.get(Calendar.HOUR_OF_DAY) < now.get(Calendar.HOUR_OF_DAY)
                || at.get(Calendar.HOUR_OF_DAY) == now.get(Calendar.HOUR_OF_DAY) && minute <= now.get(Calendar.MINUTE)) {
            at.add(Calendar.DAY_OF_MONTH, 1);
        }
        // at keeps now's milliseconds, since only SECOND is cleared, so both sides are compared in
        // whole seconds.
        return at.getTimeInMillis() / 1000;
    }

    @Test
    public void bootSetsADailyAlarmAtTheSavedTimeThatPostsTheReminder() throws Exception {
        Calendar now = Calendar.getInstance();
        PreferenceStore preferences = new PreferenceStore(context, "video_sp");
        // Saving the current minute makes the expected alarm land tomorrow at this time, per
        // next().
        preferences.saveInt(ApiConfig.prefTimeHour, now.get(Calendar.HOUR_OF_DAY));
        preferences.saveInt(ApiConfig.prefTimeMinute, now.get(Calendar.MINUTE));

        ScheduledAlarm alarm = boot(Intent.ACTION_BOOT_COMPLETED);
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());
        assertEquals(next(now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE)), alarm.getTriggerAtMs() / 1000);
        assertEquals(AlarmReceiver.class.getName(), shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());

        // Sending the PendingIntent does what the alarm does when it fires; waitFor covers a post
        // that happens after onReceive returns.
        alarm.operation.send();
        StubEnvironment.waitFor(() -> shadowOf(notifications).size() > 0);
        assertEquals(1, shadowOf(notifications).size());
        Notification reminder = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals(context.getString(R.string.not_title), reminder.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals(context.getString(R.string.not_msg), reminder.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(Notification.FLAG_AUTO_CANCEL, reminder.flags & Notification.FLAG_AUTO_CANCEL);
        assertEquals(MainActivity.class.getName(), shadowOf(reminder.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void withNoSavedTimeTheAlarmIsAt0101AndOtherActionsSetNone() {
        assertNull(boot(Intent.ACTION_POWER_CONNECTED));
        // POWER_CONNECTED must leave no alarm, and a boot with no saved time must target the next
        // 01:01.
        assertEquals(next(1, 1), boot(Intent.ACTION_BOOT_COMPLETED).getTriggerAtMs() / 1000);
    }

    @Test
    public void withTheReminderTurnedOffTheAlarmPostsNothing() throws Exception {
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putBoolean(context.getString(R.string.pref_notify_enable), false).commit();
        new AlarmReceiver().onReceive(context, new Intent());
        // A fixed wait replaces waitFor here, since the expected outcome is that nothing ever
        // appears; 300 ms is the grace given to a late post.
        Thread.sleep(300);
        assertEquals(0, shadowOf(notifications).size());
    }
}
