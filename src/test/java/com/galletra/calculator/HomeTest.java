/*
 * Exercises the Home activity: each tab sets the title and slides its fragment in from the right
 * or left, re-tapping the shown tab keeps its fragment, Reset and Back each ask in a dialog before
 * acting, and the logo opens a web page.
 */
package com.galletra.calculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Matrix;
import android.support.v4.app.Fragment;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.TextView;

import com.galletra.calculator.activity.Home;
import com.galletra.calculator.fragment.Fragment_MISC;
import com.galletra.calculator.fragment.Fragment_PRESSURE;
import com.galletra.calculator.fragment.Fragment_SPEED;
import com.galletra.calculator.fragment.Fragment_VE;
import com.galletra.calculator.fragment.Fragment_WT;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    private final Home home = Screens.start();

    @Test
    public void eachTabSetsItsTitleAndSlidesInItsFragmentByPosition() {
        // Each entry holds the tab's button, the expected title, the expected fragment class and
        // the slide's horizontal start; clicks run in this order from the ATG tab shown at start.
        Object[][] tabs = {
                {R.id.rbPRESSURE, "PRESSURE CONVERSIONS", Fragment_PRESSURE.class, 1f},
                {R.id.rbWT, "WEIGHTS/VOLUMES", Fragment_WT.class, 1f},
                {R.id.rbMISC, "OTHER CONVERSIONS", Fragment_MISC.class, -1f},
                {R.id.rbSPEED, "SPEED CALCULATOR", Fragment_SPEED.class, 1f},
                {R.id.rbATG, "ATG CALCULATOR (1.0)", Fragment_VE.class, -1f},
        };
        for (Object[] tab : tabs) {
            home.findViewById((Integer) tab[0]).performClick();
            // A fragment commit runs later; executing pending transactions here lets
            // findFragmentById see the new fragment.
            home.getSupportFragmentManager().executePendingTransactions();
            Fragment shown = home.getSupportFragmentManager().findFragmentById(R.id.framelayout);
            assertEquals(tab[1], ((TextView) home.findViewById(R.id.tvClType)).getText().toString());
            assertEquals(tab[2], shown.getClass());
            assertEquals("slide of " + tab[1], (float) tab[3], startOffset(shown.getView().getAnimation()), 0.001f);
        }
    }

    @Test
    public void tappingTheShownTabKeepsItsFragment() {
        Fragment before = Screens.tab(home, R.id.rbWT);
        // Tapping the tab already shown must return the very same instance, not a rebuilt one.
        assertSame(before, Screens.tab(home, R.id.rbWT));
    }

    @Test
    public void resetAsksThenClearsTheValuesAndRebuildsTheTab() {
        Fragment ve = Screens.shown(home);
        Screens.type(ve, R.id.et1, "3.0");

        home.findViewById(R.id.tvReset).performClick();
        // Cancelling the dialog keeps both the fragment and the typed "3.0".
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        assertSame(ve, Screens.shown(home));
        assertEquals("3.0", Screens.text(ve, R.id.et1));

        home.findViewById(R.id.tvReset).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Fragment rebuilt = Screens.shown(home);
        // Confirming clears the stored values and builds a new fragment, which shows the defaults
        // 2.500 and 152.56.
        assertNotSame(ve, rebuilt);
        assertEquals("2.500", Screens.text(rebuilt, R.id.et1));
        assertEquals("152.56", Screens.text(rebuilt, R.id.tv1));
    }

    @Test
    public void logoOpensTheVendorPage() {
        home.findViewById(R.id.ivLogo).performClick();
        Intent opened = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("http://vendor.example/", opened.getDataString());
    }

    @Test
    public void backAsksBeforeLeaving() {
        home.onBackPressed();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // Lets queued main-thread work run so that any finish called from the dialog takes effect
        // before the check.
        Screens.idle();
        assertFalse(home.isFinishing());

        home.onBackPressed();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Screens.idle();
        assertTrue(home.isFinishing());
    }

    /** Where the entering view starts, in widths: 1 from the right, -1 from the left. */
    private static float startOffset(Animation animation) {
        // Gives the animation a 100 by 100 view and parent, so a translation in pixels divided by
        // 100 comes out in widths.
        animation.initialize(100, 100, 100, 100);
        animation.setStartTime(0);
        Transformation transformation = new Transformation();
        // The transformation at time 0 is the first frame, where the view starts.
        animation.getTransformation(0, transformation);
        float[] values = new float[9];
        transformation.getMatrix().getValues(values);
        // For a slide starting at the right edge the X translation is 100, giving 1.
        return values[Matrix.MTRANS_X] / 100;
    }
}
