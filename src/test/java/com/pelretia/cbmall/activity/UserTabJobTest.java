/*
 * Tests the user tab of the main screen. openUserTab builds MainActivity, switches the TabHost to
 * index 4 and waits until a UserFragment with a view fills content_frame. It is called again after
 * a new login, so the tab reads the new user. chooseCustomerService clicks the grid cell at
 * Function.CS's ordinal and returns the alert dialog that opens. The tests check the intent each
 * choice starts, the tip a personal user gets, and the toast shown when no app takes the chat
 * link.
 */
package com.pelretia.cbmall.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;
import android.view.View;
import android.widget.TabHost;
import android.widget.TextView;

import com.pelretia.cbmall.R;
import com.pelretia.cbmall.bean.Function;
import com.pelretia.cbmall.fragment.UserFragment;
import com.pelretia.cbmall.testsupport.Mall;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** On the user tab: the customer-service choice and the order-count rows. */
@RunWith(RobolectricTestRunner.class)
public class UserTabJobTest {

    /**
     * Reassigned by every openUserTab call, so the helpers always act on the most recently built
     * activity.
     */
    private MainActivity activity;

    private Fragment current() {
        // content_frame holds the fragment of the selected tab.
        return activity.getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }

    private AlertDialog chooseCustomerService() {
        RecyclerView grid = (RecyclerView) current().getView().findViewById(R.id.list);
        // The cell's adapter position equals the enum ordinal, so reordering Function changes the
        // cell clicked. The await waits until the RecyclerView has laid out that holder.
        AccountSupport.await(() -> grid.findViewHolderForAdapterPosition(Function.CS.ordinal()) != null);
        grid.findViewHolderForAdapterPosition(Function.CS.ordinal()).itemView.performClick();
        AccountSupport.await(() -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            return dialog instanceof AlertDialog && dialog.isShowing();
        });
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private void openUserTab() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((TabHost) activity.findViewById(android.R.id.tabhost)).setCurrentTab(4);
        AccountSupport.await(() -> current() instanceof UserFragment && current().getView() != null);
    }

    @Test
    public void orderCountRowsOpenTheOrderListOrOfferTheEnterpriseApplication() {
        Mall.start();
        Mall.loginEnterprise();
        openUserTab();
        TextView toPay = (TextView) current().getView().findViewById(R.id.to_pay);
        ((View) toPay.getParent()).performClick();
        Intent orders = shadowOf(activity).getNextStartedActivity();
        assertEquals(OrderListActivity.class.getName(), orders.getComponent().getClassName());
        assertEquals(2, orders.getIntExtra("Position", -1));

        // After switching to the personal user, the tab is rebuilt. The same row now shows the
        // unregistered tip and starts nothing.
        Mall.loginPersonal();
        openUserTab();
        toPay = (TextView) current().getView().findViewById(R.id.to_pay);
        ((View) toPay.getParent()).performClick();
        AccountSupport.await(() -> true);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.tips_unregister),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void offersQqChatAndTheHotline() throws Exception {
        Mall.start();
        Mall.loginEnterprise();
        openUserTab();

        AlertDialog dialog = chooseCustomerService();
        ListView items = dialog.getListView();
        assertEquals("联系客服QQ:100000000", items.getAdapter().getItem(0));
        // Item 0 opens the chat link: a view intent for an mqqwpa URI whose uin parameter carries
        // the number shown in the label.
        shadowOf(items).performItemClick(0);
        AccountSupport.await(() -> true);
        Intent qq = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, qq.getAction());
        assertEquals("mqqwpa", qq.getData().getScheme());
        assertEquals("100000000", qq.getData().getQueryParameter("uin"));

        // A fresh dialog is opened for each choice.
        dialog = chooseCustomerService();
        shadowOf(dialog.getListView()).performItemClick(1);
        AccountSupport.await(() -> true);
        Intent call = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:400-555-0100", call.getData().toString());
        // the app asks for no permission at run time, so CALL_PHONE must be granted at install
        PackageInfo app = activity.getPackageManager().getPackageInfo(activity.getPackageName(), PackageManager.GET_PERMISSIONS);
        assertTrue(Arrays.asList(app.requestedPermissions).contains(Manifest.permission.CALL_PHONE));
        assertTrue(app.applicationInfo.targetSdkVersion < Build.VERSION_CODES.M);

        // where no app opens the chat link, the choice says so and the screen stays
        shadowOf(activity.getApplication()).checkActivities(true);
        dialog = chooseCustomerService();
        shadowOf(dialog.getListView()).performItemClick(0);
        AccountSupport.await(() -> true);
        assertEquals("请先安装QQ", ShadowToast.getTextOfLatestToast());
    }
}
