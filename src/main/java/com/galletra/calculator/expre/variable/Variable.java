package com.galletra.calculator.expre.variable;

/**
 * A named value that an expression can refer to.
 */
public class Variable {

    private final String name;
    private final double value;

    public Variable(String name, double value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public double getValue() {
        return value;
    }
}
