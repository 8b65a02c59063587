/*
 * Imports rules from a local file or a URL by running a task through
 * FindKindMapper.applySchedulers, which hands the parsed text to importJson. The attached view
 * then gets the count of saved rules or the error. Removal deletes the chosen rules and then
 * renumbers the rest. updateRule and saveRuleList call ReplaceRuleManager directly on the calling
 * thread. attachView sets the view and detachView clears it, and the import and removal callbacks
 * check it first, so a result that arrives after the screen is gone is dropped.
 */
package com.hy.shucn;

import android.text.TextUtils;

import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.wd.shucn.bean.ReplaceRuleBean;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * Stores the replace rules for the replace rule screen and imports rules from a file or a URL.
 */
public class ReplaceRulePresenterImpl implements ReplaceRuleContract.ReplaceRulePresenter {
    public ReplaceRuleContract.ReplaceRuleView view;

    @Override
    public void attachView(Object view) {
        this.view = (ReplaceRuleContract.ReplaceRuleView) view;
    }

    @Override
    public void detachView() {
        view = null;
    }

    /**
     * Saves the rules of a JSON text; a rule without a regex is left out, one without "enable" is
     * on. Imported rules get new ids, so they are added after the stored ones.
     */
    static List<ReplaceRuleBean> importJson(String json) {
        // Trimming lets text with surrounding whitespace parse. Malformed text makes parseString
        // throw before any rule is saved.
        JsonElement root = JsonParser.parseString(json.trim());
        List<JsonElement> items = new ArrayList<>();
        // An array contributes each element and anything else counts as one item, so "[{…},{…}]"
        // gives two candidates and a single object gives one.
        if (root.isJsonArray()) {
            root.getAsJsonArray().forEach(items::add);
        } else {
            items.add(root);
        }
        Gson gson = new Gson();
        List<ReplaceRuleBean> rules = new ArrayList<>();
        for (JsonElement item : items) {
            // A JSON null element gives a null bean, which the check below skips.
            ReplaceRuleBean rule = gson.fromJson(item, ReplaceRuleBean.class);
            if (rule != null && !TextUtils.isEmpty(rule.getRegex())) {
                // Clearing the id makes save treat the rule as new and give it the current row
                // count as serialNumber. With three stored rules, the first import gets 3 and the
                // next gets 4.
                rule.setId(null);
                // An enable that comes out null is set to true, while an explicit false is kept.
                if (rule.getEnable() == null) rule.setEnable(true);
                ReplaceRuleManager.save(rule);
                rules.add(rule);
            }
        }
        return rules;
    }

    /**
     * Both imports share this path, so the snackbar counts only the rules that had a regex and
     * were saved.
     */
    private void runImport(EmitterTask<List<ReplaceRuleBean>> task) {
        Observable.create(task).compose(FindKindMapper::applySchedulers)
                .subscribe(new RxObserver<List<ReplaceRuleBean>>() {
                    @Override
                    public void onNext(List<ReplaceRuleBean> rules) {
                        // Skipped once detachView has run, so a late result touches no screen.
                        if (view == null) return;
                        view.hideProgress();
                        view.refreshRules();
                        view.makeSnackbar("已导入 " + rules.size() + " 条规则", Snackbar.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view == null) return;
                        view.hideProgress();
                        view.makeSnackbar("导入失败：" + e.getMessage(), Snackbar.LENGTH_LONG).show();
                    }
                });
    }

    @Override
    public void importLocalRules(String path) {
        if (TextUtils.isEmpty(path)) return;
        runImport(e -> {
            // Reads the whole file as UTF-8. A missing or unreadable file makes readAllBytes
            // throw, and no rule is saved.
            e.onNext(importJson(new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.UTF_8)));
            e.onComplete();
        });
    }

    @Override
    public void importOnlineRules(String url) {
        if (TextUtils.isEmpty(url)) return;
        runImport(e -> {
            e.onNext(importJson(SourceUrl.fetchText(url)));
            e.onComplete();
        });
    }

    @Override
    public void removeRules(List<ReplaceRuleBean> rules) {
        // The copy fixes the set to delete at call time, because the task may run after the caller
        // has changed its list.
        final List<ReplaceRuleBean> removed = new ArrayList<>(rules);
        Observable.<Boolean>create(e -> {
            AppDatabase.getInstance().getReplaceRuleDao().deleteInTx(removed);
            // Saving the rules left renumbers them and drops the reader's cached rules.
            ReplaceRuleManager.saveAll(ReplaceRuleManager.getAll());
            e.onNext(true);
            e.onComplete();
        }).compose(FindKindMapper::applySchedulers).subscribe(new RxObserver<Boolean>() {
            @Override
            public void onNext(Boolean done) {
                // Refreshing only after the renumbering shows the remaining rules in their new
                // order.
                if (view != null) view.refreshRules();
            }

            @Override
            public void onError(Throwable e) {
                if (view != null) view.makeSnackbar(e.getMessage(), Snackbar.LENGTH_LONG).show();
            }
        });
    }

    @Override
    public void updateRule(ReplaceRuleBean rule) {
        ReplaceRuleManager.save(rule);
    }

    @Override
    public void saveRuleList(List<ReplaceRuleBean> rules) {
        ReplaceRuleManager.saveAll(rules);
    }
}
