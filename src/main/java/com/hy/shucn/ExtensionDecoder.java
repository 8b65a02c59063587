package com.hy.shucn;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.Result;
import com.google.zxing.ResultMetadataType;
import com.google.zxing.ResultPoint;
import com.google.zxing.common.BitArray;

/**
 * Reads the five-digit UPC/EAN extension (a suggested price) after the guard that
 * {@link ExtensionReaderChain} found. A row that holds no five-digit extension (too few digits, or
 * a parity that fits no check digit) gives FormatException, so the chain tries the two-digit
 * reader.
 */
public final class ExtensionDecoder {
    /** The G/L parity pattern of the five digits for each check digit 0-9 (bit 4 = first digit). */
    private static final int[] CHECK_DIGIT_PARITIES = {0x18, 0x14, 0x12, 0x11, 0x0C, 0x06, 0x03, 0x0A, 0x09, 0x05};

    private final int[] counters = new int[4];
    private final StringBuilder digits = new StringBuilder();

    public Result decodeRow(int rowNumber, BitArray row, int[] extensionStartRange)
            throws NotFoundException, FormatException {
        StringBuilder result = digits;
        result.setLength(0);
        int end = row.getSize();
        int rowOffset = extensionStartRange[1];
        int parity = 0;
        for (int x = 0; x < 5 && rowOffset < end; x++) {
            int bestMatch = DigitDecoder.decodeDigit(row, counters, rowOffset, DigitDecoder.PATTERNS);
            result.append((char) ('0' + bestMatch % 10));
            for (int counter : counters) {
                rowOffset += counter;
            }
            if (bestMatch >= 10) {
                parity |= 1 << (4 - x);
            }
            if (x != 4) {
                rowOffset = row.getNextUnset(row.getNextSet(rowOffset));
            }
        }
        if (result.length() != 5) {
            throw FormatException.getFormatInstance();
        }
        String text = result.toString();
        if (checksum(text) != checkDigit(parity)) {
            throw FormatException.getFormatInstance();
        }
        Result extension = new Result(text, null,
                new ResultPoint[]{
                        new ResultPoint((extensionStartRange[0] + extensionStartRange[1]) / 2.0f, rowNumber),
                        new ResultPoint(rowOffset, rowNumber)},
                BarcodeFormat.UPC_EAN_EXTENSION);
        String price = suggestedPrice(text);
        if (price != null) {
            extension.putMetadata(ResultMetadataType.SUGGESTED_PRICE, price);
        }
        return extension;
    }

    /** 3 times the digits at even places plus 9 times those at odd places, mod 10. */
    private static int checksum(String s) {
        int sum = 0;
        for (int i = 0; i < s.length(); i++) {
            sum += (s.charAt(i) - '0') * (i % 2 == 0 ? 3 : 9);
        }
        return sum % 10;
    }

    private static int checkDigit(int parity) throws FormatException {
        for (int d = 0; d < 10; d++) {
            if (parity == CHECK_DIGIT_PARITIES[d]) {
                return d;
            }
        }
        throw FormatException.getFormatInstance();
    }

    /**
     * The price the extension gives: the first digit names the currency (0 pound, 5 dollar, 9 with
     * codes of its own), the other four the amount in hundredths; null when there is none.
     */
    private static String suggestedPrice(String text) {
        String currency;
        switch (text.charAt(0)) {
            case '0':
                currency = "£";
                break;
            case '5':
                currency = "$";
                break;
            case '9':
                switch (text) {
                    case "90000":
                        return null;
                    case "99991":
                        return "0.00";
                    case "99990":
                        return "Used";
                    default:
                        currency = "";
                }
                break;
            default:
                currency = "";
        }
        int hundredths = Integer.parseInt(text.substring(1));
        int units = hundredths / 100;
        int rest = hundredths % 100;
        return currency + units + '.' + (rest < 10 ? "0" + rest : String.valueOf(rest));
    }
}
