package com.norrinor.tenschoolunionapp;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.norrinor.tenschoolunionapp.data.local.ConfigInfoPrefs;
import com.norrinor.tenschoolunionapp.data.local.UserInfoPrefs;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

/**
 * Base of the Robolectric tests. Robolectric keeps the app's static fields from one test to the
 * next, so the preference holders are dropped after each test: the next test's Application then
 * opens its own, empty preferences as a fresh install does. The server stand-in starts from its
 * seed in each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    @Before
    public void resetServer() {
        // Runs before each test, so data one test wrote on the server cannot reach the next.
        StandIn.reset();
    }

    @After
    public void dropStaticState() throws Exception {
        // requests still under way are dropped (NetCallBack does not answer a cancelled call), so
        // a late answer cannot reach the screens of the next test
        if (StandIn.dispatcher() != null) {
            // Cancelling comes first; otherwise an answer could arrive during the idle below.
            StandIn.dispatcher().cancelAll();
        }
        // what the test left on the main looper runs now: ButterKnife's click guard is a static
        // that a posted runnable turns back on
        shadowOf(Looper.getMainLooper()).idle();
        // "spUtil" must match the field name in both classes; a rename fails here with
        // NoSuchFieldException.
        for (Class<?> prefs : new Class<?>[]{ConfigInfoPrefs.class, UserInfoPrefs.class}) {
            Field field = prefs.getDeclaredField("spUtil");
            field.setAccessible(true);
            field.set(null, null);
        }
        // the screens of this test, which nobody closed, stop receiving the next test's events
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        // The next EventBus.getDefault() then builds a new bus.
        bus.set(null, null);
    }
}
