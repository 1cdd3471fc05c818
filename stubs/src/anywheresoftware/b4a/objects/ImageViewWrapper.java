// Stand-in for B4A's ImageView.
package anywheresoftware.b4a.objects;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

public class ImageViewWrapper extends ViewWrapper<ImageView> {
    public BitmapDrawable SetBackgroundImageNew(Bitmap bitmap) {
        BitmapDrawable drawable = new BitmapDrawable(getObject().getResources(), bitmap);
        getObject().setBackground(drawable);
        return drawable;
    }
}
