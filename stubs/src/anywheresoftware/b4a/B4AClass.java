// Stand-in for B4A's B4AClass: what every class module instance offers the runtime.
package anywheresoftware.b4a;

public interface B4AClass {
    BA getBA();

    boolean IsInitialized();

    abstract class ImplB4AClass implements B4AClass {
        protected BA ba;

        public BA getBA() {
            return ba;
        }

        public boolean IsInitialized() {
            return ba != null;
        }

        /** The BA of the activity that the instance's module shows, or the instance's own. */
        public BA getActivityBA() {
            BA activityBA = ba.sharedProcessBA.activityBA == null ? null : ba.sharedProcessBA.activityBA.get();
            return activityBA != null ? activityBA : ba;
        }
    }
}
