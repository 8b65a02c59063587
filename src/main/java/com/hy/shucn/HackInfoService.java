package com.hy.shucn;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.wd.shucn.MApp;
import com.wd.shucn.bean.HackInfoBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Fetches the server's list of hack apps (each a package name and the tip shown when it is
 * installed), keeps the last list (also across starts, in the preferences) and runs the hack-app
 * check of {@link AdSwitchUtil} against it.
 */
public class HackInfoService {
    public static final String PREF_HACK_LIST = "hack_app_list";

    private static final HackInfoService INSTANCE = new HackInfoService();

    private final Gson gson = new Gson();
    /** Package name to its hack info, in the server's order. */
    private volatile Map<String, HackInfoBean> hackApps;

    public static HackInfoService getInstance() {
        return INSTANCE;
    }

    /** Fetches the list, keeps it, checks the installed apps against it, and hands it on. */
    public void fetchHackInfo(RxObserver<? super List<HackInfoBean>> observer) {
        ApiClient.<List<HackInfoBean>>request(() -> {
            String json = ApiClient.getInstance().get(SourceConfig.HACK_INFO_PATH);
            Map<String, HackInfoBean> apps = parse(json);
            hackApps = apps;
            PrefsManager.getInstance().putString(PREF_HACK_LIST, json);
            AdSwitchUtil.checkHackApps(MApp.getInstance());
            return new ArrayList<>(apps.values());
        }).subscribe(observer);
    }

    /** The last fetched list by package name; empty before any list was fetched. */
    public Map<String, HackInfoBean> getHackApps() {
        Map<String, HackInfoBean> apps = hackApps;
        if (apps == null) {
            String json = PrefsManager.getInstance().getString(PREF_HACK_LIST, null);
            try {
                apps = json == null ? Collections.emptyMap() : parse(json);
            } catch (RuntimeException e) {
                apps = Collections.emptyMap();
            }
            hackApps = apps;
        }
        return apps;
    }

    private Map<String, HackInfoBean> parse(String json) {
        Map<String, HackInfoBean> apps = new LinkedHashMap<>();
        JsonArray array = JsonParser.parseString(json).getAsJsonArray();
        for (JsonElement item : array) {
            String packageName = item.getAsJsonObject().get("packageName").getAsString();
            apps.put(packageName, gson.fromJson(item, HackInfoBean.class));
        }
        return apps;
    }
}
