/*
 * Base for bottom-anchored dialogs. The constructor sets up a transparent, full-width window
 * pinned to the screen bottom with an animation style. It then inflates the subclass layout from
 * getView, binds its views with ButterKnife and hands over to initViews. Subclasses supply only
 * those two methods, and both run inside the constructor, before any field initializers of the
 * subclass.
 */
package com.norvezo.moduleresource.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.norvezo.moduleresource.R;

public abstract class BaseDialog extends Dialog{
    /**
     * Kept for subclasses; it is assigned before initWindow and the inflate, which both read it.
     */
    protected Context mContext;
    private View mPopView;


    public BaseDialog(Context context) {
        // Uses the module's dialog style, whereas the three-argument constructor passes 0.
        this(context, R.style.public_style_dialog);
    }

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
        // Window features must be requested before content is set, so initWindow has to run ahead
        // of setContentView, or requestWindowFeature throws.
        initWindow();

        // getView and initViews are called during construction, so subclass fields that are
        // initialized inline or in the subclass constructor are still null or zero here.
        mPopView = View.inflate(mContext, getView(), null);
        // Touching outside dismisses by default; a subclass can call
        // setCanceledOnTouchOutside(false) in initViews.
        setCanceledOnTouchOutside(true);
        setContentView(mPopView);
        // Binding before initViews means the @BindView fields are already filled when initViews
        // runs.
        ButterKnife.bind(this, mPopView);

        initViews();
    }

    protected BaseDialog(Context context, boolean canceLable, DialogInterface.OnCancelListener cancelListener) {
        // setCanceledOnTouchOutside(true) there makes the dialog cancelable, whatever canceLable is.
        this(context, 0);
        setOnCancelListener(cancelListener);
    }

    private void initWindow() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        final Window dialogWindow = getWindow();
        // Together with the MATCH_PARENT width, zero decor padding lets the content span the whole
        // screen width.
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        dialogWindow.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        // The keyboard starts hidden, and when it appears the window pans instead of resizing.
        dialogWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        DisplayMetrics d = mContext.getResources().getDisplayMetrics(); // 获取屏幕尺寸
        lp.width = FrameLayout.LayoutParams.MATCH_PARENT; // 宽度
        lp.height = FrameLayout.LayoutParams.WRAP_CONTENT; // 高度
        // With a WRAP_CONTENT height, bottom gravity sits the dialog on the bottom edge, sized to
        // its layout.
        lp.gravity = Gravity.BOTTOM;
        dialogWindow.setAttributes(lp);
        dialogWindow.setWindowAnimations(R.style.public_mypopwindow_anim_style); // 添加动画
    }

    /**
     * Layout resource id that is inflated as the dialog's content view.
     */
    public abstract int getView();
    public abstract void initViews();
}
