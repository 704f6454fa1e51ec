/*
 * Base for composite views built on LinearLayout. Each constructor funnels into the three-argument
 * one, which inflates the subclass layout from getView into this view, binds it with ButterKnife,
 * prepares a LoadingDialog and then calls initViews. Subclasses show and hide that dialog through
 * showProgressDialog and hideProgressDialog.
 */
package com.norvezo.moduleresource.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.jess.arms.widget.LoadingDialog;

public abstract class BaseView extends LinearLayout {

    protected Context mContext;

    public LoadingDialog loadingDialog;

    public BaseView(Context context) {
        // Chained down to the three-argument constructor, so setup runs once whichever constructor
        // is used.
        this(context, null);
    }

    public BaseView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        LayoutInflater inflater = (LayoutInflater) this.mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With attachToRoot set to true, inflate returns the root, so viewGroup is this view
        // itself and the layout's children end up inside it.
        View viewGroup = (View) inflater.inflate(getView(), this, true);
        // Binding the view itself fills the subclass's @BindView fields from those children.
        ButterKnife.bind(viewGroup);
        loadingDialog = new LoadingDialog();
        // Prepared before init, so the dialog already exists by the time initViews runs.
        loadingDialog.createLoadingDialog(mContext);
        // initViews runs inside the constructor, ahead of any subclass field initializers.
        init();
    }


    private void init() {
        initViews();
    }

    protected abstract int getView();
    protected abstract void initViews();

    protected void showProgressDialog() {
        // loadingDialog is public and could be set to null from outside, so both helpers check it.
        if (loadingDialog != null) {
            loadingDialog.showDialog();
        }
    }


    protected void hideProgressDialog() {
        if (loadingDialog != null) {
            loadingDialog.closeDialog();
        }
    }
}
