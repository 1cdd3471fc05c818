// Stand-in for B4A's ViewWrapper: a view placed by its BALayout layout parameters.
package anywheresoftware.b4a.objects;

import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public class ViewWrapper<T extends View> extends AbsObjectWrapper<T> {
    public static int lastId;
    protected BA ba;
    protected String eventName;

    /** The BA whose subs get this view's events, and their prefix. */
    public void setEvent(BA ba, String eventName) {
        this.ba = ba;
        this.eventName = eventName.toLowerCase(BA.cul);
    }

    private BALayout.LayoutParams lp() {
        return (BALayout.LayoutParams) getObject().getLayoutParams();
    }

    private void setLp(int left, int top, int width, int height) {
        ViewGroup.LayoutParams old = getObject().getLayoutParams();
        if (old instanceof BALayout.LayoutParams) {
            BALayout.LayoutParams lp = (BALayout.LayoutParams) old;
            lp.left = left;
            lp.top = top;
            lp.width = width;
            lp.height = height;
        }
        getObject().setLayoutParams(old instanceof BALayout.LayoutParams ? old : new BALayout.LayoutParams(left, top, width, height));
    }

    public void SetLayout(int left, int top, int width, int height) {
        setLp(left, top, width, height);
    }

    public int getLeft() { return lp().left; }
    public int getTop() { return lp().top; }

    public int getWidth() {
        ViewGroup.LayoutParams lp = getObject().getLayoutParams();
        return lp != null && lp.width >= 0 ? lp.width : getObject().getWidth();
    }

    public int getHeight() {
        ViewGroup.LayoutParams lp = getObject().getLayoutParams();
        return lp != null && lp.height >= 0 ? lp.height : getObject().getHeight();
    }

    public void setLeft(int left) { setLp(left, getTop(), lp().width, lp().height); }
    public void setTop(int top) { setLp(getLeft(), top, lp().width, lp().height); }
    public void setWidth(int width) { setLp(getLeft(), getTop(), width, lp().height); }
    public void setHeight(int height) { setLp(getLeft(), getTop(), lp().width, height); }

    public void setVisible(boolean visible) {
        getObject().setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setEnabled(boolean enabled) {
        getObject().setEnabled(enabled);
    }

    public void setColor(int color) {
        getObject().setBackgroundColor(color);
    }
}
