/*
 * Holds one replace rule as a mutable bean and turns its search text into a pattern for
 * replaceAll. getFixedRegex is the only method with logic. It passes regex through when isRegex is
 * set and quotes it otherwise, so the same stored text can act as a pattern or as a literal.
 */
package com.wd.shucn.bean;

import java.util.regex.Pattern;

/**
 * A text replace rule. useTo limits it to books or chapters whose names contain it (empty: all);
 * rules apply in serialNumber order.
 */
public class ReplaceRuleBean {

    private Long id;
    private String replaceSummary;
    private String regex;
    private String replacement;
    private String useTo;
    private boolean isRegex;
    /**
     * Boxed, so unlike isRegex it can be null, and getEnable hands that null back as is.
     */
    private Boolean enable;
    private int serialNumber;

    public ReplaceRuleBean() {
    }

    public ReplaceRuleBean(Long id, String replaceSummary, String regex, String replacement, String useTo, boolean isRegex, Boolean enable, int serialNumber) {
        this.id = id;
        this.replaceSummary = replaceSummary;
        this.regex = regex;
        this.replacement = replacement;
        this.useTo = useTo;
        this.isRegex = isRegex;
        this.enable = enable;
        this.serialNumber = serialNumber;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getReplaceSummary() {
        return replaceSummary;
    }

    public void setReplaceSummary(String replaceSummary) {
        this.replaceSummary = replaceSummary;
    }

    public String getRegex() {
        return regex;
    }

    public void setRegex(String regex) {
        this.regex = regex;
    }

    public String getReplacement() {
        return replacement;
    }

    public void setReplacement(String replacement) {
        this.replacement = replacement;
    }

    public String getUseTo() {
        return useTo;
    }

    public void setUseTo(String useTo) {
        this.useTo = useTo;
    }

    public boolean getIsRegex() {
        return isRegex;
    }

    public void setIsRegex(boolean isRegex) {
        this.isRegex = isRegex;
    }

    public Boolean getEnable() {
        return enable;
    }

    public void setEnable(Boolean enable) {
        this.enable = enable;
    }

    public int getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(int serialNumber) {
        this.serialNumber = serialNumber;
    }
    /**
     * The pattern to hand to replaceAll: the regex itself, or the plain text quoted.
     */
    public String getFixedRegex() {
        // A null regex comes back as null in either mode.
        if (isRegex || regex == null) {
            return regex;
        }
        // Pattern.quote wraps the text in \Q and \E. So "a.b" becomes "\Qa.b\E" and matches only
        // those three literal characters, not "axb".
        return Pattern.quote(regex);
    }
}
