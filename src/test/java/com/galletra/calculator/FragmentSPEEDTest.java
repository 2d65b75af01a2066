/*
 * Drives the speed tab, where single rows convert one value and groups of fields, such as the tyre
 * size or the gear figures, feed one or more results together; an emptied group field and a lone
 * dot are checked too.
 */
package com.galletra.calculator;

import static org.junit.Assert.assertEquals;

import android.support.v4.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FragmentSPEEDTest {

    /**
     * Final, as no test here leaves the tab.
     */
    private final Fragment speed = Screens.tab(Screens.start(), R.id.rbSPEED);

    @Test
    public void rowsAndGroupsConvertWhatIsTyped() {
        // The shown defaults are 62 mph, tyre 235/60/15, and 60 mph at 1.00 and 3.91 on 26.10 in.
        Screens.type(speed, R.id.et1, "100");
        assertEquals("160.93", Screens.text(speed, R.id.tv1));

        type(R.id.et6_1, "225", R.id.et6_2, "45", R.id.et6_3, "17");
        assertEquals("24.97", Screens.text(speed, R.id.tv6_1));
        // The second result is half the first: 24.97 / 2 = 12.485, shown as 12.49.
        assertEquals("12.49", Screens.text(speed, R.id.tv6_2));
        assertEquals("8.86", Screens.text(speed, R.id.tv6_3));

        type(R.id.et7_1, "60", R.id.et7_2, "3.73", R.id.et7_3, "1", R.id.et7_4, "26");
        assertEquals("2892.18", Screens.text(speed, R.id.tv7));

        // This group takes 2892, about the result of the group above, and gives back 3.73, the
        // value typed there, so the two groups work as inverses.
        type(R.id.et8_1, "60", R.id.et8_2, "1", R.id.et8_3, "2892", R.id.et8_4, "26");
        assertEquals("3.73", Screens.text(speed, R.id.tv8));
    }

    @Test
    public void anEmptiedGroupFieldZeroesTheGroupAndALeadingDotBecomesZeroPoint() {
        Screens.type(speed, R.id.et7_3, "");
        assertEquals("0.00", Screens.text(speed, R.id.tv7));
        assertEquals("0.00", Screens.hint(speed, R.id.et7_3));

        Screens.type(speed, R.id.et8_3, ".");
        assertEquals("0.", Screens.text(speed, R.id.et8_3));
        assertEquals("0.00", Screens.text(speed, R.id.tv8));
    }

    /**
     * Takes field ids and texts in alternating pairs; an odd count would fail on the missing text.
     */
    private void type(Object... fieldsAndTexts) {
        for (int i = 0; i < fieldsAndTexts.length; i += 2) {
            Screens.type(speed, (Integer) fieldsAndTexts[i], (String) fieldsAndTexts[i + 1]);
        }
    }
}
