package android.support.v4.a;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.support.v4.app.NotificationCompat;

/**
 * Stand-in for an obfuscated NotificationCompat: ad.b is its Builder, handing on to the support
 * library's NotificationCompat.Builder.
 */
public final class ad {
    public static final class b {
        private final NotificationCompat.Builder builder;

        public b(Context context) {
            builder = new NotificationCompat.Builder(context);
        }

        /** Content title. */
        public b a(CharSequence title) {
            builder.setContentTitle(title);
            return this;
        }

        /** Content text. */
        public b b(CharSequence text) {
            builder.setContentText(text);
            return this;
        }

        /** Small icon. */
        public b a(int icon) {
            builder.setSmallIcon(icon);
            return this;
        }

        /** Content intent. */
        public b a(PendingIntent intent) {
            builder.setContentIntent(intent);
            return this;
        }

        /** Defaults (sound, vibration, lights). */
        public b b(int defaults) {
            builder.setDefaults(defaults);
            return this;
        }

        /** Auto-cancel. */
        public b a(boolean autoCancel) {
            builder.setAutoCancel(autoCancel);
            return this;
        }

        /** Builds the notification. */
        public Notification a() {
            return builder.build();
        }
    }
}
