/*
 * Each test builds MinorActivity, or the deep-link filter activity, directly with Robolectric,
 * with no other screen in front. The tests check which pager page and tab are current, that the
 * scheme page fills with its first page of items, and that the scheme fragment tolerates events
 * arriving after its view is detached.
 */
package com.norrinor.tenschoolunionapp.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.routes.ARouter$$Group$$arouter;
import com.flyco.tablayout.CommonTabLayout;
import com.norrinor.tenschoolunionapp.AppTest;
import com.norrinor.tenschoolunionapp.R;
import com.norrinor.tenschoolunionapp.StandIn;
import com.norrinor.tenschoolunionapp.event.LoginEvent;
import com.norrinor.tenschoolunionapp.ui.fragment.SchemeFragment;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * The minor screen and the deep link into it. The "fromWeex" extra that opens the scheme tab is
 * set by ARouter's injection, which needs the routes ARouter finds in the APK's dex on a phone;
 * Robolectric has no dex, so that test hands ARouter its own route group as the scan would.
 */
public class MinorActivityTest extends AppTest {

    @Test
    public void opensOnTheSquareTab() {
        MinorActivity activity = Robolectric.buildActivity(MinorActivity.class).setup().get();
        assertEquals(0, ((ViewPager) activity.findViewById(R.id.minor_view_pager)).getCurrentItem());
        CommonTabLayout tabs = (CommonTabLayout) activity.findViewById(R.id.minor_tab_layout);
        assertEquals(0, tabs.getCurrentTab());
        // Tab 1 is the scheme tab that the other tests switch to.
        assertEquals("培养方案", tabs.getTitleView(1).getText().toString());
    }

    @Test
    public void schemeTabListsTheSchemes() {
        MinorActivity activity = Robolectric.buildActivity(MinorActivity.class).setup().get();
        View tab = ((CommonTabLayout) activity.findViewById(R.id.minor_tab_layout)).getTitleView(1);
        // The title TextView carries no click listener itself, so the loop climbs parents until it
        // reaches the view the tab layout made clickable.
        while (!tab.hasOnClickListeners()) {
            tab = (View) tab.getParent();
        }
        tab.performClick();
        StandIn.waitUntil(() -> {
            View list = activity.findViewById(R.id.scheme_lv);
            // The list exists only once the scheme fragment has made its view, hence the null
            // check; ten rows is one full first page.
            return list != null && Screens.texts(list, R.id.major_tv).size() == 10;
        });
        assertEquals(1, ((ViewPager) activity.findViewById(R.id.minor_view_pager)).getCurrentItem());
    }

    @Test
    public void theSchemeTabLeavesLoginEventsAloneWhileItsViewIsGone() {
        MinorActivity activity = Robolectric.buildActivity(MinorActivity.class).setup().get();
        StandIn.settle();
        Fragment schemes = activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof SchemeFragment).findFirst().get();
        // Detaching destroys the fragment's view while the fragment stays in the manager.
        activity.getSupportFragmentManager().beginTransaction().detach(schemes).commitNow();
        EventBus.getDefault().post(new LoginEvent.LogoutEvent());
        StandIn.settle();
        // The logout event arrives after the detach; the fragment must not recreate or touch a
        // view, so getView stays null.
        assertNull(schemes.getView());
    }

    @Test
    public void startedWithFromWeexItOpensOnTheSchemeTab() {
        // The route group has to be registered before the activity is built, because the injection
        // reads it during creation.
        ARouter.getInstance().addRouteGroup(new ARouter$$Group$$arouter());
        Intent fromWeex = new Intent().putExtra("fromWeex", "1");
        MinorActivity activity = Robolectric.buildActivity(MinorActivity.class, fromWeex).setup().get();
        assertEquals(1, ((ViewPager) activity.findViewById(R.id.minor_view_pager)).getCurrentItem());
    }

    @Test
    public void deepLinkRunsAndFinishes() {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("tenschoolunion://app/test10/minoractivity?fromWeex=1"));
        SchameFilterActivity activity = Robolectric.buildActivity(SchameFilterActivity.class, link).setup().get();
        // The filter activity hands the link on and finishes itself rather than staying on screen.
        assertTrue(activity.isFinishing());
    }
}
