package com.hy.shucn;

import com.wd.shucn.bean.ReplaceRuleBean;
import com.wd.shucn.dao.ReplaceRuleBeanDao;

import java.util.List;

/**
 * The stored replace rules, in their serialNumber order, and the enabled ones that the reader
 * applies, kept in memory until a rule is saved.
 */
public class ReplaceRuleManager {
    private static List<ReplaceRuleBean> enabledRules;

    private static ReplaceRuleBeanDao dao() {
        return AppDatabase.getInstance().getReplaceRuleDao();
    }

    public static List<ReplaceRuleBean> getAll() {
        return dao().queryBuilder().orderAsc(ReplaceRuleBeanDao.Properties.serialNumber).list();
    }

    public static synchronized List<ReplaceRuleBean> getReplaceRules() {
        if (enabledRules == null) {
            enabledRules = dao().queryBuilder()
                    .where(ReplaceRuleBeanDao.Properties.enable.eq(true))
                    .orderAsc(ReplaceRuleBeanDao.Properties.serialNumber)
                    .list();
        }
        return enabledRules;
    }

    /**
     * Saves one rule; a new rule goes to the end of the order.
     */
    public static synchronized void save(ReplaceRuleBean rule) {
        if (rule.getId() == null) {
            rule.setSerialNumber((int) dao().count());
        }
        dao().insertOrReplace(rule);
        enabledRules = null;
    }

    /**
     * Saves the rules in the order of the list.
     */
    public static synchronized void saveAll(List<ReplaceRuleBean> rules) {
        for (int i = 0; i < rules.size(); i++) {
            rules.get(i).setSerialNumber(i);
        }
        dao().insertOrReplaceInTx(rules);
        enabledRules = null;
    }
}
