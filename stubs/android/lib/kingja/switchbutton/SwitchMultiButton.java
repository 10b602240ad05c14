package lib.kingja.switchbutton;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Stand-in for SwitchMultiButton (lib.kingja.switchbutton), not served by any registry: tabs side by side in a
 * rounded frame, the selected one filled; a tap on another tab selects it and tells the listener.
 */
public class SwitchMultiButton extends View {

    public interface OnSwitchListener {
        void onSwitch(int position, String tabText);
    }

    private static final int COLOR = Color.rgb(0, 121, 107);

    private final Paint frame = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fill = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private String[] tabs = {"", ""};
    private int selectedTab;
    private OnSwitchListener onSwitchListener;

    public SwitchMultiButton(Context context) {
        this(context, null);
    }

    public SwitchMultiButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwitchMultiButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        frame.setStyle(Paint.Style.STROKE);
        frame.setStrokeWidth(density);
        frame.setColor(COLOR);
        fill.setColor(COLOR);
        text.setTextSize(14 * density);
        text.setTextAlign(Paint.Align.CENTER);
    }

    public void setText(String... texts) {
        tabs = texts;
        if (selectedTab >= tabs.length) {
            selectedTab = 0;
        }
        requestLayout();
        invalidate();
    }

    public void setOnSwitchListener(OnSwitchListener onSwitchListener) {
        this.onSwitchListener = onSwitchListener;
    }

    public void setSelectedTab(int selectedTab) {
        this.selectedTab = selectedTab;
        invalidate();
        if (onSwitchListener != null) {
            onSwitchListener.onSwitch(selectedTab, tabs[selectedTab]);
        }
    }

    public int getSelectedTab() {
        return selectedTab;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float widest = 0;
        for (String tab : tabs) {
            widest = Math.max(widest, text.measureText(tab));
        }
        int pad = (int) text.getTextSize();
        int width = (int) (widest + 2 * pad) * Math.max(tabs.length, 1);
        int height = (int) (text.getTextSize() + 1.5f * pad);
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (tabs.length == 0) {
            return;
        }
        float inset = frame.getStrokeWidth() / 2;
        float tabWidth = (float) getWidth() / tabs.length;
        float baseline = getHeight() / 2f - (text.descent() + text.ascent()) / 2;
        float corner = getHeight() / 4f;
        rect.set(inset, inset, getWidth() - inset, getHeight() - inset);
        canvas.drawRoundRect(rect, corner, corner, frame);
        rect.set(tabWidth * selectedTab + inset, inset, tabWidth * (selectedTab + 1) - inset, getHeight() - inset);
        canvas.drawRoundRect(rect, corner, corner, fill);
        for (int i = 0; i < tabs.length; i++) {
            text.setColor(i == selectedTab ? Color.WHITE : COLOR);
            canvas.drawText(tabs[i], tabWidth * i + tabWidth / 2, baseline, text);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || tabs.length == 0) {
            return false;
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            int tab = Math.max(0, Math.min(tabs.length - 1, (int) (event.getX() * tabs.length / getWidth())));
            if (tab != selectedTab) {
                setSelectedTab(tab);
            }
            performClick();
        }
        return true;
    }
}
