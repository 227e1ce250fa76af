/*
 * Shows every row at full height and draws a line on the right and bottom edge of each visible
 * cell.
 */
package com.oblario.ringapp.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

/**
 * A GridView as tall as all its cells, with a line between cells.
 */
public class LineGridView extends GridView {
    private final Paint paint = new Paint();

    public LineGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.parseColor("#DDDDDD"));
        paint.setStrokeWidth(1);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Integer.MAX_VALUE >> 2 is the largest size a MeasureSpec can hold next to its mode bits.
        // With AT_MOST, the grid reports the height of all its rows rather than scrolling.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // The lines are drawn after the children, so they sit on top of the cells.
        super.dispatchDraw(canvas);
        for (int i = 0; i < getChildCount(); i++) {
            View cell = getChildAt(i);
            // Only right and bottom edges are drawn, so the top row and left column have no outer
            // line.
            canvas.drawLine(cell.getRight(), cell.getTop(), cell.getRight(), cell.getBottom(), paint);
            canvas.drawLine(cell.getLeft(), cell.getBottom(), cell.getRight(), cell.getBottom(), paint);
        }
    }
}
