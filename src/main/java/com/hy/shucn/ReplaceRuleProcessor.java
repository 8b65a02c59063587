/*
 * Cleans chapter text line by line with the stored replace rules, then runs multi-line regex rules
 * over the joined text. Last, it converts between simplified and traditional Chinese as set in
 * ReadBookControl. Rules come from ReplaceRuleManager and can be limited to a book or chapter by
 * their use-to scope. One lazily created instance is shared through getInstance.
 */
package com.hy.shucn;

import android.text.TextUtils;

import com.wd.shucn.bean.ReplaceRuleBean;

public class ReplaceRuleProcessor {

    public static ReplaceRuleProcessor instance;

    /**
     * Synchronized on the class so that two concurrent first calls cannot create two instances.
     */
    public static synchronized ReplaceRuleProcessor getInstance() {
            if (null == instance) {
                instance = new ReplaceRuleProcessor();
            }
            return instance;
        }

    // 作用范围为空，或包含任一指定名称时规则生效
    private boolean matchesScope(String stringPool, String... checkStr) {
            if (TextUtils.isEmpty(stringPool)) {
                return true;
            } else {
                // A plain substring test against the whole scope string: a scope of "Book A,Book
                // B" matches bookName "Book A". A match on either name is enough.
                for (String s : checkStr) {
                    if (stringPool.contains(s)) {
                        return true;
                    }
            }
                return false;
        }
        }

    private String applyConversion(int conversionType, String content) {
            // Type 1 gives simplified text and 2 gives traditional; any other value returns the
            // text unchanged.
            switch (conversionType) {
                case 1 -> content = ChineseConverter.toSimplified(content);
                case 2 -> content = ChineseConverter.toTraditional(content);
            }
            return content;
        }


    public String applyReplaceRules(String bookName, String chapterName, String content) {
        // 简繁体转换
        int conversionType = ReadBookControl.getInstance().getTextConvertType();

        // With no rules, the text skips all trimming and blank-line removal and only gets the
        // conversion.
        if (ReplaceRuleManager.getReplaceRules().size() == 0) {
            return applyConversion(conversionType, content);
        }

        String[] split = content.split("\n");
        StringBuilder append = new StringBuilder();
        for (String line : split) {
                String replace = line.replaceAll("^[\\s\u3000]+", "").trim();
                if (replace.length() == 0) {
                    continue;
                }
                for (ReplaceRuleBean rule : ReplaceRuleManager.getReplaceRules()) {
                // A rule whose pattern or replacement throws is skipped for this line only, and
                // later rules still run.
                try {
                        // Rules run in list order, each on the result of the one before, and the
                        // line is trimmed again after each.
                        if (matchesScope(rule.getUseTo(), chapterName, bookName)) {
                    replace = replace.replaceAll(rule.getFixedRegex(), rule.getReplacement()).trim();
                        }
                    // Once a line is emptied, no further rules run on it and it is dropped below.
                    if (replace.length() == 0) {
                        break;
                    }
                } catch (Exception ignored) {
                }
            }
                // Each kept line is followed by "\n", so non-empty output ends with a newline and
                // has no blank lines.
                if (replace.length() != 0) {
                    append.append(replace).append("\n");
                }
        }

            String replaceContent = append.toString();
            for (ReplaceRuleBean rule : ReplaceRuleManager.getReplaceRules()) {
                String pattern = rule.getFixedRegex();
                if (rule.getIsRegex() && !TextUtils.isEmpty(pattern)) {
                    // Patterns containing the escape \n can only match across line breaks, which
                    // the per-line pass never sees, so they are run again on the joined text.
                    // Errors here are printed and that rule is skipped.
                    if (pattern.contains("\\n")) {
                            if (!matchesScope(rule.getUseTo(), chapterName, bookName)) continue;
                        try {
                                replaceContent = replaceContent.replaceAll(pattern, rule.getReplacement());
                        } catch (Exception ignored) {
                                ignored.printStackTrace();
                        }
                    }
                }
        }

            return applyConversion(conversionType, replaceContent);
    }

}
