// Stand-in for HappyBubble's BubbleDialog: a dialog placed beside the clicked view (above it for TOP, and so on).
package com.xujiaji.happybubble;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * The setters here return void, whereas the library's return the dialog so calls can be chained.
 */
public class BubbleDialog extends Dialog {

    public enum Position { LEFT, TOP, RIGHT, BOTTOM }

    private View clickedView;
    private BubbleLayout bubbleLayout;
    private Position position = Position.BOTTOM;
    private boolean calBar;

    public BubbleDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public void setBubbleLayout(BubbleLayout bubbleLayout) {
        this.bubbleLayout = bubbleLayout;
    }

    public View getClickedView() {
        return clickedView;
    }

    public void setClickedView(View view) {
        clickedView = view;
        if (isShowing()) {
            place();
        }
    }

    public void setPosition(Position position) {
        this.position = position;
    }

    /** Whether the window coordinates count the status bar in (true) or start below it (false). */
    public void calBar(boolean calBar) {
        this.calBar = calBar;
    }

    public void setTransParentBackground() {
        Window window = getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    @Override
    public void show() {
        super.show();
        place();
    }

    private void place() {
        Window window = getWindow();
        View content = bubbleLayout != null ? bubbleLayout : window.getDecorView();
        if (clickedView == null || window == null) {
            return;
        }
        content.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int w = content.getMeasuredWidth();
        int h = content.getMeasuredHeight();
        int[] at = new int[2];
        clickedView.getLocationOnScreen(at);
        if (!calBar) {
            int id = getContext().getResources().getIdentifier("status_bar_height", "dimen", "android");
            at[1] -= id > 0 ? getContext().getResources().getDimensionPixelSize(id) : 0;
        }
        int cx = at[0] + (clickedView.getWidth() - w) / 2;
        int cy = at[1] + (clickedView.getHeight() - h) / 2;
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.TOP | Gravity.START;
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        switch (position) {
            case TOP:    lp.x = cx; lp.y = at[1] - h; break;
            case LEFT:   lp.x = at[0] - w; lp.y = cy; break;
            case RIGHT:  lp.x = at[0] + clickedView.getWidth(); lp.y = cy; break;
            default:     lp.x = cx; lp.y = at[1] + clickedView.getHeight(); break;
        }
        lp.x = Math.max(0, lp.x);
        lp.y = Math.max(0, lp.y);
        window.setAttributes(lp);
    }
}
