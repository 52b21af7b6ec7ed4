/*
 * The bitmap, its on-screen rectangle bounds and the edit flag drive everything: onSizeChanged
 * places bounds once, onDraw paints from them, and onTouchEvent moves them or reports to the
 * OperationListener. Edit mode only changes through setInEdit, so onEdit leaves that switch to the
 * listener.
 */
package talmedex.ocean.frame.StickerView;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

/**
 * A sticker on the picture. It fills its parent and draws its bitmap, centred at first and
 * shrunk to fit; in edit mode also a border and, at the bitmap's top-left corner, a delete
 * control. A drag on the bitmap moves it. It takes only touches on its bitmap or its control, so
 * all others reach the views below it.
 */
public class StickerView extends View {

    public interface OperationListener {
        void onDeleteClick();

        void onEdit(StickerView stickerView);
    }

    private Bitmap bitmap;
    /**
     * Empty until the first layout; setBitmap empties it again so the next size change places the
     * new bitmap afresh.
     */
    private final RectF bounds = new RectF();
    private boolean inEdit;
    private OperationListener operationListener;
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint deletePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * 12 dp; the same radius is drawn and hit-tested.
     */
    private final float deleteRadius;
    private boolean deletePressed;
    /**
     * Previous touch point, so each MOVE shifts by the step since the last event rather than since
     * DOWN.
     */
    private float lastX, lastY;

    public StickerView(Context context) {
        super(context);
        float density = getResources().getDisplayMetrics().density;
        deleteRadius = 12 * density;
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2 * density);
        borderPaint.setColor(Color.DKGRAY);
        deletePaint.setColor(Color.RED);
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        bounds.setEmpty();
        invalidate();
    }

    public void setInEdit(boolean inEdit) {
        this.inEdit = inEdit;
        invalidate();
    }

    public void setOperationListener(OperationListener operationListener) {
        this.operationListener = operationListener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (bounds.isEmpty() && bitmap != null) {
            // Never enlarges: a 200x200 bitmap in a 1080x1500 view keeps scale 1 and gets bounds
            // (440,650)-(640,850); a 2000x1000 one in 1000x1000 gets 0.5 and (0,250)-(1000,750).
            float scale = Math.min(1f, Math.min((float) w / bitmap.getWidth(), (float) h / bitmap.getHeight()));
            float width = bitmap.getWidth() * scale, height = bitmap.getHeight() * scale;
            bounds.set((w - width) / 2, (h - height) / 2, (w + width) / 2, (h + height) / 2);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap == null) {
            return;
        }
        // A null source rectangle draws the whole bitmap, scaled into bounds.
        canvas.drawBitmap(bitmap, null, bounds, null);
        if (inEdit) {
            canvas.drawRect(bounds, borderPaint);
            // Drawn after the border, so the red disc covers the border's corner.
            canvas.drawCircle(bounds.left, bounds.top, deleteRadius, deletePaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The delete control is a circle of deleteRadius round the top-left corner and
                // counts only in edit mode; where it overlaps the bitmap, it wins.
                deletePressed = inEdit && Math.hypot(x - bounds.left, y - bounds.top) <= deleteRadius;
                if (!deletePressed && !bounds.contains(x, y)) {
                    // Not taking DOWN leaves the gesture to views below, and this view then gets
                    // none of its later events.
                    return false;
                }
                if (!deletePressed && !inEdit && operationListener != null) {
                    // Only a touch on the bitmap of a sticker not in edit asks to edit; the touch
                    // is still taken and the same gesture can drag it.
                    operationListener.onEdit(this);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (!deletePressed) {
                    // A press that began on the delete control never drags.
                    bounds.offset(x - lastX, y - lastY);
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_UP:
                if (deletePressed && operationListener != null) {
                    // Fires wherever the finger lifts, once the press began on the control.
                    operationListener.onDeleteClick();
                }
                break;
        }
        lastX = x;
        lastY = y;
        return true;
    }
}
