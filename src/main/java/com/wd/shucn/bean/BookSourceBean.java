/*
 * Keeps one book source as a mutable bean: the site URL, name, group list, login and user-agent
 * settings, the ranking numbers, three flags and the rule strings. Values arrive through the
 * all-field constructor or the setters and leave through the getters, and no method here reads or
 * checks a rule string. The class has only two pieces of logic. addGroup extends the
 * comma-separated group list without repeating a name, and increaseWeight and
 * increaseWeightBySelection shift weight by a given amount.
 */
package com.wd.shucn.bean;

import android.text.TextUtils;

/**
 * A book source: a site and the rules that read its search, find, book, chapter and content
 * pages. weight ranks sources when one is picked for a book; serialNumber is the manual order.
 */
public class BookSourceBean {

    private String bookSourceUrl;
    private String bookSourceName;
    /**
     * Comma-separated list of group names. When addGroup looks for duplicates it treats the
     * full-width comma as a separator too, but it never rewrites the separators already stored.
     */
    private String bookSourceGroup;
    private String loginUrl;
    private String httpUserAgent;
    private int serialNumber;
    private int weight;
    /**
     * All three flags start false under the no-argument constructor. enable and isBlocked are read
     * with a get prefix (getEnable, getIsBlocked), while findUnable is read with isFindUnable.
     */
    private boolean enable;
    private boolean isBlocked;
    private boolean findUnable;
    /**
     * The rule strings from here to the end of the field list are stored exactly as given and
     * never parsed in this class. They are declared in alphabetical order, and the constructor
     * takes them in that same order.
     */
    private String ruleBookAuthor;
    private String ruleBookContent;
    private String ruleBookKind;
    private String ruleBookLastChapter;
    private String ruleBookName;
    private String ruleBookUrlPattern;
    private String ruleChapterList;
    private String ruleChapterListUrl;
    private String ruleChapterListUrlNext;
    private String ruleChapterName;
    private String ruleContentUrl;
    private String ruleContentUrlNext;
    private String ruleCoverUrl;
    private String ruleFindUrl;
    private String ruleIntroduce;
    private String ruleSearchAuthor;
    private String ruleSearchCoverUrl;
    private String ruleSearchKind;
    private String ruleSearchLastChapter;
    private String ruleSearchList;
    private String ruleSearchName;
    private String ruleSearchNoteUrl;
    private String ruleSearchUrl;

    /**
     * Leaves every string null, both ints 0 and all three flags false, so a caller that fills the
     * bean through setters gets those values for any field it skips.
     */
    public BookSourceBean() {
    }

    /**
     * Takes all 33 fields in declaration order and stores each argument as is, without validation.
     * The 23 rule strings come one after another with the same type, so two arguments in swapped
     * positions still compile and land in each other's fields.
     */
    public BookSourceBean(String bookSourceUrl, String bookSourceName, String bookSourceGroup, String loginUrl, String httpUserAgent, int serialNumber, int weight, boolean enable, boolean isBlocked, boolean findUnable, String ruleBookAuthor, String ruleBookContent, String ruleBookKind, String ruleBookLastChapter, String ruleBookName, String ruleBookUrlPattern, String ruleChapterList, String ruleChapterListUrl, String ruleChapterListUrlNext, String ruleChapterName, String ruleContentUrl, String ruleContentUrlNext, String ruleCoverUrl, String ruleFindUrl, String ruleIntroduce, String ruleSearchAuthor, String ruleSearchCoverUrl, String ruleSearchKind, String ruleSearchLastChapter, String ruleSearchList, String ruleSearchName, String ruleSearchNoteUrl, String ruleSearchUrl) {
        this.bookSourceUrl = bookSourceUrl;
        this.bookSourceName = bookSourceName;
        this.bookSourceGroup = bookSourceGroup;
        this.loginUrl = loginUrl;
        this.httpUserAgent = httpUserAgent;
        this.serialNumber = serialNumber;
        this.weight = weight;
        this.enable = enable;
        this.isBlocked = isBlocked;
        this.findUnable = findUnable;
        this.ruleBookAuthor = ruleBookAuthor;
        this.ruleBookContent = ruleBookContent;
        this.ruleBookKind = ruleBookKind;
        this.ruleBookLastChapter = ruleBookLastChapter;
        this.ruleBookName = ruleBookName;
        this.ruleBookUrlPattern = ruleBookUrlPattern;
        this.ruleChapterList = ruleChapterList;
        this.ruleChapterListUrl = ruleChapterListUrl;
        this.ruleChapterListUrlNext = ruleChapterListUrlNext;
        this.ruleChapterName = ruleChapterName;
        this.ruleContentUrl = ruleContentUrl;
        this.ruleContentUrlNext = ruleContentUrlNext;
        this.ruleCoverUrl = ruleCoverUrl;
        this.ruleFindUrl = ruleFindUrl;
        this.ruleIntroduce = ruleIntroduce;
        this.ruleSearchAuthor = ruleSearchAuthor;
        this.ruleSearchCoverUrl = ruleSearchCoverUrl;
        this.ruleSearchKind = ruleSearchKind;
        this.ruleSearchLastChapter = ruleSearchLastChapter;
        this.ruleSearchList = ruleSearchList;
        this.ruleSearchName = ruleSearchName;
        this.ruleSearchNoteUrl = ruleSearchNoteUrl;
        this.ruleSearchUrl = ruleSearchUrl;
    }

    public String getBookSourceUrl() {
        return bookSourceUrl;
    }

    public void setBookSourceUrl(String bookSourceUrl) {
        this.bookSourceUrl = bookSourceUrl;
    }

    public String getBookSourceName() {
        return bookSourceName;
    }

    public void setBookSourceName(String bookSourceName) {
        this.bookSourceName = bookSourceName;
    }

    public String getBookSourceGroup() {
        return bookSourceGroup;
    }

    /**
     * Replaces the whole group list at once with no duplicate check. addGroup is the method that
     * appends a single name while keeping names unique.
     */
    public void setBookSourceGroup(String bookSourceGroup) {
        this.bookSourceGroup = bookSourceGroup;
    }

    public String getLoginUrl() {
        return loginUrl;
    }

    public void setLoginUrl(String loginUrl) {
        this.loginUrl = loginUrl;
    }

    public String getHttpUserAgent() {
        return httpUserAgent;
    }

    public void setHttpUserAgent(String httpUserAgent) {
        this.httpUserAgent = httpUserAgent;
    }

    public int getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(int serialNumber) {
        this.serialNumber = serialNumber;
    }

    public int getWeight() {
        return weight;
    }

    /**
     * Overwrites the rank outright, whereas increaseWeight adds to the current value.
     */
    public void setWeight(int weight) {
        this.weight = weight;
    }

    public boolean getEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public boolean getIsBlocked() {
        return isBlocked;
    }

    public void setIsBlocked(boolean isBlocked) {
        this.isBlocked = isBlocked;
    }

    public boolean isFindUnable() {
        return findUnable;
    }

    public void setFindUnable(boolean findUnable) {
        this.findUnable = findUnable;
    }

    public String getRuleBookAuthor() {
        return ruleBookAuthor;
    }

    public void setRuleBookAuthor(String ruleBookAuthor) {
        this.ruleBookAuthor = ruleBookAuthor;
    }

    public String getRuleBookContent() {
        return ruleBookContent;
    }

    public void setRuleBookContent(String ruleBookContent) {
        this.ruleBookContent = ruleBookContent;
    }

    public String getRuleBookKind() {
        return ruleBookKind;
    }

    public void setRuleBookKind(String ruleBookKind) {
        this.ruleBookKind = ruleBookKind;
    }

    public String getRuleBookLastChapter() {
        return ruleBookLastChapter;
    }

    public void setRuleBookLastChapter(String ruleBookLastChapter) {
        this.ruleBookLastChapter = ruleBookLastChapter;
    }

    public String getRuleBookName() {
        return ruleBookName;
    }

    public void setRuleBookName(String ruleBookName) {
        this.ruleBookName = ruleBookName;
    }

    public String getRuleBookUrlPattern() {
        return ruleBookUrlPattern;
    }

    public void setRuleBookUrlPattern(String ruleBookUrlPattern) {
        this.ruleBookUrlPattern = ruleBookUrlPattern;
    }

    public String getRuleChapterList() {
        return ruleChapterList;
    }

    public void setRuleChapterList(String ruleChapterList) {
        this.ruleChapterList = ruleChapterList;
    }

    public String getRuleChapterListUrl() {
        return ruleChapterListUrl;
    }

    public void setRuleChapterListUrl(String ruleChapterListUrl) {
        this.ruleChapterListUrl = ruleChapterListUrl;
    }

    public String getRuleChapterListUrlNext() {
        return ruleChapterListUrlNext;
    }

    public void setRuleChapterListUrlNext(String ruleChapterListUrlNext) {
        this.ruleChapterListUrlNext = ruleChapterListUrlNext;
    }

    public String getRuleChapterName() {
        return ruleChapterName;
    }

    public void setRuleChapterName(String ruleChapterName) {
        this.ruleChapterName = ruleChapterName;
    }

    public String getRuleContentUrl() {
        return ruleContentUrl;
    }

    public void setRuleContentUrl(String ruleContentUrl) {
        this.ruleContentUrl = ruleContentUrl;
    }

    public String getRuleContentUrlNext() {
        return ruleContentUrlNext;
    }

    public void setRuleContentUrlNext(String ruleContentUrlNext) {
        this.ruleContentUrlNext = ruleContentUrlNext;
    }

    public String getRuleCoverUrl() {
        return ruleCoverUrl;
    }

    public void setRuleCoverUrl(String ruleCoverUrl) {
        this.ruleCoverUrl = ruleCoverUrl;
    }

    public String getRuleFindUrl() {
        return ruleFindUrl;
    }

    public void setRuleFindUrl(String ruleFindUrl) {
        this.ruleFindUrl = ruleFindUrl;
    }

    public String getRuleIntroduce() {
        return ruleIntroduce;
    }

    public void setRuleIntroduce(String ruleIntroduce) {
        this.ruleIntroduce = ruleIntroduce;
    }

    public String getRuleSearchAuthor() {
        return ruleSearchAuthor;
    }

    public void setRuleSearchAuthor(String ruleSearchAuthor) {
        this.ruleSearchAuthor = ruleSearchAuthor;
    }

    public String getRuleSearchCoverUrl() {
        return ruleSearchCoverUrl;
    }

    public void setRuleSearchCoverUrl(String ruleSearchCoverUrl) {
        this.ruleSearchCoverUrl = ruleSearchCoverUrl;
    }

    public String getRuleSearchKind() {
        return ruleSearchKind;
    }

    public void setRuleSearchKind(String ruleSearchKind) {
        this.ruleSearchKind = ruleSearchKind;
    }

    public String getRuleSearchLastChapter() {
        return ruleSearchLastChapter;
    }

    public void setRuleSearchLastChapter(String ruleSearchLastChapter) {
        this.ruleSearchLastChapter = ruleSearchLastChapter;
    }

    public String getRuleSearchList() {
        return ruleSearchList;
    }

    public void setRuleSearchList(String ruleSearchList) {
        this.ruleSearchList = ruleSearchList;
    }

    public String getRuleSearchName() {
        return ruleSearchName;
    }

    public void setRuleSearchName(String ruleSearchName) {
        this.ruleSearchName = ruleSearchName;
    }

    public String getRuleSearchNoteUrl() {
        return ruleSearchNoteUrl;
    }

    public void setRuleSearchNoteUrl(String ruleSearchNoteUrl) {
        this.ruleSearchNoteUrl = ruleSearchNoteUrl;
    }

    public String getRuleSearchUrl() {
        return ruleSearchUrl;
    }

    public void setRuleSearchUrl(String ruleSearchUrl) {
        this.ruleSearchUrl = ruleSearchUrl;
    }
    /**
     * Adds group to the comma-separated group list unless it is there already.
     */
    public void addGroup(String group) {
        // A null or empty list is simply replaced by group, so the first name never gets a leading
        // comma.
        if (TextUtils.isEmpty(bookSourceGroup)) {
            bookSourceGroup = group;
        } else if (!("," + bookSourceGroup + ",").replace("，", ",").contains("," + group + ",")) {
            // Appends with an ASCII comma and leaves earlier separators as they were. Because
            // group is stored as given, a group that holds a comma adds several names at once.
            bookSourceGroup = bookSourceGroup + "," + group;
        }
    }

    public void increaseWeight(int increase) {
        // There is no bounds check. A negative increase lowers weight, and a sum past
        // Integer.MAX_VALUE wraps to a negative number under Java int arithmetic. For example,
        // weight 100 with an increase of -450 gives -350.
        weight += increase;
    }

    /**
     * A source the user picks for a book gains more than a quick switch away from it costs
     * (450), so a kept choice still ranks it higher.
     */
    public void increaseWeightBySelection() {
        // Goes through increaseWeight, so weight 100 becomes 600, and the same wrap-around rule
        // applies.
        increaseWeight(500);
    }
}
