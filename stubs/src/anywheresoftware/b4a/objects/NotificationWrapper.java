// Stand-in for B4A's Notification object, built with Android's Notification.Builder.
package anywheresoftware.b4a.objects;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Intent;

import anywheresoftware.b4a.BA;

public class NotificationWrapper {
    private Notification.Builder builder;

    public void Initialize() {
        builder = new Notification.Builder(BA.applicationContext, ServiceHelper.CHANNEL_ID);
    }

    /** The drawable resource with that name. */
    public void setIcon(String name) {
        builder.setSmallIcon(BA.applicationContext.getResources().getIdentifier(name, "drawable", BA.applicationContext.getPackageName()));
    }

    public void setSound(boolean sound) {
        builder.setSilent(!sound);
    }

    /** The title and body, and the activity that a touch on the notification opens. */
    public void SetInfoNew(BA ba, CharSequence title, CharSequence body, Object activity) {
        Intent intent = new Intent(ba.context, (Class<?>) activity).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        builder.setContentTitle(title).setContentText(body)
                .setContentIntent(PendingIntent.getActivity(ba.context, 0, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT));
    }

    public Notification getObject() {
        return builder.build();
    }
}
