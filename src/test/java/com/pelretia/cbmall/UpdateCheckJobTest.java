/*
 * Opens MainActivity and checks the version check it runs at start. With the stored firVersion of
 * 20, no alert dialog appears. With 21, a dialog appears that cannot be cancelled and has an
 * upgrade button and an exit button. Both tests wait through Mall.await because the answer arrives
 * after setup returns. The second test puts the old value back in a finally block, because the
 * server's values outlive a single test.
 */
package com.pelretia.cbmall;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.util.Log;

import com.pelretia.cbmall.activity.MainActivity;
import com.pelretia.cbmall.testsupport.Mall;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * At start MainActivity asks the fir.im stand-in (served by the mall stand-in) for the
 * latest version; only a version above versionCode 20 brings up the update dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class UpdateCheckJobTest {

    /** MainActivity logs this once the version answer has been handled. */
    private static boolean checked() {
        // Only an INFO entry under the GetVersion tag counts as the signal; entries of other
        // levels under that tag are ignored.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("GetVersion")) {
            if (item.type == Log.INFO) return true;
        }
        return false;
    }

    @Test
    public void sameVersionShowsNoDialog() {
        Mall.start();
        // Guards the premise: the dialog shows only for a version above 20, so an equal value must
        // show none.
        assertEquals("20", Mall.server().value("firVersion"));
        Robolectric.buildActivity(MainActivity.class).setup();

        // The wait is on the log line, because a dialog that never appears cannot be awaited. Once
        // the answer has been handled, a null latest dialog proves none was shown.
        Mall.await(UpdateCheckJobTest::checked);

        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void newerVersionShowsTheUpdateDialog() {
        Mall.start();
        String old = Mall.server().value("firVersion");
        // Raising the version to 21 is what makes the update dialog appear.
        Mall.server().setValue("firVersion", "21");
        try {
            Robolectric.buildActivity(MainActivity.class).setup();

            Mall.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        } finally {
            Mall.server().setValue("firVersion", old);
        }
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("检测到新的应用版本！", shadowOf(dialog).getMessage().toString());
        assertFalse(shadowOf(dialog).isCancelable());
        assertEquals("升级", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        assertEquals("退出", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
    }
}
