/*
 * Drives the ATG tab that Home shows first: the default inputs give three converted outputs, an
 * estimated VE and a load percentage, each percentage also drawn by a HorizontalProgressBar, and a
 * hidden panel holds four more values. Typing recalculates them, the three unit selectors relabel
 * fields and convert, and the keyboard, row highlight, panel toggle and stored values are checked,
 * the last across a tab switch and a fresh start.
 */
package com.galletra.calculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.galletra.calculator.activity.Home;
import com.galletra.calculator.customprogressbar.HorizontalProgressBar;
import com.galletra.calculator.utils.K;
import com.galletra.calculator.utils.SharedPreferenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
public class FragmentVETest {

    private final Home home = Screens.start();
    /**
     * The fragment shown at start, replaced whenever a test leaves and re-enters the tab.
     */
    private Fragment ve = Screens.shown(home);

    @Test
    public void defaultsGiveTheOutputsBarsAndPanel() {
        assertOutputs("152.56", "19.18", "37.78", "94.32%", "91.68%");
        // Each bar's percent must match the text beside it, within 0.01.
        assertEquals(94.32f, ((HorizontalProgressBar) Screens.view(ve, R.id.progressBar1)).getPercent(), 0.01f);
        assertEquals(91.68f, ((HorizontalProgressBar) Screens.view(ve, R.id.progressBar2)).getPercent(), 0.01f);
        assertEquals(home.getResources().getColor(R.color.colorWhite),
                ((TextView) Screens.view(ve, R.id.txtTitleEstve)).getCurrentTextColor());
        assertEquals("0.67", Screens.text(ve, R.id.tvh1));
        assertEquals("0.73", Screens.text(ve, R.id.tvh2));
        assertEquals("191.80", Screens.text(ve, R.id.tvh3));
        assertEquals("163.03", Screens.text(ve, R.id.tvh4));
    }

    @Test
    public void typingRecalculatesAndEmptyOrDotFieldsFollowTheirRules() {
        Screens.type(ve, R.id.et2, "3250");
        // 3250 gives both percentages at about twice their defaults: 2 × 94.32 = 188.64, and 2 ×
        // 91.68 = 183.36 against the 183.35 shown, within rounding.
        assertOutputs("152.56", "19.18", "37.78", "188.64%", "183.35%");

        Screens.type(ve, R.id.et5, "");
        assertEquals("0.00", Screens.hint(ve, R.id.et5));
        // The emptied field stores "0.00", yet the outputs stay as they were.
        assertEquals("0.00", SharedPreferenceUtil.getString(K.aInput5, null));
        assertOutputs("152.56", "19.18", "37.78", "188.64%", "183.35%");

        Screens.type(ve, R.id.et5, "8");
        Screens.type(ve, R.id.et1, ".");
        assertEquals("0.", Screens.text(ve, R.id.et1));
        // A lone dot is shown as "0." and its row's result reads zero.
        assertEquals("0.00", Screens.text(ve, R.id.tv1));
    }

    @Test
    public void unitSelectorsFlipLabelsConvertAndAreRemembered() {
        Screens.view(ve, R.id.rbC).performClick();
        assertEquals("deg C", Screens.text(ve, R.id.tvIAT));
        assertEquals("deg F", Screens.text(ve, R.id.tvIATOutput));
        // 37.78 and 212.00 both fit a temperature input of 100, read first as Fahrenheit and given
        // in Celsius, then read as Celsius and given in Fahrenheit.
        assertEquals("212.00", Screens.text(ve, R.id.tv4));
        assertEquals("113.19%", Screens.text(ve, R.id.txtPercentageEstve));

        Screens.view(ve, R.id.rbLBs).performClick();
        assertEquals("LB/MIN", Screens.text(ve, R.id.tvMAF));
        assertEquals("g/sec", Screens.text(ve, R.id.tvMAFOutput));
        assertEquals("1096.18", Screens.text(ve, R.id.tv3));

        Screens.view(ve, R.id.rbinHg).performClick();
        assertEquals("in/hg", Screens.text(ve, R.id.tvPressure));
        assertEquals("252.70%", Screens.text(ve, R.id.txtPercentageEstve));

        // Leaving the tab and coming back must keep all three selections and the values they
        // produced.
        Screens.tab(home, R.id.rbWT);
        ve = Screens.tab(home, R.id.rbATG);
        assertTrue(((RadioButton) Screens.view(ve, R.id.rbC)).isChecked());
        assertTrue(((RadioButton) Screens.view(ve, R.id.rbLBs)).isChecked());
        assertTrue(((RadioButton) Screens.view(ve, R.id.rbinHg)).isChecked());
        assertEquals("LB/MIN", Screens.text(ve, R.id.tvMAF));
        assertEquals("252.70%", Screens.text(ve, R.id.txtPercentageEstve));
    }

    /**
     * Needs native graphics so that drawing the bar produces real pixels to compare.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void barsFillTheirPercentAndStayFullPastAHundred() {
        HorizontalProgressBar bar = (HorizontalProgressBar) Screens.view(ve, R.id.progressBar1);
        // At the default 94.32% the last column lies beyond the fill, so it shows the track
        // colour.
        int track = rightEnd(bar);
        Screens.type(ve, R.id.et2, "3250");
        int full = rightEnd(bar);
        assertNotEquals(track, full);
        // At 188.64% the fill reaches the last column, which then matches the first.
        assertEquals(full, leftEnd(bar));
        Screens.type(ve, R.id.et2, "13000");
        assertEquals(track, rightEnd(bar));
        assertEquals(full, leftEnd(bar));
    }

    @Test
    public void plusOpensAndMinusClosesThePanel() {
        ImageView toggle = (ImageView) Screens.view(ve, R.id.iv_hidden);
        toggle.performClick();
        assertEquals(View.VISIBLE, Screens.view(ve, R.id.l14).getVisibility());
        // The icon is identified by the drawable resource it was created from.
        assertEquals(R.drawable.ic_minus, shadowOf(toggle.getDrawable()).getCreatedFromResId());
        toggle.performClick();
        assertEquals(View.GONE, Screens.view(ve, R.id.l14).getVisibility());
        assertEquals(R.drawable.ic_plus, shadowOf(toggle.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void tappingARowFocusesItsFieldAndHighlightsThatRowAlone() {
        Screens.view(ve, R.id.let3).performClick();
        assertTrue(Screens.view(ve, R.id.et3).hasFocus());
        InputMethodManager keyboard = (InputMethodManager) home.getSystemService(Context.INPUT_METHOD_SERVICE);
        assertTrue(shadowOf(keyboard).isSoftInputVisible());
        // Only the tapped row takes the black rounded background; the other five keep the plain
        // one.
        int[] rows = {R.id.let1, R.id.let2, R.id.let3, R.id.let4, R.id.let5, R.id.let6};
        for (int row : rows) {
            assertEquals(row == R.id.let3 ? R.drawable.bg_rounded_cornor_black : R.drawable.bg_rounded_cornor,
                    shadowOf(Screens.view(ve, row).getBackground()).getCreatedFromResId());
        }
    }

    @Test
    public void typedValuesComeBackOnTheTabAndAfterARestart() {
        Screens.type(ve, R.id.et2, "3250");
        Screens.tab(home, R.id.rbSPEED);
        ve = Screens.tab(home, R.id.rbATG);
        assertEquals("3250", Screens.text(ve, R.id.et2));
        assertEquals("188.64%", Screens.text(ve, R.id.txtPercentageEstve));

        // A second start builds a new Home, and the typed value still comes back.
        ve = Screens.shown(Screens.start());
        assertEquals("3250", Screens.text(ve, R.id.et2));
    }

    private static int rightEnd(View bar) {
        return picture(bar).getPixel(bar.getWidth() - 1, 0);
    }

    private static int leftEnd(View bar) {
        return picture(bar).getPixel(0, 0);
    }

    /**
     * Draws the view at its laid-out size into a new ARGB_8888 bitmap, so each call pictures the
     * bar's current state.
     */
    private static Bitmap picture(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * Checks the three output texts and the two percentages together, in the order of the
     * parameters.
     */
    private void assertOutputs(String cid, String maf, String iat, String estimatedVe, String load) {
        assertEquals(cid, Screens.text(ve, R.id.tv1));
        assertEquals(maf, Screens.text(ve, R.id.tv3));
        assertEquals(iat, Screens.text(ve, R.id.tv4));
        assertEquals(estimatedVe, Screens.text(ve, R.id.txtPercentageEstve));
        assertEquals(load, Screens.text(ve, R.id.txtPercentageLoad));
    }
}
