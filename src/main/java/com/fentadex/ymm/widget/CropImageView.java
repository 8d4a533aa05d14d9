/*
 * Shows an image through LargeImageView and cuts a window of it out as a bitmap. setCropSize and
 * onLayout both call refreshCrop, which fits the crop size, centred, into the padded content area,
 * hands that window to the locator and builds cropBitmap with a canvas that maps view pixels to
 * crop pixels. draw darkens everything outside the window. shotCrop sets a flag so that the next
 * onDraw paints the image again into cropBitmap and reports it to the callback.
 */
package com.fentadex.ymm.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

/**
 * 图片裁切
 * <p>
 * + 支持超大图的查看和裁切
 */

public class CropImageView extends LargeImageView {

    /**
     * 裁切矩形在整个View中的Boundary
     */
    private Rect viewCropRect = new Rect();
    /**
     * View中实际的布局位置（不包含padding）
     */
    private Rect layoutRect = new Rect();
    /**
     * View中实际的内容位置（padding之内）
     */
    private Rect contentRect = new Rect();
    /**
     * 裁切大小
     */
    private Rect cropSizeRect = new Rect();

    private Matrix cropMatrix = new Matrix();
    /**
     * Both stay null until refreshCrop sees a positive crop size and content size; until then a
     * shot reports null.
     */
    private Bitmap cropBitmap;
    private Canvas cropCanvas;
    /**
     * 空白区域蒙层
     */
    private Drawable coverDrawable;
    private CropCallback callback;
    /**
     * Set by shotCrop and cleared by onDraw after one dispatch, so each request gives one
     * callback.
     */
    private boolean shotRequested = false;

    /**
     * Fills cropBitmap before each shot, so window areas the image doesn't cover get this color
     * and not the last shot's pixels.
     */
    private int defaultColor = Color.TRANSPARENT;
    private Bitmap.Config cropConfig = Bitmap.Config.ARGB_8888;

    private boolean coverViewEnabled = false;

    public CropImageView(Context context) {
        super(context);
        initCoverColor();
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initCoverColor();
    }

    public CropImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initCoverColor();
    }

    /**
     * 初始化蒙版透明色
     */
    private void initCoverColor() {
        coverDrawable = new ColorDrawable(0x99000000);
    }

    /**
     * 控件遮罩开关
     */
    public void setCoverView(boolean coverViewEnabled) {
        this.coverViewEnabled = coverViewEnabled;
    }

    /**
     * 非裁切区域的遮罩
     */
    @Override
    public void setForeground(Drawable drawable) {
        // The drawable becomes the cover outside the crop window and is not handed to View's
        // foreground; null turns the cover off.
        this.coverDrawable = drawable;
    }

    public void setCropCallback(CropCallback callback) {
        this.callback = callback;
    }

    public void setCropConfig(Bitmap.Config config) {
        // Applies only when refreshCrop next creates cropBitmap, which happens when the crop size
        // changes.
        this.cropConfig = config == null ? Bitmap.Config.ARGB_8888 : config;
    }

    /**
     * 默认裁切区域的颜色
     */
    public void setDefaultColor(int color) {
        this.defaultColor = color;
    }

    public void setCropSize(int width, int height) {
        this.cropSizeRect.set(0, 0, width, height);
        // Before the first layout contentRect is empty and refreshCrop returns early; onLayout
        // runs it again.
        refreshCrop();
    }

    /**
     * 获取裁切的图片
     */
    public Bitmap getCropBitmap() {
        return cropBitmap;
    }

    public void shotCrop() {
        shotRequested = true;
        invalidate();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        this.layoutRect.set(0, -getPaddingTop(), getWidth(), getHeight() - getPaddingBottom());
        this.contentRect.set(0, 0, getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom());
        refreshCrop();
    }

    /**
     * 绘制选择区域之外的蒙层
     */
    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        int count = canvas.save();
        canvas.translate(getPaddingLeft(), getPaddingTop());
        // viewCropRect is relative to the padded content, so the canvas is shifted by the paddings
        // first. DIFFERENCE leaves only the area outside the window drawable, and shifting back
        // does not undo that clip.
        canvas.clipRect(viewCropRect, Region.Op.DIFFERENCE);
        canvas.translate(-getPaddingLeft(), -getPaddingTop());
        if (coverDrawable != null) {
            coverDrawable.setBounds(0, 0, getWidth(), getHeight());
            coverDrawable.draw(canvas);
        }
        canvas.restoreToCount(count);
    }

    /**
     * 请求裁切时，将内容再绘制一次到裁切画布上并回调结果
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (shotRequested) {
            if (cropCanvas != null) {
                cropBitmap.eraseColor(defaultColor);
                // Saving and restoring around the second draw keeps the matrix set by refreshCrop
                // for the next shot.
                int count = cropCanvas.save(Canvas.ALL_SAVE_FLAG);
                super.onDraw(cropCanvas);
                dispatchCrop(cropBitmap);
                cropCanvas.restoreToCount(count);
            } else {
                // There is no canvas yet, because crop size or layout is not valid, so the
                // callback gets null.
                dispatchCrop(null);
            }
            shotRequested = false;
        }
    }

    private void refreshCrop() {
        if (cropSizeRect.width() <= 0 || cropSizeRect.height() <= 0) {
            return;
        }
        if (contentRect.width() <= 0 || contentRect.height() <= 0) {
            return;
        }
        RectF cropRect = new RectF(cropSizeRect);
        RectF view = new RectF(layoutRect);
        RectF content = new RectF(contentRect);
        RectF crop = new RectF(viewCropRect);
        // CENTER keeps the crop ratio. For a 400x300 crop in 1080x1920 content the scale is
        // min(2.7, 6.4) = 2.7, which gives a 1080x810 window with its top at (1920-810)/2 = 555,
        // so viewCropRect becomes 0,555,1080,1365.
        cropMatrix.setRectToRect(cropRect, content, Matrix.ScaleToFit.CENTER);
        cropMatrix.mapRect(crop, cropRect);
        // 取整到像素边界
        crop.round(viewCropRect);
        crop.set(viewCropRect);

        getLocator().setBound(crop);
        getLocator().setView(!coverViewEnabled ? null : view);

        // The bitmap is kept while the crop size is unchanged. The canvas is built again each
        // time, so its matrix follows a new layout.
        if (cropBitmap == null ||
                cropSizeRect.width() != cropBitmap.getWidth() ||
                cropSizeRect.height() != cropBitmap.getHeight()) {
            cropBitmap = Bitmap.createBitmap(
                    cropSizeRect.width(), cropSizeRect.height(), cropConfig);
        }

        Matrix cropInvert = new Matrix();
        cropMatrix.invert(cropInvert);
        cropCanvas = new Canvas(cropBitmap);
        // With the inverse, content point y 555 from that example lands on bitmap y 0, and the 2.7
        // scale shrinks back by 1/2.7.
        cropCanvas.concat(cropInvert);
        // super.onDraw paints in view coordinates, so the paddings come off first to reach content
        // coordinates.
        cropCanvas.translate(-getPaddingLeft(), -getPaddingTop());
    }

    private void dispatchCrop(Bitmap cropBitmap) {
        if (callback != null) {
            // The callback gets Bitmap.createBitmap(cropBitmap) instead of the field, which the
            // next shot erases and redraws.
            Bitmap cloneBitmap = cropBitmap == null ? null :
                    Bitmap.createBitmap(cropBitmap);
            callback.onCropImage(cloneBitmap);
        }
    }

    public interface CropCallback {
        void onCropImage(Bitmap cropBitmap);
    }

}
