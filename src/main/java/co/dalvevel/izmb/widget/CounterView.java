/*
 * Compound view showing an integer counter between a decrease and an increase button, inflated
 * from view_counter and bound through ButterKnife. The buttons and setters keep the counter at or
 * above the minimum, and each change refreshes the text.
 */
package co.dalvevel.izmb.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.dalvevel.izmb.R;

public class CounterView extends LinearLayout{

    @BindView(R.id.tv_counter)
    protected TextView tvCounter;

    @BindView(R.id.btn_decrease)
    protected Button btnDecrease;

    @BindView(R.id.btn_increase)
    protected Button btnIncrease;

    private View inflatedView;

    private int minimum = 0;
    private int counter;

    public CounterView(Context context, AttributeSet attrs) {
        super(context, attrs);

        init(context);
    }

    private void init(Context context) {
        // Passing this as root attaches the layout as a child; binding then fills tvCounter and
        // the two buttons, which must exist before the text is set.
        inflatedView = View.inflate(context, R.layout.view_counter, this);

        ButterKnife.bind(this, inflatedView);

        tvCounter.setText(String.valueOf(counter));
    }

    private void updateCounterText() {
        tvCounter.setText(String.valueOf(counter));
    }

    public int getCountedValue() {
        return counter;
    }

    @OnClick
    protected void onDecreaseClick(View view) {
        // Clamps at the minimum: with minimum 2 and counter 2, a tap leaves 2. Increasing has no
        // upper bound.
        if (counter > minimum) counter--;
        updateCounterText();
    }

    @OnClick
    protected void onIncreaseClick(View view) {
        counter++;
        updateCounterText();
    }

    /**
     * Throws IllegalArgumentException for a value below the minimum, leaving the counter
     * unchanged.
     */
    public void setInitialCounter(int initialCounter) {
        if(initialCounter < minimum)
            throw new IllegalArgumentException("initialCounter cannot be smaller than minimum!");

        this.counter = initialCounter;
        updateCounterText();
        invalidate();
    }

    /**
     * Changing the minimum always resets the counter to it, even when the current count was
     * higher.
     */
    public void setMinimum(int minimum) {
        this.minimum = minimum;
        setInitialCounter(minimum);
        updateCounterText();
    }
}
