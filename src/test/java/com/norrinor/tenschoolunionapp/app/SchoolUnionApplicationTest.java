/*
 * Boots the app under Robolectric and checks what start-up leaves behind: the singleton and
 * context, the screen density, preference defaults, the DBFlow context, push state and the router.
 * It then runs onCreate again with message pushes switched off and checks that the push service
 * has stopped.
 */
package com.norrinor.tenschoolunionapp.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.alibaba.android.arouter.launcher.ARouter;
import com.norrinor.tenschoolunionapp.AppTest;
import com.norrinor.tenschoolunionapp.data.local.ConfigInfoPrefs;
import com.norrinor.tenschoolunionapp.data.local.UserInfoPrefs;
import com.raizlabs.android.dbflow.config.FlowManager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import cn.jpush.android.api.JPushInterface;

public class SchoolUnionApplicationTest extends AppTest {

    @Test
    public void bootsLikeTheHost() {
        SchoolUnionApplication app = (SchoolUnionApplication) RuntimeEnvironment.getApplication();
        assertSame(app, SchoolUnionApplication.getInstance());
        assertNotNull(SchoolUnionApplication.getContext());
        assertTrue(SchoolUnionApplication.screenDensity > 0);
        // preferences are ready: a fresh install reads as logged out
        assertEquals(-1, UserInfoPrefs.getUserID());
        assertEquals(ConfigInfoPrefs.NOT_LOGIN, ConfigInfoPrefs.getLoginStatus());
        assertSame(app, FlowManager.getContext());
        // Push is running after a normal start; the second test reverses this by changing one
        // preference.
        assertFalse(JPushInterface.isPushStopped(app));
        assertNotNull(ARouter.getInstance());
    }

    @Test
    public void pushesTurnedOffStopThePushService() {
        SchoolUnionApplication app = (SchoolUnionApplication) RuntimeEnvironment.getApplication();
        // The preference is written before onCreate runs again, so start-up reads it in the same
        // process and stops pushes without a new application instance.
        ConfigInfoPrefs.setReceiveMessagePush(0);
        app.onCreate();
        assertTrue(JPushInterface.isPushStopped(app));
    }
}
