/*
 * Checks that saved replace rules are applied to chapter text in the order they were saved, that a
 * disabled rule is skipped, and that a rule counts as a regular expression only when its isRegex
 * flag is set.
 */
package com.hy.shucn;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.wd.shucn.bean.ReplaceRuleBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

/**
 * Stored replace rules applied to chapter text.
 */
@RunWith(RobolectricTestRunner.class)
public class ReplaceRuleProcessorTest {

    @Before
    public void openEmptyDatabase() {
        Context context = RuntimeEnvironment.getApplication();
        // Deleting the database first gives each test an empty rule table.
        context.deleteDatabase(AppDatabase.DB_NAME);
        AppDatabase.init(context);
    }

    @Test
    public void enabledRulesApplyInTheirOrderAndADisabledOneIsSkipped() {
        ReplaceRuleManager.saveAll(Arrays.asList(
                rule("甲", "乙", false, true),
                rule("乙+", "丙", true, true),
                rule("丙", "丁", false, false),
                rule("1+1", "二", false, true)));

        String text = ReplaceRuleProcessor.getInstance().applyReplaceRules("书", "第一章", "甲甲说 1+1 11\n\n  好");
        // Traced: the plain rule turns 甲甲 into 乙乙, the regex 乙+ folds both into one 丙, the
        // disabled 丙 rule leaves it alone, and 1+1 matches literally so 11 stays. The blank line
        // and the leading spaces are dropped, and each paragraph ends in a newline.
        assertEquals("丙说 二 11\n好\n", text);
    }

    /**
     * Builds an unsaved rule with only the four fields the processor is tested on.
     */
    private static ReplaceRuleBean rule(String regex, String replacement, boolean isRegex, boolean enable) {
        ReplaceRuleBean rule = new ReplaceRuleBean();
        rule.setRegex(regex);
        rule.setReplacement(replacement);
        rule.setIsRegex(isRegex);
        rule.setEnable(enable);
        return rule;
    }
}
