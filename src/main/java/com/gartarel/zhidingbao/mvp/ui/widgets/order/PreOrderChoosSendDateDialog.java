/*
 * Lets the user pick a delivery day and a delivery time slot from two vertical lists in a dialog,
 * then reports both picks to a listener. initViews builds the two adapters that every other method
 * uses, so the dialog's views must be set up before setData, getDefaultDate or getDefaultTimeArea
 * is called. setData(String, String) fills the lists. It uses comma-separated slot text and a
 * start date, or TextParseUtils defaults when either is empty. setData(ShipDateEntry,
 * ShipTimeAreaEntry) then marks earlier picks. The confirm button closes the dialog and hands each
 * adapter's checked item to IPreOrderChoosSendDateListener, the date first and the time second.
 */
package com.gartarel.zhidingbao.mvp.ui.widgets.order;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.gartarel.zhidingbao.R;
import com.gartarel.zhidingbao.mvp.model.entity.ShipDateEntry;
import com.gartarel.zhidingbao.mvp.model.entity.ShipTimeAreaEntry;
import com.gartarel.zhidingbao.mvp.ui.adapter.PreOrderSendDataAdapter;
import com.gartarel.zhidingbao.mvp.ui.adapter.PreOrderTimeAreaAdapter;
import com.gartarel.zhidingbao.mvp.ui.utils.TextParseUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norvezo.moduleresource.utils.AppUtils;
import com.norvezo.moduleresource.view.BaseDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class PreOrderChoosSendDateDialog extends BaseDialog {
    @BindView(R.id.rl_recycler_date)
    RecyclerView rl_recycler_date;
    @BindView(R.id.rl_recycler_time)
    RecyclerView rl_recycler_time;

    /**
     * Both adapters are created only in initViews and stay null until then; they hold the list
     * data and the checked row that confirm reports.
     */
    private PreOrderSendDataAdapter preOrderSendDataAdapter;
    private PreOrderTimeAreaAdapter preOrderTimeAreaAdapter;

    public PreOrderChoosSendDateDialog(Context context) {
        super(context);
    }

    public PreOrderChoosSendDateDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected PreOrderChoosSendDateDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    public int getView() {
        return R.layout.dialog_choose_send_date;
    }

    @Override
    public void initViews() {
        // A LayoutManager can be attached to only one RecyclerView, so the time list below gets
        // its own instance.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        rl_recycler_date.setLayoutManager(layoutManager);
        rl_recycler_date.setAdapter(preOrderSendDataAdapter = new PreOrderSendDataAdapter());
        preOrderSendDataAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only taps on the cb_date child change the date selection; other clickable
                // children in a date row are ignored.
                if (view.getId() == R.id.cb_date) preOrderSendDataAdapter.setCheckedItem(position);
            }
        });

        LinearLayoutManager layoutManager1 = new LinearLayoutManager(mContext);
        rl_recycler_time.setLayoutManager(layoutManager1);
        rl_recycler_time.setAdapter(preOrderTimeAreaAdapter = new PreOrderTimeAreaAdapter());
        preOrderTimeAreaAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Unlike the date list, any clickable child in a time row selects that row, with
                // no id check.
                preOrderTimeAreaAdapter.setCheckedItem(position);
            }
        });
        rl_recycler_time.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Every row but the first gets 5dp above it, so the gap falls only between rows;
                // all rows get 8dp on both sides.
                int position = parent.getChildLayoutPosition(view);
                if (position != 0) {
                    outRect.top = AppUtils.dp2px(mContext, 5);
                }
                outRect.left = AppUtils.dp2px(mContext, 8);
                outRect.right = AppUtils.dp2px(mContext, 8);
            }
        });
    }

    @OnClick({R.id.iv_close, com.gartarel.liduoquan.R.id.bt_confirm})
    public void onClick(View view) {
        // Close only dismisses. Confirm dismisses first and then reports, so the listener runs
        // with the dialog already closed. With no listener set, confirm acts like close.
        int id = view.getId();
        if (id == com.gartarel.liduoquan.R.id.bt_confirm) {
            dismiss();
            if (iPreOrderChoosSendDateListener != null) {
                // The date is reported before the time, each as its adapter's current check.
                iPreOrderChoosSendDateListener.onChooseSendDate(preOrderSendDataAdapter.getCheckItem());
                iPreOrderChoosSendDateListener.onChooseSendTime(preOrderTimeAreaAdapter.getCheckItem());
            }
        } else if (id == R.id.iv_close) {
            dismiss();
        }
    }

    /**
     * Marks earlier picks in the two lists by forwarding each entry to its adapter; which rows
     * count as a match depends on setCheckedItem.
     */
    public void setData(ShipDateEntry checkedDate, ShipTimeAreaEntry areaEntry) {
        preOrderSendDataAdapter.setCheckedItem(checkedDate);
        preOrderTimeAreaAdapter.setCheckedItem(areaEntry);
    }

    /**
     * An empty or null string falls back to the TextParseUtils defaults for that list. Otherwise
     * the slot text is split on commas, and the date string becomes the first of seven days. Each
     * call replaces the whole list through setNewData.
     */
    public void setData(String ship_to_time_range, String delivery_date) {

        if (TextUtils.isEmpty(ship_to_time_range)) {
            preOrderTimeAreaAdapter.setNewData(TextParseUtils.getSendAreaTimeList());
        } else {
            preOrderTimeAreaAdapter.setNewData(getSendAreaTimeList(ship_to_time_range));
        }

        if (TextUtils.isEmpty(delivery_date)) {
            preOrderSendDataAdapter.setNewData(TextParseUtils.getLastSevenDays());
        } else {
            preOrderSendDataAdapter.setNewData(getLastSevenDays(delivery_date));
        }
    }

    /**
     * Builds seven consecutive days. They start at deliveryDate when it parses as yyyy-MM-dd, or
     * at now plus two days when it does not. Each entry gets a weekday label, its Date, a
     * month-day display text and false as its last argument.
     */
    public List<ShipDateEntry> getLastSevenDays(String deliveryDate) {
        List<ShipDateEntry> entries = new ArrayList<>();
        if (TextUtils.isEmpty(deliveryDate)) {
            entries = TextParseUtils.getLastSevenDays();
        } else {
            String[] weekDays = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};
            SimpleDateFormat parser = new SimpleDateFormat("yyyy-MM-dd");

            Date currentDate = new Date();

            // parsed separates the two start rules. A good parse keeps the given date; a failed
            // one leaves currentDate at now, which is then moved two days ahead. The exception is
            // swallowed, so bad input never reaches the caller.
            boolean parsed = false;
            try {
                currentDate = parser.parse(deliveryDate);
                parsed = true;
            } catch (Exception e) {

            }
            SimpleDateFormat sdf = new SimpleDateFormat("MM月dd日");
            Calendar cal = Calendar.getInstance();
            cal.setTime(currentDate);

            if (!parsed) {
                cal.add(Calendar.DATE, 2);//日期加两天
            }

            // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, hence the -1 to index
            // weekDays, which lists Sunday first. Example: a Saturday start gives index 6, and
            // after the next add the calendar is on Sunday, index 0. Calendar.add also rolls over
            // month and year ends, and each getTime call yields a fresh Date.
            entries.add(new ShipDateEntry(weekDays[cal.get(Calendar.DAY_OF_WEEK) - 1], cal.getTime(), sdf.format(cal.getTime()), false));
            cal.add(Calendar.DATE, 1);
            entries.add(new ShipDateEntry(weekDays[cal.get(Calendar.DAY_OF_WEEK) - 1], cal.getTime(), sdf.format(cal.getTime()), false));
            cal.add(Calendar.DATE, 1);
            entries.add(new ShipDateEntry(weekDays[cal.get(Calendar.DAY_OF_WEEK) - 1], cal.getTime(), sdf.format(cal.getTime()), false));
            cal.add(Calendar.DATE, 1);
            entries.add(new ShipDateEntry(weekDays[cal.get(Calendar.DAY_OF_WEEK) - 1], cal.getTime(), sdf.format(cal.getTime()), false));
            cal.add(Calendar.DATE, 1);
            entries.add(new ShipDateEntry(weekDays[cal.get(Calendar.DAY_OF_WEEK) - 1], cal.getTime(), sdf.format(cal.getTime()), false));
            cal.add(Calendar.DATE, 1);
            entries.add(new ShipDateEntry(weekDays[cal.get(Calendar.DAY_OF_WEEK) - 1], cal.getTime(), sdf.format(cal.getTime()), false));
            cal.add(Calendar.DATE, 1);
            entries.add(new ShipDateEntry(weekDays[cal.get(Calendar.DAY_OF_WEEK) - 1], cal.getTime(), sdf.format(cal.getTime()), false));
        }
        return entries;
    }

    /**
     * Turns timeRange into one entry per comma-separated piece, in input order, each with false as
     * its flag; for example "a,b" gives two entries. String.split drops trailing empty pieces, so
     * "a,b," also gives two, while ",a" gives an empty first entry. Nothing is trimmed, so a space
     * after a comma stays in the text.
     */
    public List<ShipTimeAreaEntry> getSendAreaTimeList(String timeRange) {
        List<ShipTimeAreaEntry> entries = new ArrayList<>();
        if (TextUtils.isEmpty(timeRange)) {
            entries = TextParseUtils.getSendAreaTimeList();
        } else {
            String[] split = timeRange.split(",");

            for (String s : split) {
                entries.add(new ShipTimeAreaEntry(s, false));
            }

        }
        return entries;
    }

    /**
     * Receives confirm results; while it is null, confirm only dismisses.
     */
    private IPreOrderChoosSendDateListener iPreOrderChoosSendDateListener;

    public void setiPreOrderChoosSendDateListener(IPreOrderChoosSendDateListener iPreOrderChoosSendDateListener) {
        this.iPreOrderChoosSendDateListener = iPreOrderChoosSendDateListener;
    }

    /**
     * Returns the first row of the current date list, which is the start day built by setData,
     * whatever row is checked.
     */
    public ShipDateEntry getDefaultDate() {
        return preOrderSendDataAdapter.getItem(0);
    }

    /**
     * Returns the first slot of the current time list, again without regard to the checked row.
     */
    public ShipTimeAreaEntry getDefaultTimeArea() {
        return preOrderTimeAreaAdapter.getItem(0);
    }

    /**
     * Both methods are called once per confirm, date first and time second.
     */
    public interface IPreOrderChoosSendDateListener {
        void onChooseSendDate(ShipDateEntry shipDate);

        void onChooseSendTime(ShipTimeAreaEntry timeArea);
    }
}
