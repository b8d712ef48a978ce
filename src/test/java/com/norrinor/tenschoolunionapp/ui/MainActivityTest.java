/*
 * Drives MainActivity in Robolectric through three areas: its first-launch state, the update
 * prompt, and the link between the tab bar and the pager. The update test publishes versions with
 * StandIn.call, and the order of its steps matters. A start with nothing published shows no
 * dialog. A published forced version then prompts, and confirming it shows the check-failure
 * toast. A second, argument-less publish comes before the start whose confirmed prompt ends in an
 * installer intent. The hooks around each test make AsyncTask work run inline, so the check's
 * answer is in once the main looper runs.
 */
package com.norrinor.tenschoolunionapp.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.TextView;

import com.flyco.tablayout.CommonTabLayout;
import com.norrinor.tenschoolunionapp.AppTest;
import com.norrinor.tenschoolunionapp.Launcher;
import com.norrinor.tenschoolunionapp.StandIn;
import com.norrinor.tenschoolunionapp.data.local.ConfigInfoPrefs;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

public class MainActivityTest extends AppTest {

    @Before
    public void checkUpdatesRightAway() {
        // the update check's background task runs where it is started, so its answer is in
        // once the main looper has run
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    @After
    public void resetAsyncTask() {
        // Restores the shadow's normal executor so the inline one set in @Before does not carry
        // into other test classes.
        ShadowPausedAsyncTask.reset();
    }

    @Test
    public void startShowsThreeTabsStoresTheFirstLaunchAndAsksForPermissions() {
        MainActivity main = Launcher.start();

        assertEquals(3, main.mainTabLayout.getTabCount());
        assertEquals(3, main.mainViewPager.getAdapter().getCount());
        assertNotNull(ConfigInfoPrefs.getFirstOpenTime());
        assertFalse(ConfigInfoPrefs.getIsFirstUseApp());
        // assertArrayEquals also checks order, so the three permissions must be requested together
        // in exactly this sequence.
        assertArrayEquals(new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE},
                shadowOf(main).getLastRequestedPermission().requestedPermissions);
    }

    @Test
    public void aNewerVersionPromptsAndItsCheckedPackageGoesToTheInstaller() {
        Launcher.start();
        // Lets the first start's update check finish; nothing is published yet, so no dialog may
        // exist.
        StandIn.settle();
        assertNull(ShadowDialog.getLatestDialog());

        // The published checksum is what the package check below rejects, which is why confirming
        // this prompt ends in the failure toast rather than an install.
        StandIn.call("standin/publishVersion", "versionCode", "2", "upgradeType", "3",
                "versionFlag", "2.0", "upgradeHints", "修复了一些问题", "apkMD5", "0123456789abcdef0123456789abcdef");
        Launcher.start();
        AlertDialog prompt = waitPrompt();
        assertEquals("修复了一些问题", ((TextView) prompt.findViewById(android.R.id.message)).getText().toString());
        // A prompt that cannot be cancelled is how this upgrade type is shown; the only way out is
        // its button.
        assertFalse(shadowOf(prompt).isCancelable());
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StandIn.waitUntil(() -> "安装包校验失败，请稍后重试".equals(ShadowToast.getTextOfLatestToast()));
        // After the failed check a new dialog instance shows, so assertNotSame proves the prompt
        // was raised again rather than the old one lingering.
        assertNotSame(prompt, waitPrompt());   // the forced prompt comes back

        StandIn.call("standin/publishVersion");
        Launcher.start();
        Application app = RuntimeEnvironment.getApplication();
        // drop what was started before (the starts' permission requests)
        while (shadowOf(app).getNextStartedActivity() != null) {
        }
        waitPrompt().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // peekNextStartedActivity waits without consuming, so the following getNextStartedActivity
        // still returns the installer intent.
        StandIn.waitUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The package is handed over as a content Uri from this FileProvider authority, not as a
        // plain file path.
        assertEquals("com.norrinor.tenschoolunionapp.updatefileprovider", install.getData().getAuthority());
    }

    private static AlertDialog waitPrompt() {
        // The latest dialog can exist but already be dismissed, so the wait also requires it to be
        // showing.
        StandIn.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void tabsAndPagesFollowEachOther() {
        MainActivity main = Launcher.start();
        CommonTabLayout tabs = main.mainTabLayout;
        ViewPager pager = main.mainViewPager;

        ((ViewGroup) tabs.getChildAt(0)).getChildAt(2).performClick();
        // Child 0 of the CommonTabLayout holds the tab views; clicking its third child must move
        // the pager to page 2.
        assertEquals(2, pager.getCurrentItem());
        // The reverse direction: moving the pager must update the tab bar's current tab.
        pager.setCurrentItem(1);
        assertEquals(1, tabs.getCurrentTab());
    }
}
