/*
 * Decodes a UPC/EAN add-on to the right of a barcode row. A single search for the start guard
 * feeds ExtensionDecoder first and, if that fails, UpcEanExtensionReader.
 */
package com.hy.shucn;

import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.Result;
import com.google.zxing.common.BitArray;

/**
 * 扫码出来的额外信息解析
 */
public final class ExtensionReaderChain {


    /**
     * Module widths of the add-on start guard: bar 1, space 1, bar 2.
     */
    public static final int[] EXTENSION_PATTERN = {1, 1, 2};
    public final UpcEanExtensionReader extensionReader;
    public final ExtensionDecoder extensionDecoder;

    public ExtensionReaderChain() {
        extensionReader = new UpcEanExtensionReader();
        extensionDecoder = new ExtensionDecoder();
    }

    /**
     * Both decoders share one guard search; a FormatException or NotFoundException from the first
     * falls back to the two-digit reader.
     */
    public Result decodeRow(int rowNumber, BitArray row, int rowOffset) throws NotFoundException {
        // A NotFoundException here ends the call before either decoder runs.
        int[] extensionStartRange = DigitDecoder.findGuardPattern(row, rowOffset, false, EXTENSION_PATTERN);

        try {
            return extensionDecoder.decodeRow(rowNumber, row, extensionStartRange);
        } catch (NotFoundException | FormatException fe) {
            // A failure in this reader propagates as NotFoundException.
            return extensionReader.decodeRow(rowNumber, row, extensionStartRange);
        }
    }
}
