package com.lorlanex.android.tiku.ui.calculator;

import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

/**
 * Works on the calculator's expression text: digits, '.', and the operators + - × ÷, with an
 * optional leading '-'. × and ÷ bind before + and -.
 */
public final class CalculatorEngine {

    private CalculatorEngine() {
    }

    /**
     * The value of the expression as plain text without trailing zeros, e.g. "1+2×3" gives "7"
     * and "1÷4" gives "0.25". Throws on a malformed expression or a division by zero.
     */
    public static String evaluate(String expression) {
        List<BigDecimal> numbers = new ArrayList<>();
        List<Character> operators = new ArrayList<>();
        int i = 0;
        int length = expression.length();
        while (i < length) {
            int start = i;
            if (expression.charAt(i) == '-') {
                i++;
            }
            while (i < length && isNumberChar(expression.charAt(i))) {
                i++;
            }
            numbers.add(new BigDecimal(expression.substring(start, i)));
            if (i < length) {
                char op = expression.charAt(i);
                if (op != '+' && op != '-' && op != '×' && op != '÷') {
                    throw new IllegalArgumentException("bad operator " + op);
                }
                operators.add(op);
                i++;
                if (i == length) {
                    throw new IllegalArgumentException("ends with an operator");
                }
            }
        }
        if (numbers.isEmpty()) {
            throw new IllegalArgumentException("empty expression");
        }
        // × and ÷ first, folding each into the number on its left.
        List<BigDecimal> terms = new ArrayList<>();
        List<Character> addOps = new ArrayList<>();
        BigDecimal current = numbers.get(0);
        for (int k = 0; k < operators.size(); k++) {
            char op = operators.get(k);
            BigDecimal next = numbers.get(k + 1);
            if (op == '×') {
                current = current.multiply(next);
            } else if (op == '÷') {
                current = current.divide(next, MathContext.DECIMAL128);
            } else {
                terms.add(current);
                addOps.add(op);
                current = next;
            }
        }
        terms.add(current);
        BigDecimal result = terms.get(0);
        for (int k = 0; k < addOps.size(); k++) {
            result = addOps.get(k) == '+' ? result.add(terms.get(k + 1)) : result.subtract(terms.get(k + 1));
        }
        result = result.setScale(10, RoundingMode.HALF_UP).stripTrailingZeros();
        if (result.signum() == 0) {
            return "0";
        }
        return result.toPlainString();
    }

    /** Whether the expression ends in a digit or '.'. */
    public static boolean endsWithNumber(String expression) {
        return expression != null && expression.length() > 0
                && isNumberChar(expression.charAt(expression.length() - 1));
    }

    /** The number the expression ends with, without its sign; "" when it ends otherwise. */
    public static String getLastNumber(String expression) {
        if (expression == null) {
            return "";
        }
        int i = expression.length();
        while (i > 0 && isNumberChar(expression.charAt(i - 1))) {
            i--;
        }
        return expression.substring(i);
    }

    /** Whether the whole expression is one negated number, e.g. "-12". */
    public static boolean isNegative(String expression) {
        return expression != null && expression.startsWith("-")
                && expression.length() == getLastNumber(expression).length() + 1;
    }

    private static boolean isNumberChar(char c) {
        return Character.isDigit(c) || c == '.';
    }
}
