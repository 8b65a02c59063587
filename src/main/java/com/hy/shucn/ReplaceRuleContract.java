package com.hy.shucn;

import com.google.android.material.snackbar.Snackbar;
import com.wd.shucn.bean.ReplaceRuleBean;

import java.util.List;

/**
 * The replace rule screen and its presenter.
 */
public interface ReplaceRuleContract {

    interface ReplaceRuleView {
        void hideProgress();

        Snackbar makeSnackbar(String message, int length);

        void refreshRules();
    }

    interface ReplaceRulePresenter extends Presenter {
        /**
         * Imports the rules of a JSON file (a list of rules, or one rule).
         */
        void importLocalRules(String path);

        /**
         * Imports the rules of the JSON at a URL.
         */
        void importOnlineRules(String url);

        /**
         * Deletes the rules from storage.
         */
        void removeRules(List<ReplaceRuleBean> rules);

        /**
         * Saves one rule.
         */
        void updateRule(ReplaceRuleBean rule);

        /**
         * Saves the rules in the order of the list.
         */
        void saveRuleList(List<ReplaceRuleBean> rules);
    }
}
