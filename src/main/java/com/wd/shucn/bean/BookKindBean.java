package com.wd.shucn.bean;

import android.text.TextUtils;

/**
 * A search result's kind text split into its parts: the word count ("120万字"), the state
 * ("连载", "完结", ...) and the rest, the kind itself.
 */
public class BookKindBean {
    private String kind;
    private String wordsS;
    private String state;

    public BookKindBean(String kindText) {
        if (TextUtils.isEmpty(kindText)) {
            return;
        }
        StringBuilder kinds = new StringBuilder();
        for (String part : kindText.split("[,，、|/\\s]+")) {
            if (part.isEmpty()) {
                continue;
            }
            if (wordsS == null && part.matches(".*\\d.*字.*")) {
                wordsS = part;
            } else if (state == null && part.matches(".*(连载|完结|完本|完成|断更|暂停).*")) {
                state = part;
            } else {
                if (kinds.length() > 0) {
                    kinds.append(",");
                }
                kinds.append(part);
            }
        }
        kind = kinds.toString();
    }

    public String getKind() {
        return kind;
    }

    public String getWordsS() {
        return wordsS;
    }

    public String getState() {
        return state;
    }
}
