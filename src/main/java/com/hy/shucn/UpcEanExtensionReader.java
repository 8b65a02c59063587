/*
 * Reads a two-digit add-on that begins just after an already-found start guard, and wraps it in a
 * ZXing Result with issue-number metadata. The counters array and the StringBuilder are reused
 * across calls, so one instance must not decode two rows at the same time.
 */
package com.hy.shucn;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.NotFoundException;
import com.google.zxing.Result;
import com.google.zxing.ResultMetadataType;
import com.google.zxing.ResultPoint;
import com.google.zxing.common.BitArray;

import java.util.EnumMap;
import java.util.Map;

public final class UpcEanExtensionReader {


    public final int[] counters;
    public final StringBuilder resultBuilder;

    public UpcEanExtensionReader() {
        counters = new int[4];
        resultBuilder = new StringBuilder();
    }

    public Result decodeRow(int rowNumber,
                     BitArray annotations,
                     int[] extensionStartRange) throws NotFoundException {


        StringBuilder result = resultBuilder;
        // Clears text left over from the previous call.
        result.setLength(0);
        int end = decodeExtensionDigits(annotations, extensionStartRange, result);
        String resultString = result.toString();
        Map<ResultMetadataType, Object> extensionData = buildMetadata(resultString);

        Result extensionResult =
                new Result(
                        resultString,
                        null,
                        new ResultPoint[]{
                                new ResultPoint((extensionStartRange[0] + extensionStartRange[1]) / 2.0f, rowNumber),
                                new ResultPoint(end, rowNumber),
                        },
                        BarcodeFormat.UPC_EAN_EXTENSION);
        if (extensionData != null) {
            extensionResult.putAllMetadata(extensionData);
        }

        return extensionResult;
    }

    private int decodeExtensionDigits(BitArray row, int[] startRange, StringBuilder result) throws NotFoundException {
        int[] counters = this.counters;
        counters[0] = 0;
        counters[1] = 0;
        counters[2] = 0;
        counters[3] = 0;
        int end = row.getSize();
        int rowOffset = startRange[1];

        // Parity bits: the first digit sets bit 1 and the second sets bit 0.
        int checkParity = 0;

        for (int x = 0; x < 2 && rowOffset < end; x++) {
            // The % 10 and the >= 10 test show that matches of 10 and above are the same digit in
            // the second pattern set.
            int bestMatch = DigitDecoder.decodeDigit(row, counters, rowOffset, DigitDecoder.PATTERNS);
            result.append((char) ('0' + bestMatch % 10));
            for (int counter : counters) {
                // Adds the four run widths to step past the digit.
                rowOffset += counter;
            }
            if (bestMatch >= 10) {
                checkParity |= 1 << (1 - x);
            }
            if (x != 1) {
                // Read off separator if not last
                rowOffset = row.getNextUnset(row.getNextSet(rowOffset));
            }
        }

        // Fewer than two digits means the row ended early.
        if (result.length() != 2) {
            throw NotFoundException.getNotFoundInstance();
        }

        // The value mod 4 must equal the parity bits. For "12", 12 % 4 = 0, so neither digit may
        // come from the second set. For "13" the remainder is 1, so only the second digit may.
        if (Integer.parseInt(result.toString()) % 4 != checkParity) {
            throw NotFoundException.getNotFoundInstance();
        }

        return rowOffset;
    }


    public static Map<ResultMetadataType, Object> buildMetadata(String extensionText) {
        // Any text other than two characters gives null, and the Result then carries no metadata.
        if (extensionText.length() != 2) {
            return null;
        }
        Map<ResultMetadataType, Object> result = new EnumMap<>(ResultMetadataType.class);
        // Integer.valueOf drops leading zeros, so "05" is stored as 5.
        result.put(ResultMetadataType.ISSUE_NUMBER, Integer.valueOf(extensionText));
        return result;
    }
}
