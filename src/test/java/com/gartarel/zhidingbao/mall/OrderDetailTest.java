/*
 * Drives the user's order screens end to end under Robolectric: it opens the order list with
 * position 0, taps order 101, and follows each Intent the app starts into a newly built Activity.
 * The same detail screen is then used for the courier block and its trace screen, the fold and
 * unfold of the payment section, and adding a shipment row to the cart, after which a fresh cart
 * screen is checked. row and find search a RecyclerView and any nested list inside its rows, while
 * open turns the next started Intent into a running screen.
 */
package com.gartarel.zhidingbao.mall;

import static com.gartarel.zhidingbao.cart.CartJobsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.gartarel.zhidingbao.R;
import com.gartarel.zhidingbao.WithStubServer;
import com.gartarel.zhidingbao.mvp.ui.activity.ActivityShopCart;
import com.gartarel.zhidingbao.mvp.ui.activity.ActivityUserOrder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The shop user's order detail against the stand-in server: its courier and trace, its folding, its shipments. */
@RunWith(RobolectricTestRunner.class)
public class OrderDetailTest extends WithStubServer {
    @Test
    public void orderDetailShowsTheCourierFoldsAndPutsAShipmentInTheCart() {
        Activity orders = Robolectric.buildActivity(ActivityUserOrder.class, new Intent().putExtra("position", 0)).setup().visible().get();
        tap(row(orders.findViewById(R.id.recyclerview), "101|"));
        // The tap only starts an Intent, and Robolectric does not launch it by itself, so open
        // builds the Activity the Intent names.
        Activity detail = open(orders);
        View courier = detail.findViewById(R.id.od_delivery);
        // (?s) lets the dot match line breaks, so the name and the number may sit on different
        // lines of the courier text.
        await(() -> text(courier).matches("(?s).*快递员：Driver name 1.*13800000000.*"));

        tap(courier.findViewById(R.id.ll_container));
        // The trace screen is built from detail, and detail itself stays alive for the folding and
        // shipment steps below.
        Activity trace = open(detail);
        await(() -> text(trace.findViewById(R.id.recyclerview)).contains("Title 1"));

        View pay = detail.findViewById(R.id.od_pay), folded = detail.findViewById(R.id.od_expand);
        // Folding hides the pay block and shows the folded summary, which must carry the order
        // number; unfolding must reverse both, so each assertion checks both views.
        tap(pay.findViewById(R.id.ll_collse));
        assertTrue(!pay.isShown() && text(folded).contains("订单编号：|101"));
        tap(folded.findViewById(R.id.ll_expand));
        assertTrue(pay.isShown() && !folded.isShown());

        // The shipment row is found by its waybill text, and the tap goes to that row's
        // add-to-cart button, not the row itself.
        tap(row(detail.findViewById(R.id.rl_ship), "赠品明细：运单号SO1001").findViewById(R.id.tv_add_cart));
        assertEquals("已加入购物车", dialogMessage());
        RecyclerView cart = Robolectric.buildActivity(ActivityShopCart.class).setup().visible().get().findViewById(R.id.rl_recycler_cart);
        await(() -> {
            // Laying out inside the condition re-measures the cart list on each check, so rows
            // bound after the data arrives exist as children before their text is read.
            layout(cart);
            return text(cart).matches("(?s).*常规商品.*Orange Juice.*套餐商品.*");
        });
    }

    /** The screen that from starts next, built as Android would. */
    private static Activity open(Activity from) {
        // The component's class name is loaded by reflection, and asSubclass throws
        // ClassCastException at once if it is not an Activity.
        Intent next = awaitNext(from);
        try {
            return Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().visible().get();
        } catch (ClassNotFoundException e) {
            // Rethrowing as AssertionError fails the test without making callers declare the
            // checked exception.
            throw new AssertionError(e);
        }
    }

    /** The shown row (of the list or of a list inside its rows) that holds the words. */
    private static View row(RecyclerView list, String words) {
        await(() -> find(list, words) != null);
        return find(list, words);
    }

    /**
     * Depth first: for each laid-out child, a nested recyclerview_order list is searched before
     * the child's own text, so the inner matching row wins over the outer row that also contains
     * the words. It returns null when nothing matches, including on an empty list.
     */
    private static View find(RecyclerView list, String words) {
        layout(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i), inner = child.findViewById(R.id.recyclerview_order);
            if (inner instanceof RecyclerView && find((RecyclerView) inner, words) != null) return find((RecyclerView) inner, words);
            if (text(child).contains(words)) return child;
        }
        return null;
    }
}
