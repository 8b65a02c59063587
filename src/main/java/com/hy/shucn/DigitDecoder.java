package com.hy.shucn;

import com.google.zxing.NotFoundException;
import com.google.zxing.common.BitArray;

/**
 * Reads UPC/EAN digits and guard patterns from a row of a barcode image (for the extension
 * readers {@link UpcEanExtensionReader} and {@link ExtensionDecoder}).
 */
public final class DigitDecoder {
    /** Largest average difference between a measured and an expected pattern that still matches. */
    private static final float MAX_AVG_VARIANCE = 0.48f;
    /** Largest difference of one bar or space that still matches. */
    private static final float MAX_INDIVIDUAL_VARIANCE = 0.7f;

    /** Bar/space widths of digits 0-9 in odd (L) parity. */
    private static final int[][] L_PATTERNS = {
            {3, 2, 1, 1}, {2, 2, 2, 1}, {2, 1, 2, 2}, {1, 4, 1, 1}, {1, 1, 3, 2},
            {1, 2, 3, 1}, {1, 1, 1, 4}, {1, 3, 1, 2}, {1, 2, 1, 3}, {3, 1, 1, 2}};

    /**
     * Digits 0-9 in L parity, then 0-9 in G parity (the L widths reversed): a match at index 10 or
     * more is digit index - 10 in G parity.
     */
    public static final int[][] PATTERNS = new int[20][];

    static {
        for (int i = 0; i < 10; i++) {
            PATTERNS[i] = L_PATTERNS[i];
            int[] reversed = new int[4];
            for (int j = 0; j < 4; j++) {
                reversed[j] = L_PATTERNS[i][3 - j];
            }
            PATTERNS[i + 10] = reversed;
        }
    }

    private DigitDecoder() {
    }

    /**
     * Measures the four runs starting at rowOffset into counters and answers the index of the
     * pattern they match best.
     */
    public static int decodeDigit(BitArray row, int[] counters, int rowOffset, int[][] patterns)
            throws NotFoundException {
        recordRuns(row, rowOffset, counters);
        float bestVariance = MAX_AVG_VARIANCE;
        int bestMatch = -1;
        for (int i = 0; i < patterns.length; i++) {
            float variance = variance(counters, patterns[i]);
            if (variance < bestVariance) {
                bestVariance = variance;
                bestMatch = i;
            }
        }
        if (bestMatch < 0) {
            throw NotFoundException.getNotFoundInstance();
        }
        return bestMatch;
    }

    /**
     * Finds pattern at or after rowOffset, starting on a white run when whiteFirst; answers its
     * start and end.
     */
    public static int[] findGuardPattern(BitArray row, int rowOffset, boolean whiteFirst, int[] pattern)
            throws NotFoundException {
        int width = row.getSize();
        rowOffset = whiteFirst ? row.getNextUnset(rowOffset) : row.getNextSet(rowOffset);
        int[] counters = new int[pattern.length];
        int counterPosition = 0;
        int patternStart = rowOffset;
        boolean isWhite = whiteFirst;
        for (int x = rowOffset; x < width; x++) {
            if (row.get(x) != isWhite) {
                counters[counterPosition]++;
            } else {
                if (counterPosition == pattern.length - 1) {
                    if (variance(counters, pattern) < MAX_AVG_VARIANCE) {
                        return new int[]{patternStart, x};
                    }
                    patternStart += counters[0] + counters[1];
                    System.arraycopy(counters, 2, counters, 0, counterPosition - 1);
                    counters[counterPosition - 1] = 0;
                    counters[counterPosition] = 0;
                    counterPosition--;
                } else {
                    counterPosition++;
                }
                counters[counterPosition] = 1;
                isWhite = !isWhite;
            }
        }
        throw NotFoundException.getNotFoundInstance();
    }

    /** Fills counters with the widths of the runs from start; the row must hold them all. */
    private static void recordRuns(BitArray row, int start, int[] counters) throws NotFoundException {
        java.util.Arrays.fill(counters, 0);
        int end = row.getSize();
        if (start >= end) {
            throw NotFoundException.getNotFoundInstance();
        }
        boolean isWhite = !row.get(start);
        int position = 0;
        int i = start;
        while (i < end) {
            if (row.get(i) != isWhite) {
                counters[position]++;
            } else {
                if (++position == counters.length) {
                    break;
                }
                counters[position] = 1;
                isWhite = !isWhite;
            }
            i++;
        }
        if (!(position == counters.length || (position == counters.length - 1 && i == end))) {
            throw NotFoundException.getNotFoundInstance();
        }
    }

    /**
     * Average difference between the measured runs and the pattern scaled to the same total
     * width, per module; Float.POSITIVE_INFINITY when one run is too far off.
     */
    private static float variance(int[] counters, int[] pattern) {
        int total = 0;
        int patternLength = 0;
        for (int i = 0; i < counters.length; i++) {
            total += counters[i];
            patternLength += pattern[i];
        }
        if (total < patternLength) {
            return Float.POSITIVE_INFINITY;
        }
        float unitBarWidth = (float) total / patternLength;
        float maxIndividual = MAX_INDIVIDUAL_VARIANCE * unitBarWidth;
        float totalVariance = 0f;
        for (int i = 0; i < counters.length; i++) {
            float scaled = pattern[i] * unitBarWidth;
            float diff = Math.abs(counters[i] - scaled);
            if (diff > maxIndividual) {
                return Float.POSITIVE_INFINITY;
            }
            totalVariance += diff;
        }
        return totalVariance / total;
    }
}
