/*
 * Drives the weights and volumes tab: each row converts only its own field, an emptied field shows
 * zero, a lone dot becomes "0.", and typed values return when the tab is shown again.
 */
package com.galletra.calculator;

import static org.junit.Assert.assertEquals;

import android.support.v4.app.Fragment;

import com.galletra.calculator.activity.Home;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FragmentWTTest {

    private final Home home = Screens.start();
    private Fragment wt = Screens.tab(home, R.id.rbWT);

    @Test
    public void aRowConvertsWhatIsTypedAndTheOthersKeepTheirs() {
        Screens.type(wt, R.id.et1, "56.70");
        // 56.70 in the first row gives 2.00, while the rows checked below still show the results
        // of their defaults.
        assertEquals("2.00", Screens.text(wt, R.id.tv1));
        Screens.type(wt, R.id.et10_2, "2");
        assertEquals("4000.00", Screens.text(wt, R.id.tv10_2));
        assertEquals("2.00", Screens.text(wt, R.id.tv1));
        assertEquals("907.18", Screens.text(wt, R.id.tv2));
        assertEquals("1.00", Screens.text(wt, R.id.tv10));
    }

    @Test
    public void anEmptiedRowShowsZeroAndALeadingDotBecomesZeroPoint() {
        Screens.type(wt, R.id.et9_1, "");
        assertEquals("0.00", Screens.text(wt, R.id.tv9_1));
        assertEquals("0.00", Screens.hint(wt, R.id.et9_1));
        Screens.type(wt, R.id.et23, ".");
        assertEquals("0.", Screens.text(wt, R.id.et23));
        assertEquals("0.00", Screens.text(wt, R.id.tv23));
    }

    @Test
    public void valuesComeBackWhenTheTabIsShownAgain() {
        Screens.type(wt, R.id.et20, "3");
        // The fragment is fetched again after switching back, as the earlier one may no longer be
        // the one shown.
        Screens.tab(home, R.id.rbATG);
        wt = Screens.tab(home, R.id.rbWT);
        assertEquals("3", Screens.text(wt, R.id.et20));
        assertEquals("183.07", Screens.text(wt, R.id.tv20));
    }
}
