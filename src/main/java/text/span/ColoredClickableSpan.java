/*
 * A clickable span that paints its text in the color given at construction; subclasses supply
 * onClick.
 */
package text.span;

import android.text.TextPaint;
import android.text.style.ClickableSpan;

/**
 * 可点击文字
 */
public abstract class ColoredClickableSpan extends ClickableSpan {
    /**
     * 文字颜色
     */
    private int color;

    /**
     * constructor
     *
     * @param color {@link #color}
     */
    public ColoredClickableSpan(int color) {
        this.color = color;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // super is not called, so the default link color and underline are not applied; only this
        // color is set.
        ds.setColor(color);
    }
}
