/*
 * Checks, under Robolectric, that WaitViewHelper swaps real views for RoundRectView overlays in
 * the same parent slot and back again. showAll on a container replaces each child with an overlay
 * that keeps the child's id and the very same LayoutParams object, and hideAll restores the
 * originals. Calling show twice adds only one overlay, from finds one helper from either the
 * target or its overlay, and hide before any show changes nothing.
 */
package app.waitview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WaitViewHelperTest {
    private LinearLayout root;
    private TextView text;
    private ImageView image;

    @Before
    public void setUp() {
        // Each test gets a fresh activity whose content is root, holding two views: text first,
        // then image.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        root = new LinearLayout(activity);
        text = new TextView(activity);
        // Generated ids let the tests check that an overlay carries its target's id.
        text.setId(View.generateViewId());
        text.setText("title");
        image = new ImageView(activity);
        image.setId(View.generateViewId());
        root.addView(text, new LinearLayout.LayoutParams(120, 40));
        root.addView(image, new LinearLayout.LayoutParams(60, 60));
        activity.setContentView(root);
    }

    @Test
    public void showAllSwapsEachViewAndHideAllPutsThemBack() {
        // Captured before showAll, so identity and not just equality can be checked after the swap
        // and after restoring.
        LinearLayout.LayoutParams textParams = (LinearLayout.LayoutParams) text.getLayoutParams();
        WaitViewHelper.from(root).showAll();

        assertEquals(2, root.getChildCount());
        View first = root.getChildAt(0);
        View second = root.getChildAt(1);
        assertTrue(first instanceof RoundRectView);
        assertTrue(second instanceof RoundRectView);
        assertEquals(text.getId(), first.getId());
        assertEquals(image.getId(), second.getId());
        assertSame(textParams, first.getLayoutParams());
        assertSame(text, ((RoundRectView) first).getHelper().target);

        WaitViewHelper.from(root).hideAll();
        assertSame(text, root.getChildAt(0));
        assertSame(image, root.getChildAt(1));
        assertSame(textParams, text.getLayoutParams());
    }

    @Test
    public void showTwiceSwapsOnceAndFromOverlayGivesItsHelper() {
        WaitViewHelper helper = WaitViewHelper.from(text);
        View overlay = helper.show();
        // The second show returns the first overlay and the child count stays 2, so nothing was
        // added twice.
        assertSame(overlay, helper.show());
        assertEquals(2, root.getChildCount());
        assertSame(overlay, root.getChildAt(0));
        assertSame(helper, WaitViewHelper.from(overlay));
        assertSame(helper, WaitViewHelper.from(text));
    }

    @Test
    public void hideWithoutShowDoesNothing() {
        WaitViewHelper.from(image).hide();
        assertSame(text, root.getChildAt(0));
        assertSame(image, root.getChildAt(1));
        // assertNotSame(null, ...) only checks that the image still has a parent.
        assertNotSame(null, image.getParent());
    }
}
