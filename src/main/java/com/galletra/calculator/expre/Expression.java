/*
 * Evaluates a formula by recursive descent, one method per precedence level: sum calls product,
 * product calls unary, unary calls primary, and primary calls sum again inside parentheses. All of
 * them move the shared cursor pos through formula. with binds names before eval, which starts at
 * position 0 and fails on anything left over.
 */
package com.galletra.calculator.expre;

import com.galletra.calculator.expre.variable.Variable;

import java.util.HashMap;
import java.util.Map;

/**
 * Evaluates a formula of numbers and bound variables with + - * / ^, parentheses and unary minus.
 * ^ binds tightest and to the right, then * and /, then + and -, each left to right.
 */
public class Expression {

    private final String formula;
    private final Map<String, Double> variables = new HashMap<>();
    private int pos;

    private Expression(String formula) {
        this.formula = formula;
    }

    public static Expression of(String formula) {
        return new Expression(formula);
    }

    /**
     * A second binding with the same name replaces the first; returning this lets calls chain.
     */
    public Expression with(Variable variable) {
        variables.put(variable.getName(), variable.getValue());
        return this;
    }

    public double eval() {
        pos = 0;
        double value = sum();
        skipSpaces();
        // Text left after a full sum is an error: "2 3" reads 2 and stops at '3'.
        if (pos < formula.length()) {
            throw error("unexpected '" + formula.charAt(pos) + "'");
        }
        return value;
    }

    private double sum() {
        double value = product();
        while (true) {
            if (take('+')) {
                value += product();
            } else if (take('-')) {
                value -= product();
            } else {
                return value;
            }
        }
    }

    private double product() {
        double value = unary();
        while (true) {
            if (take('*')) {
                value *= unary();
            } else if (take('/')) {
                // Division follows double rules, so 1/0 gives Infinity rather than an error.
                value /= unary();
            } else {
                return value;
            }
        }
    }

    private double unary() {
        if (take('-')) {
            // The minus wraps the whole power, so -2^2 gives -4.
            return -unary();
        }
        double base = primary();
        // The exponent is read by unary, so ^ groups to the right: 2^3^2 is 2^9 = 512, and 2^-1 is
        // 0.5.
        return take('^') ? Math.pow(base, unary()) : base;
    }

    private double primary() {
        if (take('(')) {
            double value = sum();
            if (!take(')')) {
                throw error("missing ')'");
            }
            return value;
        }
        int start = pos;
        // Digits and dots are gathered greedily and left to Double.parseDouble, so "1.2.3" becomes
        // a bad number error.
        if (pos < formula.length() && (Character.isDigit(formula.charAt(pos)) || formula.charAt(pos) == '.')) {
            while (pos < formula.length() && (Character.isDigit(formula.charAt(pos)) || formula.charAt(pos) == '.')) {
                pos++;
            }
            try {
                return Double.parseDouble(formula.substring(start, pos));
            } catch (NumberFormatException e) {
                throw error("bad number '" + formula.substring(start, pos) + "'");
            }
        }
        while (pos < formula.length() && Character.isLetterOrDigit(formula.charAt(pos))) {
            pos++;
        }
        // An empty name means no operand was found; "2+" ends with unexpected end.
        if (start == pos) {
            throw error(pos < formula.length() ? "unexpected '" + formula.charAt(pos) + "'" : "unexpected end");
        }
        String name = formula.substring(start, pos);
        if (!variables.containsKey(name)) {
            throw error("unknown variable '" + name + "'");
        }
        return variables.get(name);
    }

    private boolean take(char c) {
        // Only the space character is skipped, so a tab is reported as unexpected.
        skipSpaces();
        if (pos < formula.length() && formula.charAt(pos) == c) {
            pos++;
            return true;
        }
        return false;
    }

    private void skipSpaces() {
        while (pos < formula.length() && formula.charAt(pos) == ' ') {
            pos++;
        }
    }

    /**
     * The position in the message is where parsing stood when the problem was found; the caller
     * throws the result.
     */
    private IllegalArgumentException error(String what) {
        return new IllegalArgumentException(what + " at " + pos + " in \"" + formula + "\"");
    }
}
