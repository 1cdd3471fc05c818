// Plain stand-in for the ad library (a service that is not rebuilt): no ad is ever shown; it only
// reports ready and keeps the request configuration.
package anywheresoftware.b4a.admobwrapper;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

public class AdViewWrapper {
    public static class MobileAdsWrapper {
        private Object configuration;

        /** Raises mobileads_ready on the main thread, sent by the returned object. */
        public Object Initialize(BA ba) {
            ba.raiseEventFromDifferentThread(this, null, 0, "mobileads_ready", false, null);
            return this;
        }

        /** A configuration that marks these devices as test devices. */
        public Object CreateRequestConfigurationBuilder(List testDeviceIds) {
            return new java.util.ArrayList<Object>(testDeviceIds.getObject());
        }

        public void SetConfiguration(Object configuration) {
            this.configuration = configuration;
        }
    }
}
