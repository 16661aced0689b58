/*
 * Provides a finger-drawing surface backed by a white bitmap that matches the view's size. Touch
 * moves extend a Path that onDraw paints live over the bitmap; lifting the finger stamps the path
 * into the bitmap through the private Canvas and starts a new Path. resetCanvas wipes both, and
 * getPaint returns a mutable copy of the drawing.
 */
package co.dalvevel.izmb.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class PaintView extends View {

  private final Paint paint = new Paint();
  private Path path;
  private Canvas canvas;
  private Bitmap bitmap;

  public PaintView(Context context, AttributeSet attrs) {
    super(context, attrs);

    initPaint();
  }

  private void initPaint() {
    paint.setColor(Color.BLACK);
    paint.setAntiAlias(true);
    paint.setStyle(Paint.Style.STROKE);
    paint.setStrokeWidth(4f);
    paint.setStrokeJoin(Paint.Join.ROUND);
    path = new Path();
  }

  public void resetCanvas() {
    // Uses the current size, so the view must already be laid out; a zero width or height makes
    // createBitmap throw.
    bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
    canvas = new Canvas(bitmap);
    canvas.drawColor(Color.WHITE);
    path = new Path();
    invalidate();
  }

  public Bitmap getPaint() {
    // The copy keeps later strokes out of the returned image.
    return bitmap.copy(Bitmap.Config.ARGB_8888, true);
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    canvas.drawBitmap(bitmap, 0f, 0f, paint);
    canvas.drawPath(path, paint);
  }

  @Override
  protected void onSizeChanged(int w, int h, int oldw, int oldh) {
    super.onSizeChanged(w, h, oldw, oldh);
    // A resize replaces the bitmap, so earlier strokes are lost.
    bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
    canvas = new Canvas(bitmap);
    canvas.drawColor(Color.WHITE);
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {

    float eventX = event.getX();
    float eventY = event.getY();

    switch (event.getAction()) {
      case MotionEvent.ACTION_DOWN:
        path.moveTo(eventX, eventY);
        // The small dot makes a tap without movement still leave a mark.
        canvas.drawCircle(eventX, eventY, 1f, paint);
        break;
      case MotionEvent.ACTION_MOVE:
        path.lineTo(eventX, eventY);
        break;

      case MotionEvent.ACTION_UP:
        path.lineTo(eventX, eventY);
        canvas.drawPath(path, paint);
        canvas.drawCircle(eventX, eventY, 1f, paint);
        path = new Path();
        break;
      default:
        return false;
    }

    invalidate();
    return true;
  }
}
