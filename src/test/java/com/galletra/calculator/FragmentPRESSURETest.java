/*
 * Drives the pressure tab: a row's result follows its typed value, the typed input and the
 * unrounded output are stored in preferences under K keys, and confirming the Reset dialog brings
 * back the defaults.
 */
package com.galletra.calculator;

import static org.junit.Assert.assertEquals;

import android.app.AlertDialog;
import android.support.v4.app.Fragment;

import com.galletra.calculator.activity.Home;
import com.galletra.calculator.utils.K;
import com.galletra.calculator.utils.SharedPreferenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class FragmentPRESSURETest {

    private final Home home = Screens.start();
    private Fragment pressure = Screens.tab(home, R.id.rbPRESSURE);

    @Test
    public void aRowConvertsAndStoresInputAndOutput() {
        Screens.type(pressure, R.id.et1, "14.5");
        assertEquals("1.00", Screens.text(pressure, R.id.tv1));
        assertEquals("14.5", SharedPreferenceUtil.getString(K.pInput1, null));
        // The stored output keeps full precision, about 0.9997, while the screen shows it rounded
        // to two places as 1.00.
        assertEquals(0.9997, Double.parseDouble(SharedPreferenceUtil.getString(K.pOutput1, null)), 0.0001);
        Screens.type(pressure, R.id.et14, "2");
        assertEquals("290.08", Screens.text(pressure, R.id.tv14));
        // Typing in a later row leaves the first row's result as it was.
        assertEquals("1.00", Screens.text(pressure, R.id.tv1));
    }

    @Test
    public void anEmptiedRowShowsZero() {
        Screens.type(pressure, R.id.et9, "");
        assertEquals("0.00", Screens.text(pressure, R.id.tv9));
        assertEquals("0.00", Screens.hint(pressure, R.id.et9));
    }

    @Test
    public void valuesComeBackOnTheTabAndResetBringsTheDefaults() {
        Screens.type(pressure, R.id.et6, "2");
        Screens.tab(home, R.id.rbMISC);
        pressure = Screens.tab(home, R.id.rbPRESSURE);
        assertEquals("2", Screens.text(pressure, R.id.et6));
        // 2 gives 59.84, twice the 29.92 that the default 1.00 gives.
        assertEquals("59.84", Screens.text(pressure, R.id.tv6));

        home.findViewById(R.id.tvReset).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // After Reset the shown fragment is fetched again, so the checks read the fragment now on
        // screen.
        pressure = Screens.shown(home);
        assertEquals("1.00", Screens.text(pressure, R.id.et6));
        assertEquals("29.92", Screens.text(pressure, R.id.tv6));
    }
}
