package com.seldetix.haoxingyun.util;

import android.text.method.ReplacementTransformationMethod;

/**
 * Shows lower-case letters as upper case. Only the display changes; the text keeps its case.
 */
public class AutoCaseTransformationMethod extends ReplacementTransformationMethod {
    private static final char[] LOWER = "abcdefghijklmnopqrstuvwxyz".toCharArray();
    private static final char[] UPPER = "ABCDEFGHIJKLMNOPQRSTUVWXYZ".toCharArray();

    @Override
    protected char[] getOriginal() {
        return LOWER;
    }

    @Override
    protected char[] getReplacement() {
        return UPPER;
    }
}
