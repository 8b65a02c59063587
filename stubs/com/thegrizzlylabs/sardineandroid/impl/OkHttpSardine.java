// Stand-in for sardine-android's OkHttpSardine (not served here): WebDAV over OkHttp, with the
// PROPFIND answer read by a namespace-aware DOM parser.
package com.thegrizzlylabs.sardineandroid.impl;

import com.thegrizzlylabs.sardineandroid.DavResource;
import com.thegrizzlylabs.sardineandroid.Sardine;
import com.thegrizzlylabs.sardineandroid.model.Multistatus;
import com.thegrizzlylabs.sardineandroid.model.Response;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Credentials;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

public class OkHttpSardine implements Sardine {
    private static final MediaType XML = MediaType.get("application/xml; charset=utf-8");
    /**
     * This stub's PROPFIND asks only for resourcetype and getlastmodified; sardine-android's
     * list(url) asks for all properties (allprop).
     */
    private static final String PROPFIND_BODY = "<?xml version=\"1.0\" encoding=\"utf-8\"?>"
            + "<d:propfind xmlns:d=\"DAV:\"><d:prop><d:resourcetype/><d:getlastmodified/></d:prop>"
            + "</d:propfind>";

    private final OkHttpClient client;
    private String authorization;

    public OkHttpSardine() {
        this(new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .build());
    }

    public OkHttpSardine(OkHttpClient client) {
        this.client = client;
    }

    @Override
    public void setCredentials(String username, String password) {
        authorization = username == null ? null : Credentials.basic(username, password == null ? "" : password);
    }

    private okhttp3.Response execute(Request.Builder builder) throws IOException {
        if (authorization != null) {
            builder.header("Authorization", authorization);
        }
        return client.newCall(builder.build()).execute();
    }

    /** Runs the request and throws when the status is not 2xx: a FileNotFoundException for 404. */
    private okhttp3.Response executeOk(Request.Builder builder) throws IOException {
        okhttp3.Response response = execute(builder);
        if (!response.isSuccessful()) {
            response.close();
            String message = "HTTP " + response.code() + " " + response.message() + " for "
                    + response.request().method() + " " + response.request().url();
            throw response.code() == 404 ? new FileNotFoundException(message) : new IOException(message);
        }
        return response;
    }

    private List<Response> propfind(String url, int depth) throws IOException {
        Request.Builder request = new Request.Builder().url(url)
                .header("Depth", String.valueOf(depth))
                .method("PROPFIND", RequestBody.create(PROPFIND_BODY, XML));
        try (okhttp3.Response response = executeOk(request)) {
            ResponseBody body = response.body();
            if (body == null) throw new IOException("Empty PROPFIND answer for " + url);
            return Multistatus.parse(body.byteStream()).getResponse();
        }
    }

    @Override
    public List<DavResource> list(String url) throws IOException {
        List<DavResource> resources = new ArrayList<>();
        for (Response response : propfind(url, 1)) {
            try {
                resources.add(new DavResource(response));
            } catch (URISyntaxException e) {
                throw new IOException("Bad href " + response.getHref(), e);
            }
        }
        return resources;
    }

    @Override
    public InputStream get(String url) throws IOException {
        okhttp3.Response response = executeOk(new Request.Builder().url(url).get());
        ResponseBody body = response.body();
        if (body == null) {
            response.close();
            throw new IOException("Empty body for " + url);
        }
        return body.byteStream();
    }

    @Override
    public void put(String url, File localFile, String contentType) throws IOException {
        MediaType type = contentType == null ? null : MediaType.parse(contentType);
        executeOk(new Request.Builder().url(url).put(RequestBody.create(localFile, type))).close();
    }

    @Override
    public void createDirectory(String url) throws IOException {
        executeOk(new Request.Builder().url(url).method("MKCOL", null)).close();
    }

    @Override
    public void delete(String url) throws IOException {
        executeOk(new Request.Builder().url(url).delete()).close();
    }

    @Override
    public boolean exists(String url) throws IOException {
        Request.Builder request = new Request.Builder().url(url)
                .header("Depth", "0")
                .method("PROPFIND", RequestBody.create(PROPFIND_BODY, XML));
        try (okhttp3.Response response = execute(request)) {
            if (response.isSuccessful()) return true;
            if (response.code() == 404) return false;
            throw new IOException("HTTP " + response.code() + " " + response.message() + " for PROPFIND " + url);
        }
    }
}
