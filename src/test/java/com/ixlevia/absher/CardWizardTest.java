/*
 * Drives CardWizard under Robolectric. The tests check that its pager holds seven pages in a fixed
 * order of service codes, that the dot row highlights only the current page, and that pressing a
 * page's button stores that page's code and starts ShoppingCheckoutStep. JUnit builds a new
 * instance per test method, so each test gets a fresh activity from the field initialisers.
 */
package com.ixlevia.absher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CardWizardTest {
    /**
     * Page order to service code; course13 is the seventh page, at index 6.
     */
    private static final String[] CODES = {"course00", "course01", "course02", "course03", "course04", "course05", "course13"};
    private final CardWizard activity = Robolectric.setupActivity(CardWizard.class);
    private final ViewPager pager = activity.findViewById(R.id.view_pager);

    @Test
    public void sevenPagesTitledByTheirServiceWithLightStatusBar() {
        assertEquals(7, pager.getAdapter().getCount());
        for (int i = 0; i < CODES.length; i++) {
            // Instantiating each page into a throwaway parent builds all seven without scrolling
            // the pager.
            View page = (View) pager.getAdapter().instantiateItem(new FrameLayout(activity), i);
            Button button = page.findViewById(R.id.btn_next);
            assertEquals(Constants.retrievePKG(activity, CODES[i]), button.getText().toString());
            assertTrue(((ImageView) page.findViewById(R.id.image_bg)).getDrawable() != null);
        }
        int flags = activity.getWindow().getDecorView().getSystemUiVisibility();
        // The bit test passes whatever other UI flags are set alongside the light status bar flag.
        assertTrue((flags & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) != 0);
    }

    @Test
    public void highlightedDotFollowsThePage() {
        LinearLayout dots = activity.findViewById(R.id.layoutDots);
        PorterDuffColorFilter highlight = new PorterDuffColorFilter(
                activity.getResources().getColor(R.color.deep_orange_400), PorterDuff.Mode.SRC_IN);
        assertEquals(7, dots.getChildCount());
        assertEquals(highlight, ((ImageView) dots.getChildAt(0)).getColorFilter());
        // After moving to page 4, exactly one dot (index 4) may carry the highlight filter, and
        // dot 0 must have lost it.
        pager.setCurrentItem(4);
        for (int i = 0; i < 7; i++) {
            Object filter = ((ImageView) dots.getChildAt(i)).getColorFilter();
            if (i == 4) {
                assertEquals(highlight, filter);
            } else {
                assertNotEquals(highlight, filter);
            }
        }
    }

    @Test
    public void pageButtonSavesItsCodeAndOpensTheBooking() {
        // Jumping without smooth scrolling settles the pager on page 6 at once.
        pager.setCurrentItem(6, false);
        String title = Constants.retrievePKG(activity, "course13");
        Button button = null;
        // Pager children are only the pages kept alive around the current one, in no guaranteed
        // index order. The button is therefore matched by its title rather than by child position.
        // If none matches, button stays null and the click fails the test.
        for (int i = 0; i < pager.getChildCount(); i++) {
            Button candidate = pager.getChildAt(i).findViewById(R.id.btn_next);
            if (title.equals(candidate.getText().toString())) {
                button = candidate;
            }
        }
        button.performClick();

        assertEquals("course13", Constants.getPreference(activity, "service"));
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShoppingCheckoutStep.class.getName(), started.getComponent().getClassName());
        // The started intent carries the page position, 6, under "index".
        assertEquals(6, started.getIntExtra("index", -1));
    }
}
