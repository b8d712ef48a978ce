/*
 * Tests for the square's news list and the home banners. openSquare builds MinorActivity and runs
 * the looper past the square's delayed refresh. Only then does it wait for the first page of ten
 * news items, so later pulls and searches don't race that refresh. Counts use ListView.getCount,
 * the adapter's total, so rows outside the laid-out area also count. School choice, title search
 * and pulls combine: the chosen school stays in force while a search or refresh runs. The banner
 * test checks each of the ten pages against its title, text and image resources.
 */
package com.norrinor.tenschoolunionapp.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import com.norrinor.tenschoolunionapp.AppTest;
import com.norrinor.tenschoolunionapp.Launcher;
import com.norrinor.tenschoolunionapp.R;
import com.norrinor.tenschoolunionapp.StandIn;
import com.norrinor.tenschoolunionapp.ui.fragment.SquareFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * The square's news (MinorActivity's first page) with its detail, and the home tab's banners.
 */
public class NewsTest extends AppTest {

    /**
     * Opens the square and waits for its first page, and for the refresh it starts by itself
     * 100 ms after it shows.
     */
    private static MinorActivity openSquare() {
        MinorActivity minor = Robolectric.buildActivity(MinorActivity.class).setup().get();
        // Idling 200 ms covers the refresh the square posts 100 ms after it shows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        ListView list = (ListView) minor.findViewById(R.id.square_news_lv);
        StandIn.waitUntil(() -> list.getCount() == 10);
        return minor;
    }

    @Test
    public void squareShowsTheChosenSchoolsNewsRefreshesLoadsMoreAndOpensAnItem() {
        MinorActivity minor = openSquare();
        ListView list = (ListView) minor.findViewById(R.id.square_news_lv);
        View frame = minor.findViewById(R.id.news_ptr_frame);
        assertEquals("十校联合办学第2期简报", Ui.text(list.getChildAt(0), R.id.square_news_title_tv));
        // The time and source share one view, separated by three spaces.
        assertEquals("2017-09-12 10:00:00   来源：中南民族大学", Ui.text(list.getChildAt(0), R.id.square_news_time_and_pulisher));
        // An upward pull loads the next page, taking the list from 10 to 12 items.
        Screens.pull(frame, -800);
        StandIn.waitUntil(() -> list.getCount() == 12);
        StandIn.settle();

        minor.findViewById(R.id.school_spinner).performClick();
        ListView schools = (ListView) minor.getWindow().getDecorView().findViewById(com.orhanobut.dialogplus.R.id.dialogplus_list);
        // ListView positions include header views, so the header count is added to reach school
        // index 1.
        schools.performItemClick(null, 1 + schools.getHeaderViewsCount(), 1);
        StandIn.settle();
        // The chosen school has two news items.
        StandIn.waitUntil(() -> list.getCount() == 2);
        assertEquals("十校联合办学第1期简报", Ui.text(list.getChildAt(0), R.id.square_news_title_tv));

        StandIn.call("standin/publishNews", "schoolID", "1", "title", "辅修选课通知", "content", "下周一开始选课。");
        StandIn.call("standin/publishNews", "schoolID", "2", "title", "民大讲座", "content", "周五讲座。");
        Screens.pull(frame, 800);
        // Of the two published items only the schoolID 1 one joins the list (2 to 3), so the
        // school chosen at index 1 is schoolID 1, and its new item is first.
        StandIn.waitUntil(() -> list.getCount() == 3);
        list.performItemClick(list.getChildAt(0), 0, 0);
        Intent open = shadowOf(minor).getNextStartedActivity();
        View detail = Robolectric.buildActivity(SquareNewsDetailActivity.class, open).setup().get().getWindow().getDecorView();
        assertEquals("辅修选课通知", Ui.text(detail, R.id.news_detail_title_tv));
        assertEquals("下周一开始选课。", Ui.text(detail, R.id.news_detail_content_tv));
    }

    @Test
    public void answersThatComeAfterTheSquaresViewIsGoneAreDropped() {
        MinorActivity minor = openSquare();
        Fragment square = minor.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof SquareFragment).findFirst().get();
        ((EditText) minor.findViewById(R.id.search_text)).setText("简报");
        Screens.pull(minor.findViewById(R.id.news_ptr_frame), -800);
        // The detach happens while the search and load-more answers are still pending; settle then
        // lets them arrive.
        minor.getSupportFragmentManager().beginTransaction().detach(square).commitNow();
        StandIn.settle();
        // The late answers must not recreate or reach the view, so getView stays null.
        assertNull(square.getView());
    }

    @Test
    public void eachHomeBannerOpensItsSchool() {
        MainActivity main = Launcher.start();
        // The banner's first child is its ViewPager.
        ViewPager pager = (ViewPager) ((ViewGroup) main.findViewById(R.id.schools_banner)).getChildAt(0);
        String[] titles = main.getResources().getStringArray(R.array.ten_banner_titles);
        String[] texts = main.getResources().getStringArray(R.array.ten_banner_contents);
        int[] images = {R.drawable.school_ten_zuel, R.drawable.school_ten_scuec, R.drawable.school_ten_hbut,
                R.drawable.school_ten_wit, R.drawable.school_ten_wtu, R.drawable.school_ten_hbue,
                R.drawable.school_ten_hup, R.drawable.school_ten_wipe, R.drawable.school_ten_hifa,
                R.drawable.school_ten_hue};
        for (int i = 0; i < 10; i++) {
            pager.setCurrentItem(i, false);
            // setCurrentItem only requests a layout; waiting for it lets child positions and
            // scrollX reflect the new page.
            StandIn.waitUntil(() -> !pager.isLayoutRequested());
            for (int c = 0; c < pager.getChildCount(); c++) {
                // ViewPager children are not kept in page order, so the page on screen is the
                // child whose left edge equals the scroll offset.
                if (pager.getChildAt(c).getLeft() == pager.getScrollX()) {
                    pager.getChildAt(c).performClick();
                }
            }
            Intent open = shadowOf(main).getNextStartedActivity();
            View detail = Robolectric.buildActivity(BannerDetailActivity.class, open).setup().get().getWindow().getDecorView();
            assertEquals(titles[i], Ui.text(detail, R.id.banner_detail_title_tv));
            assertEquals(texts[i], Ui.text(detail, R.id.banner_detail_content_tv));
            ImageView image = (ImageView) detail.findViewById(R.id.banner_detail_iv);
            // The image is checked by the resource id its drawable was created from, one per
            // school, in page order.
            assertEquals(images[i], shadowOf(image.getDrawable()).getCreatedFromResId());
        }
    }

    @Test
    public void titleSearchKeepsTheSchoolAndFindingNothingShowsTheEmptyList() {
        MinorActivity minor = openSquare();
        ListView list = (ListView) minor.findViewById(R.id.square_news_lv);
        EditText search = (EditText) minor.findViewById(R.id.search_text);
        search.setText("宣讲会");
        // Changing the search text starts the search on its own, without the enter key.
        StandIn.settle();
        assertEquals("湖北第二师范学院辅修专业招生宣讲会", Ui.text(list.getChildAt(0), R.id.square_news_title_tv));

        minor.findViewById(R.id.school_spinner).performClick();
        ListView schools = (ListView) minor.getWindow().getDecorView().findViewById(com.orhanobut.dialogplus.R.id.dialogplus_list);
        schools.performItemClick(null, 2 + schools.getHeaderViewsCount(), 2);
        // The school chosen at index 2, with the search still applied, leaves one match.
        StandIn.waitUntil(() -> list.getCount() == 1);
        assertEquals("中南民族大学辅修专业招生宣讲会", Ui.text(list.getChildAt(0), R.id.square_news_title_tv));

        search.setText("没有这样的新闻");
        // No match hides the list.
        StandIn.waitUntil(() -> !list.isShown());
        search.setText("");
        search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        // Enter on an empty search shows this toast at once, so no wait is needed before the
        // assert.
        assertEquals("无搜索条件", ShadowToast.getTextOfLatestToast());
        // The empty search then lists the chosen school's two items unfiltered.
        StandIn.waitUntil(() -> list.isShown() && list.getCount() == 2);
    }
}
