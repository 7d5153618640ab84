/*
 * Adds a clear button to the emoji-filtered edit text. Once text exists, onDraw lays out a bitmap
 * icon near the right edge and paints it while the field has focus. dispatchTouchEvent empties the
 * text when a finger lifts on or near that icon. The icon bounds are computed once and cached in
 * mDeleteRectF, which both methods read, and setIsAllowDelete(false) clears them. setDrawableId
 * must run before the first draw with text, since onDraw reads the bitmap's size.
 */
package com.github.tordeza.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;

public class DeleteEditText extends BaseEditText {

    private Bitmap mBitmap;
    private Context mContext;
    private Paint mPaint;
    private RectF mDeleteRectF;
    /**
     * When false, onDraw makes no new icon bounds.
     */
    private boolean mIsAllowDelete = true;

    public DeleteEditText(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        mContext = context;
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setFilterBitmap(true);
    }

    /**
     * Converts dp to px: 18 at density 2.0 gives 36.
     */
    public static int dp2px(int dp, Context context) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Only a finger lift while focused is checked, and every path still passes the event to
        // the base class, so normal cursor and focus handling continue after a clear.
        if (event.getAction() == MotionEvent.ACTION_UP && hasFocus()) {
            float x = event.getX();
            float y = event.getY();
            if (mDeleteRectF != null && getText().length() != 0) {
                // The hit area is the icon grown by 20 px on each side: icon bounds 636–684 on x
                // accept taps from 616 to 704.
                if (x >= mDeleteRectF.left - 20 && x <= mDeleteRectF.right + 20 && y >= mDeleteRectF.top - 20 && y <= mDeleteRectF.bottom + 20) {
                    setText("");
                }
            } else {
                return super.dispatchTouchEvent(event);
            }
        }

        return super.dispatchTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (getText().length() > 0) {
            if (mDeleteRectF == null && mIsAllowDelete) {
                // With a 720 px canvas, a 48 px icon and density 2.0, left is 720 − 48 − 36 = 636
                // and right is 684. The halves use integer division, so a 100 px height and a 40
                // px icon give top 30 and bottom 70.
                float left = canvas.getWidth() - mBitmap.getWidth() - DeleteEditText.dp2px(18, mContext);
                float top = canvas.getHeight() / 2 - mBitmap.getHeight() / 2;
                float right = canvas.getWidth() - DeleteEditText.dp2px(18, mContext);
                float bottom = canvas.getHeight() / 2 + mBitmap.getHeight() / 2;
                mDeleteRectF = new RectF(left, top, right, bottom);
            }
            if (hasFocus() && mDeleteRectF != null) {
                // The scroll offset is added on x so the icon stays at the right edge when long
                // text scrolls. It is painted before the base draw, so text is drawn over it where
                // they overlap.
                canvas.drawBitmap(mBitmap, mDeleteRectF.left + getScrollX(), mDeleteRectF.top, mPaint);
            }
        }
        super.onDraw(canvas);
    }

    public void setDrawableId(int drawableId) {
        // The bitmap is decoded here at call time, not at draw time.
        mBitmap = BitmapFactory.decodeResource(mContext.getResources(), drawableId);
    }

    public void setIsAllowDelete(boolean isAllowDelete) {
        this.mIsAllowDelete = isAllowDelete;
        // Without bounds no icon is drawn or hit; onDraw makes them again once deletion is allowed.
        if (!isAllowDelete) mDeleteRectF = null;
    }

    public DeleteEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public DeleteEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }


}
