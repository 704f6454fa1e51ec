/*
 * Covers adding and editing receiving addresses: the list opens the add form, the region picker
 * and text fields are filled, save confirms through a dialog, and a newly built list is read to
 * check the result. Each screen is built from the intent the previous one started, and addresses
 * saved on the server persist across the list instances within a test. save, rows and firstWheel
 * are local helpers; firstRow comes from AccountScreensTest.
 */
package com.gartarel.zhidingbao.account;

import static com.gartarel.zhidingbao.account.AccountScreensTest.firstRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.gartarel.zhidingbao.R;
import com.gartarel.zhidingbao.WithStubServer;
import com.gartarel.zhidingbao.mvp.ui.activity.ActivityReceiveAddressAdd;
import com.gartarel.zhidingbao.mvp.ui.activity.ActivityReceiveAddressList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Adding and editing a receiving address from the address list, saved on the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class AddressTest extends WithStubServer {
    @Test
    public void addedAddressWithItsPickedRegionShowsInTheList() {
        Activity list = Robolectric.buildActivity(ActivityReceiveAddressList.class).setup().get();
        // Waits for the list to load so the count covers all stored addresses.
        firstRow(list);
        int before = rows(list).getAdapter().getItemCount();
        tap(list.findViewById(R.id.bt_add_address));
        Activity add = Robolectric.buildActivity(ActivityReceiveAddressAdd.class, awaitNext(list)).setup().get();

        // The area picker may not be ready on the first tap: each round idles, taps the area field
        // and keeps the latest dialog only if it has tv_finish, else dismisses it and retries, up
        // to 100 times.
        Dialog picker = null;
        for (int i = 0; i < 100 && picker == null; i++) {
            idle();
            tap(add.findViewById(R.id.iv_delivery_area));
            Dialog shown = ShadowDialog.getLatestDialog();
            if (shown.findViewById(R.id.tv_finish) != null) picker = shown;
            else shown.dismiss();
        }
        // The first NumberPicker in the picker's view tree is taken as the province wheel.
        NumberPicker province = firstWheel(picker.getWindow().getDecorView());
        province.setValue(1);
        // setValue does not notify listeners, so the change listener is called by hand with old 0
        // and new 1 for the dependent wheels to follow.
        shadowOf(province).getOnValueChangeListener().onValueChange(province, 0, 1);
        tap(picker.findViewById(R.id.tv_finish));
        // The field shows the picked region names joined with no separator.
        assertEquals("NorthernRivertonMill End", ((TextView) add.findViewById(R.id.iv_delivery_area)).getText().toString());

        ((EditText) add.findViewById(R.id.et_username)).setText("Bea Shop");
        ((EditText) add.findViewById(R.id.et_phone)).setText("13800000009");
        ((EditText) add.findViewById(R.id.et_address_detail)).setText("9 Mill Lane");
        save(add);

        // A new list instance reloads from the server, showing the address was stored and not only
        // displayed.
        Activity again = Robolectric.buildActivity(ActivityReceiveAddressList.class).setup().get();
        firstRow(again);
        assertEquals(before + 1, rows(again).getAdapter().getItemCount());
        // The new address is expected at index before, i.e. appended last; rows off screen have no
        // view holder, so it is scrolled to and awaited.
        rows(again).scrollToPosition(before);
        await(() -> rows(again).findViewHolderForAdapterPosition(before) != null);
        View added = rows(again).findViewHolderForAdapterPosition(before).itemView;
        // The row shows the region followed directly by the street detail.
        assertEquals("NorthernRivertonMill End9 Mill Lane", ((TextView) added.findViewById(R.id.tv_address)).getText().toString());
        tap(added.findViewById(R.id.tv_edit));
        Activity edit = Robolectric.buildActivity(ActivityReceiveAddressAdd.class, awaitNext(again)).setup().get();
        // Editing must prefill the region saved with the address.
        assertEquals("NorthernRivertonMill End", ((TextView) edit.findViewById(R.id.iv_delivery_area)).getText().toString());
        save(edit);
    }

    @Test
    public void editedAddressIsSavedAndShown() {
        Activity list = Robolectric.buildActivity(ActivityReceiveAddressList.class).setup().get();
        // Edit is tapped on the first row, so the list must not be empty.
        tap(firstRow(list).findViewById(R.id.tv_edit));
        Intent next = awaitNext(list);
        // Opening from a row's edit marks the form with isEdit true.
        assertTrue(next.getBooleanExtra("isEdit", false));
        Activity edit = Robolectric.buildActivity(ActivityReceiveAddressAdd.class, next).setup().get();
        ((EditText) edit.findViewById(R.id.et_username)).setText("Carl Shop");
        save(edit);

        Activity again = Robolectric.buildActivity(ActivityReceiveAddressList.class).setup().get();
        // A reloaded list's first row must show the changed name.
        assertEquals("Carl Shop", ((TextView) firstRow(again).findViewById(R.id.tv_name)).getText().toString());
    }

    /** Taps the title bar's save, then the confirm of the success dialog, which closes the form. */
    private static void save(Activity form) {
        // The dialog shown before is remembered so the wait can tell a new dialog from an old one.
        Dialog before = ShadowDialog.getLatestDialog();
        idle();
        tap(form.findViewById(R.id.txt_more));
        // Idles up to 200 rounds until a different dialog appears that has bt_confirm.
        for (int i = 0; i < 200 && (ShadowDialog.getLatestDialog() == before || ShadowDialog.getLatestDialog().findViewById(R.id.bt_confirm) == null); i++) idle();
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.bt_confirm));
        assertTrue(form.isFinishing());
    }

    private static RecyclerView rows(Activity list) {
        return list.findViewById(R.id.rl_recycler);
    }

    private static NumberPicker firstWheel(View view) {
        if (view instanceof NumberPicker) return (NumberPicker) view;
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            NumberPicker found = firstWheel(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }
}
