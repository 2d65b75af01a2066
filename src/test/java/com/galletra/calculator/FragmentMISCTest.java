/*
 * Drives the MISC tab of a fresh Home in each test: typing into a row's field updates that row's
 * result text, an emptied field falls back to zero, and typed values survive leaving the tab and
 * coming back.
 */
package com.galletra.calculator;

import static org.junit.Assert.assertEquals;

import android.support.v4.app.Fragment;

import com.galletra.calculator.activity.Home;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FragmentMISCTest {

    private final Home home = Screens.start();
    /**
     * Not final because the last test swaps in the fragment shown after returning to the tab.
     */
    private Fragment misc = Screens.tab(home, R.id.rbMISC);

    @Test
    public void rowsConvertWhatIsTyped() {
        Screens.type(misc, R.id.et1, "212");
        assertEquals("100.00", Screens.text(misc, R.id.tv1));
        Screens.type(misc, R.id.et4, "3000");
        assertEquals("50.00", Screens.text(misc, R.id.tv4));
        Screens.type(misc, R.id.et14, "100");
        assertEquals("74.57", Screens.text(misc, R.id.tv14));
        // Row 16 reads two fields, 1500 here and 2 below, and shows a single result from both.
        Screens.type(misc, R.id.et16, "1500");
        Screens.type(misc, R.id.et16_2, "2");
        assertEquals("3.00", Screens.text(misc, R.id.tv16));
    }

    @Test
    public void anEmptiedFieldShowsZero() {
        Screens.type(misc, R.id.et7, "");
        assertEquals("0.00", Screens.text(misc, R.id.tv7));
        Screens.type(misc, R.id.et16_2, "");
        assertEquals("0.00", Screens.text(misc, R.id.tv16));
        // The emptied field shows "0.00" as its hint, and the row's result matches it.
        assertEquals("0.00", Screens.hint(misc, R.id.et16_2));
    }

    @Test
    public void valuesComeBackWhenTheTabIsShownAgain() {
        Screens.type(misc, R.id.et16_2, "3");
        Screens.tab(home, R.id.rbWT);
        misc = Screens.tab(home, R.id.rbMISC);
        assertEquals("3", Screens.text(misc, R.id.et16_2));
        assertEquals("3.00", Screens.text(misc, R.id.tv16));
    }
}
