/*
 * Converts one simplified sentence to traditional characters and compares it with the expected
 * text. It then checks that converting back gives the original sentence exactly, punctuation
 * included.
 */
package com.hy.shucn;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * The simplified/traditional conversion of the reader's text.
 */
public class ChineseConverterTest {

    @Test
    public void sentenceGoesToTraditionalAndBack() {
        String simplified = "这本书说的是他们发现后门以后的故事，读书让人开心。";
        String traditional = ChineseConverter.toTraditional(simplified);
        assertEquals("這本書說的是他們發現後門以後的故事，讀書讓人開心。", traditional);
        assertEquals(simplified, ChineseConverter.toSimplified(traditional));
    }
}
