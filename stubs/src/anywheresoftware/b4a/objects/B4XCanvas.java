// Stand-in for B4A's B4XCanvas: draws with android.graphics.Canvas on a bitmap shown as the view's
// background.
package anywheresoftware.b4a.objects;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

public class B4XCanvas {
    private View view;
    private Bitmap bitmap;
    private Canvas canvas;

    public static class B4XRect {
        final RectF rect;

        B4XRect(RectF rect) {
            this.rect = rect;
        }
    }

    public void Initialize(B4XViewWrapper view) {
        this.view = view.getObject();
        bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        canvas = new Canvas(bitmap);
        this.view.setBackground(new BitmapDrawable(this.view.getResources(), bitmap));
    }

    public B4XRect getTargetRect() {
        return new B4XRect(new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight()));
    }

    public void ClearRect(B4XRect rect) {
        Paint clear = new Paint();
        clear.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        canvas.drawRect(rect.rect, clear);
    }

    public void DrawLine(float x1, float y1, float x2, float y2, int color, float strokeWidth) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setStrokeWidth(strokeWidth);
        canvas.drawLine(x1, y1, x2, y2, paint);
    }

    public void Invalidate() {
        view.invalidate();
    }
}
