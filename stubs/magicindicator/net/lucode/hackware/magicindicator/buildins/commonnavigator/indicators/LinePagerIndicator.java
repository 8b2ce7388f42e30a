/*
 * Replacement for MagicIndicator (JitPack-only, not served here): a row of tab titles with a line
 * under the selected one. A line at the bottom under the selected title.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

public class LinePagerIndicator extends View implements IPagerIndicator {
    /**
     * The line is as wide as the title.
     */
    public static final int MODE_MATCH_EDGE = 0;
    /**
     * The line is lineWidth wide, centred under the title.
     */
    public static final int MODE_EXACTLY = 2;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float lineHeight;
    private int mode = MODE_MATCH_EDGE;
    private float lineWidth;
    private int left;
    private int right;

    public LinePagerIndicator(Context context) {
        super(context);
        lineHeight = UIUtil.dip2px(context, 3);
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
    }

    public void setColors(Integer... colors) {
        paint.setColor(colors[0]);
    }

    @Override
    public void onPageSelected(int left, int right) {
        this.left = left;
        this.right = right;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (right <= left) {
            return;
        }
        float start = left;
        float end = right;
        if (mode == MODE_EXACTLY) {
            float centre = (left + right) / 2f;
            start = centre - lineWidth / 2;
            end = centre + lineWidth / 2;
        }
        canvas.drawRect(start, getHeight() - lineHeight, end, getHeight(), paint);
    }
}
