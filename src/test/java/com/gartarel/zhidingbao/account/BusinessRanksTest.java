/*
 * Opens the business analysis screen and follows its tiles, building each opened screen from the
 * intent it started and reading a first-row text or a figure. open resolves the target activity
 * class by reflection from the intent's component, so the tests need not import each rank screen.
 * firstRowText reads one TextView of the first row once the list has loaded.
 */
package com.gartarel.zhidingbao.account;

import static com.gartarel.zhidingbao.account.AccountScreensTest.firstRow;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.gartarel.zhidingbao.R;
import com.gartarel.zhidingbao.WithStubServer;
import com.gartarel.zhidingbao.mvp.ui.activity.ActivityBussinessAnalysis;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The business analysis tiles that open lists and figures (txn.* answers), each as the analysis screen opens it. */
@RunWith(RobolectricTestRunner.class)
public class BusinessRanksTest extends WithStubServer {
    @Test
    public void rankTilesListTheirRows() throws Exception {
        Activity analysis = Robolectric.buildActivity(ActivityBussinessAnalysis.class).setup().get();
        // Tiles 1 and 6 show a category name in the first column; tile 3 shows a code in the
        // second.
        assertEquals("Drinks", firstRowText(open(analysis, R.id.ll_bussi_1), R.id.tv_text1));
        assertEquals("10001", firstRowText(open(analysis, R.id.ll_bussi_3), R.id.tv_text2));
        assertEquals("Drinks", firstRowText(open(analysis, R.id.ll_bussi_6), R.id.tv_text1));
    }

    @Test
    public void quarterShowsThePeriodFigures() throws Exception {
        Activity quarter = open(Robolectric.buildActivity(ActivityBussinessAnalysis.class).setup().get(), R.id.ll_bussi_jd);
        TextView amount = quarter.findViewById(R.id.tv_amount);
        // Waits up to 200 rounds until the amount is filled from the server reply.
        for (int i = 0; i < 200 && amount.getText().length() == 0; i++) idle();
        assertEquals("10.50", amount.getText().toString());
        assertEquals("2", ((TextView) quarter.findViewById(R.id.tv_sku_count_prev)).getText().toString());
    }

    @Test
    public void visitQueryListsTheRepsVisits() throws Exception {
        Activity query = open(Robolectric.buildActivity(ActivityBussinessAnalysis.class).setup().get(), R.id.ll_bussi_8);
        ((EditText) query.findViewById(R.id.et_name)).setText("Sam Rep");
        // Confirming the query opens the visit records for the typed rep name.
        Activity record = open(query, R.id.bt_confirm);
        assertEquals("Corner Shop", firstRowText(record, R.id.tv_text5));
    }

    private static Activity open(Activity from, int tile) throws Exception {
        tap(from.findViewById(tile));
        Intent next = awaitNext(from);
        // Class.forName throws if the named class cannot be loaded, and asSubclass throws if it is
        // not an Activity.
        return Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
    }

    private static String firstRowText(Activity list, int id) {
        return ((TextView) firstRow(list).findViewById(id)).getText().toString();
    }
}
