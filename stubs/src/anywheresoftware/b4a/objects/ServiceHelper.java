// Stand-in for B4A's ServiceHelper: a service's foreground state, and StarterHelper, which has the
// starter service created before any other module starts.
package anywheresoftware.b4a.objects;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;

import anywheresoftware.b4a.BA;

import java.util.ArrayList;

public class ServiceHelper {
    static final String CHANNEL_ID = "service";
    private final Service service;

    public ServiceHelper(Service service) {
        this.service = service;
    }

    /** Creates the notification channel of the services' notifications. */
    public static void init() {
        NotificationManager nm = (NotificationManager) BA.applicationContext.getSystemService(Context.NOTIFICATION_SERVICE);
        nm.createNotificationChannel(new NotificationChannel(CHANNEL_ID, CHANNEL_ID, NotificationManager.IMPORTANCE_LOW));
    }

    public void StartForeground(int id, Notification notification) {
        service.startForeground(id, notification);
    }

    public void StopForeground(int id) {
        service.stopForeground(Service.STOP_FOREGROUND_REMOVE);
    }

    public static class StarterHelper {
        private static boolean starterReady;
        private static final ArrayList<Runnable> waitForLayout = new ArrayList<Runnable>();

        private static boolean startStarter(Context context) {
            if (!starterReady) {
                try {
                    context.startService(new Intent(context, Class.forName(context.getPackageName() + ".starter")));
                } catch (ClassNotFoundException e) {
                    throw new RuntimeException(e);
                }
            }
            return starterReady;
        }

        /** True when the starter is ready; else it is started and the activity's layout waits for it. */
        public static boolean startFromActivity(Context activity, BA processBA, Runnable waitForLayout, boolean unused) {
            if (startStarter(activity))
                return true;
            addWaitForLayout(waitForLayout);
            return false;
        }

        public static boolean startFromServiceCreate(BA processBA, boolean unused) {
            return startStarter(processBA.context);
        }

        /** Runs the start now when the starter is ready; else returns false and the caller queues it. */
        public static boolean onStartCommand(BA processBA, Runnable handleStart) {
            if (startStarter(processBA.context)) {
                handleStart.run();
                return true;
            }
            return false;
        }

        public static void addWaitForLayout(Runnable r) {
            waitForLayout.add(r);
        }

        /** runWaitForLayouts has already taken the queued start off the queue. */
        public static void removeWaitForLayout() {
        }

        /** Called when the starter has been created: the queued starts run. */
        public static void runWaitForLayouts() {
            starterReady = true;
            for (Runnable r : waitForLayout)
                BA.handler.post(r);
            waitForLayout.clear();
        }

        /** The intent that started the service, or the broadcast that a receiver forwarded. */
        public static IntentWrapper handleStartIntent(Intent intent, ServiceHelper helper, BA processBA) {
            IntentWrapper w = new IntentWrapper();
            Intent forwarded = intent == null ? null : intent.getParcelableExtra("b4a_internal_intent", Intent.class);
            w.setObject(forwarded != null ? forwarded : intent);
            return w;
        }

        public static void startServiceFromReceiver(Context context, Intent intent, boolean isStarter, Class<?> baClass) {
            context.startService(intent);
        }
    }
}
