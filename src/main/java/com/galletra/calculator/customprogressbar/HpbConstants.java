/*
 * Holds shared constant values for the customprogressbar package; its private constructor throws,
 * so it is never instantiated.
 */
package com.galletra.calculator.customprogressbar;

final class HpbConstants {

    static final int ATTR_NOT_PROVIDE = -1;
    static final int VAL_ZERO = 0;
    static final float FONT_SIZE_OFFSET = 4f;
    static final String PERCENT_CHAR = "%";
    static final int TEXT_TOP_GAP = 6;

    private HpbConstants() {
        throw new AssertionError();
    }
}
