/*
 * Checks how Expression parses and evaluates a formula in which the name "input" is bound to 3:
 * operator precedence, grouping, unary minus, and the refusal of bad text with
 * IllegalArgumentException.
 */
package com.galletra.calculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.galletra.calculator.expre.Expression;
import com.galletra.calculator.expre.variable.Variable;

import org.junit.Test;

public class ExpressionTest {

    /**
     * Every formula in both tests goes through here, so "input" always stands for 3.
     */
    private static double eval(String formula) {
        return Expression.of(formula).with(new Variable("input", 3)).eval();
    }

    @Test
    public void precedenceParenthesesAndUnaryMinus() {
        assertEquals(14, eval("2 + input * 4"), 0);
        assertEquals(20, eval("(2 + input - 1) * 5"), 0);
        assertEquals(1, eval("12 / input / 4"), 0);
        assertEquals(2, eval("10 - input - 5"), 0);
        assertEquals(-6, eval("-input * 2"), 0);
        assertEquals(3, eval("-(1 - 4)"), 0);
        // -3 ^ 2 must give -9, so the power is taken before the sign; 2 ^ 3 ^ 2 must give 2 ^ 9 =
        // 512, so powers group from the right, while 12 / 3 / 4 = 1 above shows division grouping
        // from the left.
        assertEquals(-9, eval("-input ^ 2"), 0);
        assertEquals(512, eval("2 ^ input ^ 2"), 0);
    }

    @Test
    public void unknownNamesAndMalformedFormulasAreRefused() {
        // The message must name the unknown variable.
        assertTrue(assertThrows(IllegalArgumentException.class, () -> eval("hp * 0.7457"))
                .getMessage().contains("hp"));
        assertThrows(IllegalArgumentException.class, () -> eval("(input + 1"));
        assertThrows(IllegalArgumentException.class, () -> eval("input *"));
        assertThrows(IllegalArgumentException.class, () -> eval("input 2"));
        assertThrows(IllegalArgumentException.class, () -> eval("1..2"));
    }
}
