package com.calraren.budgetmanager.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Draws two slices: income in green, expense in red, each in proportion to its total.
 */
public class PieChartView extends View {

    private final Paint incomePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint expensePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private double incomeTotal, expenseTotal;

    public PieChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        incomePaint.setColor(Color.rgb(46, 125, 50));
        expensePaint.setColor(Color.rgb(198, 40, 40));
    }

    public void setTotals(double incomeTotal, double expenseTotal) {
        this.incomeTotal = incomeTotal;
        this.expenseTotal = expenseTotal;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        double sum = incomeTotal + expenseTotal;
        if (sum <= 0) {
            return;
        }
        bounds.set(0, 0, getWidth(), getHeight());
        float incomeSweep = (float) (360 * incomeTotal / sum);
        canvas.drawArc(bounds, -90, incomeSweep, true, incomePaint);
        canvas.drawArc(bounds, -90 + incomeSweep, 360 - incomeSweep, true, expensePaint);
    }
}
