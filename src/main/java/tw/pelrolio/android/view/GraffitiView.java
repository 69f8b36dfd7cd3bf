/*
 * Keeps a picture and a list of strokes stored in picture pixels, and uses two matrices to move
 * between picture and view: toView fits the picture centred in the view, and toBitmap is its
 * inverse, used to map touches. Touch events build the current stroke, which joins strokes on up
 * or cancel. onDraw paints the picture, the finished strokes and then the running stroke through
 * toView. render paints the same strokes at picture scale into a new picture-sized bitmap; save
 * and rotate both use it. rotate bakes the strokes into the picture and empties the list, and
 * onReady is posted once, the first time the view has a nonzero size and a picture.
 */
package tw.pelrolio.android.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;

/**
 * 涂鸦板: shows a picture fitted into the view and lets the finger draw on it with the chosen
 * shape (free hand, line, arrow, hollow rectangle or circle, or a typed text at the touched
 * point). Strokes are kept in picture pixels, so save() hands the listener a picture of the
 * original size: the picture with the strokes, or only the strokes on a transparent picture when
 * setJustDrawPath(true) (a signature).
 */
public class GraffitiView extends View {

    /**
     * onError and onReady are posted to the view's queue rather than called at once; onSaved is
     * called directly from save.
     */
    public interface GraffitiListener {
        /** @param bitmap the result; @param bitmapEraser always null (no eraser picture) */
        void onSaved(Bitmap bitmap, Bitmap bitmapEraser);

        /**
         * The shown code reports only code -1, for a missing picture.
         */
        void onError(int code, String message);

        /** The view has its size and is ready for drawing. */
        void onReady();
    }

    /**
     * onTouchEvent draws only while the pen is HAND, the single value here.
     */
    public enum Pen {
        HAND
    }

    /**
     * The shape decides whether drawStroke uses the path, the start and end points, or the text.
     */
    public enum Shape {
        HAND_WRITE, TEXT_WRITE, LINE, ARROW, HOLLOW_RECT, HOLLOW_CIRCLE
    }

    /** One finished or running stroke, in picture coordinates. */
    private static class Stroke {
        Shape shape;
        int color;
        float size;
        Path path = new Path();
        /**
         * sx/sy is the touch-down point and ex/ey the latest point. For a circle the start is the
         * centre and the distance to the end is the radius; for text the start is the left end of
         * the baseline.
         */
        float sx, sy, ex, ey;
        /**
         * Set only for TEXT_WRITE strokes.
         */
        String text;
    }

    private final GraffitiListener listener;
    private Bitmap bitmap;
    /**
     * Finished strokes in the order they were drawn; undo removes from the end.
     */
    private final List<Stroke> strokes = new ArrayList<>();
    /**
     * The stroke under the finger. It is null between gestures and is never part of strokes until
     * the finger lifts.
     */
    private Stroke current;
    private Pen pen = Pen.HAND;
    private Shape shape = Shape.HAND_WRITE;
    private float paintSize = 10f;
    private int color = Color.RED;
    private boolean drawableOutside;
    private boolean justDrawPath;
    /**
     * Kept normalised to 0..359.
     */
    private int rotateDegree;
    /**
     * Ensures onReady is posted only for the first usable size.
     */
    private boolean ready;

    /**
     * One paint is shared by every stroke, so drawStroke sets color, width and style again for
     * each one.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Matrix toView = new Matrix();
    private final Matrix toBitmap = new Matrix();

    /**
     * @param bitmap            the picture to draw on
     * @param eraserImagePath   not used (no eraser pen); may be null
     * @param isDrawableOutside whether strokes may leave the picture (see setIsDrawableOutside)
     */
    public GraffitiView(Context context, Bitmap bitmap, String eraserImagePath, boolean isDrawableOutside,
                        GraffitiListener listener) {
        super(context);
        this.bitmap = bitmap;
        this.drawableOutside = isDrawableOutside;
        this.listener = listener;
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        // Posting delivers the error after the constructor has returned, so the caller can finish
        // setting up the view.
        if (bitmap == null && listener != null) {
            post(new Runnable() {
                @Override
                public void run() {
                    GraffitiView.this.listener.onError(-1, "图片不能为空");
                }
            });
        }
    }

    public void setPaintSize(float size) {
        this.paintSize = size;
    }

    public void setIsDrawableOutside(boolean outside) {
        this.drawableOutside = outside;
    }

    public void setJustDrawPath(boolean justDrawPath) {
        this.justDrawPath = justDrawPath;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setPen(Pen pen) {
        this.pen = pen;
    }

    public void setShape(Shape shape) {
        this.shape = shape;
    }

    public int getRotateDegree() {
        return rotateDegree;
    }

    /** Turns the picture (with what is drawn on it so far) to the given clockwise angle. */
    public void rotate(int degree) {
        if (bitmap == null) {
            return;
        }
        // Both values are folded into 0..359 even for negative input. Going from 90 to 0 gives
        // ((0-90)%360+360)%360 = 270, a 270° clockwise turn; a target of -90 is stored as 270.
        int delta = ((degree - rotateDegree) % 360 + 360) % 360;
        rotateDegree = ((degree % 360) + 360) % 360;
        if (delta == 0) {
            return;
        }
        // Strokes are baked into the picture first so they turn with it.
        Bitmap drawn = render(false);
        Matrix m = new Matrix();
        m.postRotate(delta);
        // For 90° or 270° the width and height swap; updateMatrix then refits the new shape into
        // the view.
        bitmap = Bitmap.createBitmap(drawn, 0, 0, drawn.getWidth(), drawn.getHeight(), m, true);
        // After this, undo cannot remove strokes drawn before the rotation, because they are now
        // part of the picture.
        strokes.clear();
        updateMatrix();
        invalidate();
    }

    public void undo() {
        // A running stroke is not touched; undo only removes finished ones.
        if (!strokes.isEmpty()) {
            strokes.remove(strokes.size() - 1);
            invalidate();
        }
    }

    public void clear() {
        strokes.clear();
        // Dropping current also discards a stroke still under the finger; later move and up events
        // then find it null and do nothing.
        current = null;
        invalidate();
    }

    /** Hands the listener the result picture (see the class comment). */
    public void save() {
        if (listener == null) {
            return;
        }
        if (bitmap == null) {
            listener.onError(-1, "图片不能为空");
            return;
        }
        // The eraser argument is always null.
        listener.onSaved(render(justDrawPath), null);
    }

    private Bitmap render(boolean pathOnly) {
        // The output always has the picture's own size and starts fully transparent, which is what
        // pathOnly leaves behind.
        Bitmap out = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        if (!pathOnly) {
            canvas.drawBitmap(bitmap, 0, 0, null);
        }
        // No matrix is applied, because strokes are already in picture pixels. The running stroke
        // is not included.
        for (Stroke s : strokes) {
            drawStroke(canvas, s);
        }
        return out;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateMatrix();
        // A null picture or a zero size never sets ready, so onReady is not sent in those cases.
        if (!ready && w > 0 && h > 0 && bitmap != null) {
            ready = true;
            post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onReady();
                    }
                }
            });
        }
    }

    private void updateMatrix() {
        toView.reset();
        if (bitmap == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        // CENTER keeps the aspect ratio. A 2000×1000 picture in a 1000×1000 view is scaled by 0.5
        // to 1000×500 and placed at y = 250.
        toView.setRectToRect(new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight()),
                new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        // With that example, the view point (500, 250) maps back to picture point (1000, 0).
        toView.invert(toBitmap);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null) {
            return;
        }
        canvas.save();
        // Concatenating toView lets the strokes, which are in picture pixels, appear scaled and
        // offset with the picture.
        canvas.concat(toView);
        canvas.drawBitmap(bitmap, 0, 0, null);
        for (Stroke s : strokes) {
            drawStroke(canvas, s);
        }
        if (current != null) {
            drawStroke(canvas, current);
        }
        canvas.restore();
    }

    private void drawStroke(Canvas canvas, Stroke s) {
        paint.setColor(s.color);
        paint.setStrokeWidth(s.size);
        paint.setStyle(Paint.Style.STROKE);
        // The clip is saved and restored around each stroke, so it applies only to that stroke and
        // never leaks into the next one.
        if (!drawableOutside) {
            canvas.save();
            canvas.clipRect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        }
        switch (s.shape) {
            case HAND_WRITE:
                canvas.drawPath(s.path, paint);
                break;
            case LINE:
                canvas.drawLine(s.sx, s.sy, s.ex, s.ey, paint);
                break;
            case ARROW:
                canvas.drawLine(s.sx, s.sy, s.ex, s.ey, paint);
                // The head lines start at the end point and go back at ±30° from the shaft
                // direction. Each is 4× the stroke width long; a size of 5 gives 20-pixel head
                // lines.
                double angle = Math.atan2(s.ey - s.sy, s.ex - s.sx);
                float head = s.size * 4;
                for (double side : new double[]{Math.PI / 6, -Math.PI / 6}) {
                    canvas.drawLine(s.ex, s.ey, (float) (s.ex - head * Math.cos(angle + side)),
                            (float) (s.ey - head * Math.sin(angle + side)), paint);
                }
                break;
            case HOLLOW_RECT:
                // min and max give a valid rectangle whichever way the finger dragged.
                canvas.drawRect(Math.min(s.sx, s.ex), Math.min(s.sy, s.ey), Math.max(s.sx, s.ex), Math.max(s.sy, s.ey), paint);
                break;
            case HOLLOW_CIRCLE:
                canvas.drawCircle(s.sx, s.sy, (float) Math.hypot(s.ex - s.sx, s.ey - s.sy), paint);
                break;
            case TEXT_WRITE:
                // FILL is needed for readable text; the next drawStroke call sets the style back
                // to STROKE.
                paint.setStyle(Paint.Style.FILL);
                paint.setTextSize(s.size * 4);
                canvas.drawText(s.text, s.sx, s.sy, paint);
                break;
        }
        if (!drawableOutside) {
            canvas.restore();
        }
    }

    private PointF toBitmapPoint(MotionEvent event) {
        float[] p = {event.getX(), event.getY()};
        toBitmap.mapPoints(p);
        return new PointF(p[0], p[1]);
    }

    private boolean insideBitmap(PointF p) {
        // The edges count as inside.
        return p.x >= 0 && p.y >= 0 && p.x <= bitmap.getWidth() && p.y <= bitmap.getHeight();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false here means the rest of the gesture is not delivered to this view.
        if (bitmap == null || pen != Pen.HAND) {
            return false;
        }
        // The touch is mapped into picture pixels. At a fit scale of 0.5, mapRadius gives 2, so a
        // paintSize of 10 becomes 20 picture pixels and still looks 10 pixels wide on screen.
        PointF p = toBitmapPoint(event);
        // Strokes are kept in picture pixels; the finger width is given in view pixels.
        float size = paintSize * toBitmap.mapRadius(1f);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A touch-down outside the picture is refused, so no stroke starts and the rest of
                // that gesture is not received.
                if (!drawableOutside && !insideBitmap(p)) {
                    return false;
                }
                // No stroke is started for text; later move and up events find current null and
                // only redraw.
                if (shape == Shape.TEXT_WRITE) {
                    askText(p, size);
                    return true;
                }
                current = new Stroke();
                current.shape = shape;
                current.color = color;
                current.size = size;
                // Start and end begin at the same point, so a plain tap makes a zero-length shape
                // until the finger moves.
                current.sx = current.ex = p.x;
                current.sy = current.ey = p.y;
                current.path.moveTo(p.x, p.y);
                break;
            case MotionEvent.ACTION_MOVE:
                if (current != null) {
                    current.path.lineTo(p.x, p.y);
                    current.ex = p.x;
                    current.ey = p.y;
                }
                break;
            case MotionEvent.ACTION_UP:
            // A cancelled gesture keeps its stroke, just like a lifted finger.
            case MotionEvent.ACTION_CANCEL:
                if (current != null) {
                    current.path.lineTo(p.x, p.y);
                    current.ex = p.x;
                    current.ey = p.y;
                    strokes.add(current);
                    current = null;
                }
                break;
            default:
                break;
        }
        // Redrawing on every event keeps the running stroke visible while it grows.
        invalidate();
        return true;
    }

    /** Asks for a text and places it at the touched point. */
    private void askText(final PointF at, final float size) {
        final EditText input = new EditText(getContext());
        new AlertDialog.Builder(getContext())
                .setView(input)
                .setNegativeButton(R.string.util_cancel, null)
                .setPositiveButton(R.string.util_ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String text = input.getText().toString();
                        // An empty entry adds nothing.
                        if (TextUtils.isEmpty(text)) {
                            return;
                        }
                        Stroke s = new Stroke();
                        s.shape = Shape.TEXT_WRITE;
                        // The color is read when OK is pressed, while the size was fixed at the
                        // moment of the touch.
                        s.color = color;
                        s.size = size;
                        s.sx = at.x;
                        s.sy = at.y;
                        s.text = text;
                        strokes.add(s);
                        invalidate();
                    }
                })
                .show();
    }
}
