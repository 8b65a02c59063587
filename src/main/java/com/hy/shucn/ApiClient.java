package com.hy.shucn;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.wd.shucn.MApp;
import com.wd.shucn.bean.SearchBookBean;
import com.wd.shucn.bean.UpdateInfoBean;

import java.io.IOException;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * The app's server client (see {@link SourceConfig} for its address): the remote config with the
 * "ads_on" switch, the suggested book and the update information. Requests run on the I/O pool and
 * report on the main thread.
 */
public class ApiClient {
    /** Preference holding the MD5 of the published APK of the installed version. */
    public static final String PREF_OFFICIAL_MD5 = "official_apk_md5";

    private static final ApiClient INSTANCE = new ApiClient();

    private final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build();
    private final Gson gson = new Gson();

    public static ApiClient getInstance() {
        return INSTANCE;
    }

    /** The body of a GET of the server's path; a status other than 2xx is an IOException. */
    public String get(String path) throws IOException {
        Request request = new Request.Builder().url(SourceConfig.getBaseUrl() + path).build();
        try (Response response = client.newCall(request).execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                throw new IOException("HTTP " + response.code() + " for " + path);
            }
            return body.string();
        }
    }

    /** Runs the call on the I/O pool; its result or error reaches the observer on the main thread. */
    public static <T> Observable<T> request(Callable<T> call) {
        return Observable.<T>create(e -> {
            e.onNext(call.call());
            e.onComplete();
        }).subscribeOn(IoSchedulers.io()).observeOn(MainThreadSchedulers.mainThread());
    }

    /**
     * Fetches the remote config and stores its "ads_on" switch (off when the config lacks it). The
     * observer gets the config object; on an error the stored switch stays as it was.
     */
    public void fetchConfig(RxObserver<Object> observer) {
        ApiClient.<Object>request(() -> {
            JsonObject config = JsonParser.parseString(get(SourceConfig.CONFIG_PATH)).getAsJsonObject();
            boolean adsOn = config.has("ads_on") && config.get("ads_on").getAsBoolean();
            PrefsManager.getInstance().putBoolean("ads_on", adsOn);
            return config;
        }).subscribe(observer);
    }

    /** Fetches the book the server suggests now. */
    public void fetchSuggest(RxObserver<? super SearchBookBean> observer) {
        request(() -> gson.fromJson(get(SourceConfig.SUGGEST_PATH), SearchBookBean.class)).subscribe(observer);
    }

    /**
     * Fetches the information on the latest published version. When that is the installed version,
     * its APK's MD5 is kept as the official one (see {@link AdSwitchUtil#isOfficialApk}).
     */
    public void fetchUpdateInfo(RxObserver<? super UpdateInfoBean> observer) {
        request(() -> {
            JsonObject info = JsonParser.parseString(get(SourceConfig.UPDATE_PATH)).getAsJsonObject();
            if (info.has("versionCode") && info.has("apkMd5")
                    && info.get("versionCode").getAsInt() == MApp.getVersionCode()) {
                PrefsManager.getInstance().putString(PREF_OFFICIAL_MD5, info.get("apkMd5").getAsString());
            }
            return gson.fromJson(info, UpdateInfoBean.class);
        }).subscribe(observer);
    }
}
