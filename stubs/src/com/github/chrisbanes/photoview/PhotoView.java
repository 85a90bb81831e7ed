// Stand-in for com.github.chrisbanes.photoview.PhotoView (PhotoView 2.x, artifact com.github.chrisbanes:PhotoView,
// which no registry serves). An image view that shows its drawable fitted and centred, rotated about the view's
// centre by the angle set with setRotationTo/setRotationBy, and reports where the drawable lies on screen
// (getDisplayRect). Pinch-zoom and panning, which the app never calls, are left out.
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class PhotoView extends AppCompatImageView {

    private final Matrix drawMatrix = new Matrix();
    private final RectF displayRect = new RectF();
    private float rotationDegrees;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhotoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        super.setScaleType(ScaleType.MATRIX);
        updateMatrix();
    }

    /** Sets the rotation to an absolute angle in degrees. */
    public void setRotationTo(float rotationDegree) {
        rotationDegrees = rotationDegree % 360;
        updateMatrix();
    }

    /** Turns the image further by the given angle in degrees. */
    public void setRotationBy(float rotationDegree) {
        rotationDegrees = (rotationDegrees + rotationDegree) % 360;
        updateMatrix();
    }

    /** The drawable's bounds in view coordinates, or null when there is no drawable. */
    public RectF getDisplayRect() {
        Drawable drawable = getDrawable();
        if (drawable == null) {
            return null;
        }
        displayRect.set(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        drawMatrix.mapRect(displayRect);
        return displayRect;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        updateMatrix();
    }

    @Override
    protected boolean setFrame(int l, int t, int r, int b) {
        boolean changed = super.setFrame(l, t, r, b);
        if (changed) {
            updateMatrix();
        }
        return changed;
    }

    private void updateMatrix() {
        // Called from the super constructor (through setImageDrawable) before the fields exist.
        if (drawMatrix == null) {
            return;
        }
        drawMatrix.reset();
        Drawable drawable = getDrawable();
        float viewWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        float viewHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        if (drawable != null && viewWidth > 0 && viewHeight > 0
                && drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0) {
            RectF source = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            RectF target = new RectF(0, 0, viewWidth, viewHeight);
            drawMatrix.setRectToRect(source, target, Matrix.ScaleToFit.CENTER);
            drawMatrix.postRotate(rotationDegrees, viewWidth / 2f, viewHeight / 2f);
        }
        setImageMatrix(drawMatrix);
    }
}
