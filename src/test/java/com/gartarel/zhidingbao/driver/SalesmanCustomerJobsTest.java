package com.gartarel.zhidingbao.driver;

import static com.gartarel.zhidingbao.driver.DriverJobsTest.await;
import static com.gartarel.zhidingbao.driver.DriverJobsTest.layout;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.gartarel.zhidingbao.R;
import com.gartarel.zhidingbao.mvp.ui.widgets.dsr.DSRStoreSignDialog;
import com.gartarel.zhidingbao.mvp.ui.activity.ActivityCustomInfoV2;
import com.gartarel.zhidingbao.mvp.ui.activity.ActivityCustomRemark;
import com.gartarel.zhidingbao.mvp.ui.activity.ActivityCustomSearchList;
import com.gartarel.zhidingbao.mvp.ui.activity.ActivityDSRChooseLine;
import com.gartarel.zhidingbao.mvp.ui.activity.ActivityRealTimePerformance;
import com.gartarel.zhidingbao.mvp.ui.activity.ActivitySearchStoreLine;

import com.norvezo.moduleresource.manager.UserManager;
import com.zhihu.matisse.ui.MatisseActivity;

import java.io.File;
import java.nio.file.Files;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import server.StubServer;

/** The sales rep's customer screens on SalePresenter, from the login of the seed's rep01 and the line picker of the work bench. */
@RunWith(RobolectricTestRunner.class)
public class SalesmanCustomerJobsTest {
    private static StubServer server;
    private Activity lines;

    @BeforeClass
    public static void startServer() {
        server = StubServer.start(0);
        System.setProperty("zdb.base_url", server.baseUrl());
    }

    /** Classes after this one find no rep signed in (the signed-in user is a static of UserManager). */
    @AfterClass
    public static void stopServer() {
        UserManager.getInstance().logoutUser();
        server.stop();
    }

    /** The line picker as the work bench opens it for a rep who is no partner: no extras. */
    @Before
    public void openTheLines() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        DriverJobsTest.login("rep01");
        lines = Robolectric.buildActivity(ActivityDSRChooseLine.class, new Intent()).setup().get();
    }

    /** The store's sign-in needs no photo for the seed's customer (photo_sign empty): located, then confirmed. */
    @Test
    @Config(shadows = DriverJobsTest.FixedGeocoder.class)
    public void aLineListsItsStoresAndAStoreShowsItsInfoAndSignsInAVisit() throws Exception {
        ViewGroup pages = lines.findViewById(R.id.view_pager);
        await(() -> pages.getChildCount() > 0 && ((RecyclerView) pages.getChildAt(0).findViewById(R.id.recyclerview)).getAdapter().getItemCount() > 0);
        RecyclerView stores = pages.getChildAt(0).findViewById(R.id.recyclerview);
        assertEquals(2, stores.getAdapter().getItemCount());
        layout(stores);
        stores.getChildAt(0).performClick();

        Activity info = Robolectric.buildActivity(ActivityCustomInfoV2.class, shadowOf(lines).getNextStartedActivity()).setup().get();
        TextView name = info.findViewById(R.id.tv_customer_name);
        await(() -> name.getText().length() > 0 && info.findViewById(R.id.layout_info_02).getVisibility() == View.VISIBLE);
        assertEquals("Corner Shop", name.getText().toString());
        assertEquals(View.VISIBLE, info.findViewById(R.id.layout_info_02).getVisibility());

        LocationManager lm = RuntimeEnvironment.getApplication().getSystemService(LocationManager.class);
        shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        info.findViewById(R.id.tv_sign).performClick();
        DriverJobsTest.idle();
        Location fix = new Location(LocationManager.NETWORK_PROVIDER);
        fix.setLatitude(31.2);
        fix.setLongitude(121.4);
        shadowOf(lm).simulateLocation(fix);
        await(() -> ShadowDialog.getLatestDialog() instanceof DSRStoreSignDialog);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tv_message) != null);
        assertEquals("亲，您在本店今天定位签到成功。谢谢！", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_message)).getText().toString());
    }

    @Test
    public void storeSearchGoodsSearchAndRealTimePerformanceList() throws Exception {
        lines.findViewById(R.id.img_more).performClick();
        Activity storeSearch = Robolectric.buildActivity(ActivitySearchStoreLine.class, shadowOf(lines).getNextStartedActivity()).setup().get();
        EditText key = storeSearch.findViewById(R.id.et_search);
        key.setText("Corner");
        key.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView stores = storeSearch.findViewById(R.id.recyclerview);
        await(() -> stores.getAdapter().getItemCount() > 0);
        assertEquals(2, stores.getAdapter().getItemCount());

        Intent goods = new Intent().putExtra("keywords", "Water");
        RecyclerView found = Robolectric.buildActivity(ActivityCustomSearchList.class, goods).setup().get().findViewById(R.id.recyclerview);
        await(() -> found.getAdapter().getItemCount() > 0);
        assertEquals(4, found.getAdapter().getItemCount());

        lines.findViewById(R.id.txt_more).performClick();
        Activity performance = Robolectric.buildActivity(ActivityRealTimePerformance.class, shadowOf(lines).getNextStartedActivity()).setup().get();
        RecyclerView ranks = performance.findViewById(R.id.recyclerview);
        await(() -> ranks.getAdapter().getItemCount() > 0);
        assertEquals(2, ranks.getAdapter().getItemCount());
    }

    /** A new remark as the customer info's "add remark" opens it, with the seed customer's photo limits (2 and 2). */
    @Test
    public void aRemarkWithTwoPhotosIsAdded() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        File dir = Files.createTempDirectory("pics").toFile();
        for (String name : new String[]{"a.jpg", "b.jpg"}) {
            Files.write(new File(dir, name).toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, (byte) 0xFF, (byte) 0xD9});
        }
        System.setProperty("matisse.dir", dir.getPath());
        Activity remark = Robolectric.buildActivity(ActivityCustomRemark.class,
                new Intent().putExtra("minPicNum", 2).putExtra("maxPicNum", 2)).setup().get();
        ((EditText) remark.findViewById(R.id.et_title)).setText("Shelf");
        ((EditText) remark.findViewById(R.id.et_content)).setText("Restock the water");
        RecyclerView pics = remark.findViewById(R.id.rl_recycler_pics);
        layout(pics);
        pics.getChildAt(0).findViewById(R.id.rl_content).performClick();
        DriverJobsTest.idle();
        ShadowActivity.IntentForResult pick = shadowOf(remark).getNextStartedActivityForResult();
        Activity picker = Robolectric.buildActivity(MatisseActivity.class, pick.intent).setup().get();
        shadowOf(remark).receiveResult(pick.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        await(() -> pics.getAdapter().getItemCount() == 2);

        remark.findViewById(R.id.tv_done).performClick();
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_message) != null
                && "添加成功".contentEquals(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_message)).getText()));
        assertEquals("添加成功", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_message)).getText().toString());
    }
}
