/*
 * Stand-in for the PieView of the "plainpie" chart library, which no registry here serves: a
 * small working replacement with only the members the app calls. It draws a ring filled to a
 * percentage, with the percentage written in its middle.
 */
package az.plainpie;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class PieView extends View {
    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint percentagePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint innerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private float percentage;
    private float angle;
    private int innerPadding;

    public PieView(Context context) {
        this(context, null);
    }

    public PieView(Context context, AttributeSet attrs) {
        super(context, attrs);
        backgroundPaint.setColor(Color.LTGRAY);
        percentagePaint.setColor(Color.BLUE);
        innerPaint.setColor(Color.WHITE);
        textPaint.setColor(Color.BLACK);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(30);
    }

    public void setPercentageBackgroundColor(int color) {
        percentagePaint.setColor(color);
        invalidate();
    }

    public void setPercentageTextSize(float size) {
        textPaint.setTextSize(size * getResources().getDisplayMetrics().scaledDensity);
        invalidate();
    }

    public void setPieInnerPadding(int padding) {
        innerPadding = padding;
        invalidate();
    }

    /** Fills the ring to percent (0 to 100) at once. */
    public void setPercentage(float percent) {
        percentage = percent;
        angle = 360f * percent / 100f;
        invalidate();
    }

    public float getPercentage() {
        return percentage;
    }

    /** The swept angle, which PieAngleAnimation moves from 0 to the percentage's angle. */
    public void setPieAngle(float sweep) {
        angle = sweep;
        invalidate();
    }

    public float getPieAngle() {
        return angle;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(getWidth(), getHeight());
        bounds.set(0, 0, size, size);
        canvas.drawArc(bounds, 0, 360, true, backgroundPaint);
        canvas.drawArc(bounds, -90, angle, true, percentagePaint);
        float inner = Math.min(innerPadding, size / 2f);
        canvas.drawCircle(size / 2f, size / 2f, size / 2f - inner / 2f, innerPaint);
        float baseline = size / 2f - (textPaint.descent() + textPaint.ascent()) / 2f;
        canvas.drawText(Math.round(percentage) + "%", size / 2f, baseline, textPaint);
    }
}
