// Stand-in for MPAndroidChart's PieChart (com.github.mikephil.charting), which no registry here serves:
// only the members the app calls. Draws the slices clockwise from the top, a hole in the middle and
// the selected slice pushed out; a tap selects the slice under it and tells the listener.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

public class PieChart extends View {

    private static final float ROTATION_ANGLE = 270f;

    private final Paint slicePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint holePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();

    private PieData data;
    private Highlight highlighted;
    private OnChartValueSelectedListener listener;
    private float holeRadiusPercent = 50f;
    private float offsetLeft, offsetTop, offsetRight, offsetBottom;

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        holePaint.setColor(Color.WHITE);
    }

    public void setData(PieData data) {
        this.data = data;
        highlighted = null;
        invalidate();
    }

    public PieData getData() {
        return data;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        this.listener = listener;
    }

    /** Hole radius in percent of the pie radius. */
    public void setHoleRadius(float percent) {
        holeRadiusPercent = percent;
        invalidate();
    }

    /** Space (dp) kept free around the pie. */
    public void setExtraOffsets(float left, float top, float right, float bottom) {
        offsetLeft = left;
        offsetTop = top;
        offsetRight = right;
        offsetBottom = bottom;
        invalidate();
    }

    /** Selects slice x (none when x is out of range); the listener hears of it only when asked. */
    public void highlightValue(float x, int dataSetIndex, boolean callListener) {
        int index = (int) x;
        if (data == null || x < 0 || index >= data.getDataSet().getEntryCount()) {
            highlighted = null;
            if (callListener && listener != null) listener.onNothingSelected();
        } else {
            highlighted = new Highlight(index);
            if (callListener && listener != null) {
                listener.onValueSelected(data.getDataSet().getEntryForIndex(index), highlighted);
            }
        }
        invalidate();
    }

    /** Sets the selection without telling the listener; null clears it. */
    public void highlightValues(Highlight[] highs) {
        highlighted = highs == null || highs.length == 0 ? null : highs[0];
        invalidate();
    }

    /**
     * Only a finished tap is handled: a drag does not turn the pie, whereas the library's PieChart
     * rotates with a drag by default.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (data == null) return false;
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            int index = sliceAt(event.getX(), event.getY());
            if (index < 0 || (highlighted != null && (int) highlighted.getX() == index)) {
                highlightValue(-1f, 0, true);
            } else {
                highlightValue(index, 0, true);
            }
            performClick();
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With no data nothing is drawn here, whereas the library's chart writes its no-data text.
        // Slice labels, values, the legend and the description are never drawn either, though the
        // library draws them by default.
        if (data == null || data.getYValueSum() <= 0f) return;
        PieDataSet set = data.getDataSet();
        float radius = radius();
        float gap = dp(set.getSliceSpace());
        float angle = ROTATION_ANGLE;
        int visibleSlices = 0;
        for (int i = 0; i < set.getEntryCount(); i++) {
            if (set.getEntryForIndex(i).getValue() > 0f) visibleSlices++;
        }
        for (int i = 0; i < set.getEntryCount(); i++) {
            float sweep = set.getEntryForIndex(i).getValue() / data.getYValueSum() * 360f;
            if (sweep > 0f) {
                boolean selected = highlighted != null && (int) highlighted.getX() == i;
                float r = selected ? radius + dp(set.getSelectionShift()) : radius;
                oval.set(centerX() - r, centerY() - r, centerX() + r, centerY() + r);
                float gapAngle = visibleSlices > 1 ? (float) Math.toDegrees(gap / r) : 0f;
                slicePaint.setColor(set.getColor(i));
                canvas.drawArc(oval, angle + gapAngle / 2f, Math.max(0f, sweep - gapAngle), true, slicePaint);
            }
            angle += sweep;
        }
        if (holeRadiusPercent > 0f) {
            canvas.drawCircle(centerX(), centerY(), radius * holeRadiusPercent / 100f, holePaint);
        }
    }

    /** Index of the slice under a point, or -1 for the hole and outside the pie. */
    private int sliceAt(float x, float y) {
        float radius = radius();
        float dx = x - centerX();
        float dy = y - centerY();
        double distance = Math.hypot(dx, dy);
        float total = data.getYValueSum();
        if (total <= 0f || distance < radius * holeRadiusPercent / 100f
                || distance > radius + dp(data.getDataSet().getSelectionShift())) {
            return -1;
        }
        double angle = (Math.toDegrees(Math.atan2(dy, dx)) - ROTATION_ANGLE + 720.0) % 360.0;
        float start = 0f;
        for (int i = 0; i < data.getDataSet().getEntryCount(); i++) {
            float sweep = data.getDataSet().getEntryForIndex(i).getValue() / total * 360f;
            if (angle >= start && angle < start + sweep) return i;
            start += sweep;
        }
        return -1;
    }

    private float centerX() {
        float left = dp(offsetLeft);
        return left + (getWidth() - left - dp(offsetRight)) / 2f;
    }

    private float centerY() {
        float top = dp(offsetTop);
        return top + (getHeight() - top - dp(offsetBottom)) / 2f;
    }

    private float radius() {
        float width = getWidth() - dp(offsetLeft) - dp(offsetRight);
        float height = getHeight() - dp(offsetTop) - dp(offsetBottom);
        float shift = data == null ? 0f : dp(data.getDataSet().getSelectionShift());
        return Math.max(0f, Math.min(width, height) / 2f - shift);
    }

    private float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }
}
