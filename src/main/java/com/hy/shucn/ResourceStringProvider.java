/*
 * Looks up preset strings in the app's string resources, naming each resource by a hash of the
 * requested key. getString hashes the key into a resource name, asks Resources for its id in the
 * app's package, and falls back to the given default when hashing fails, the id is 0 or the
 * resource cannot be read.
 */
package com.hy.shucn;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 从应用资源包里读取预置字符串;<br/>
 */
public class ResourceStringProvider implements StringLookup {

  public static final String KEY_PREFIX = "agc_";
  public static final String RESOURCE_TYPE = "string";

  public final Context context;

  public ResourceStringProvider(Context context) {
    this.context = context;
  }

  /**
   * The name is the prefix followed by the hex form of the SHA-256 digest of the key's UTF-8
   * bytes; an encoding or digest failure gives an empty string.
   */
  public static String buildResourceKey(String key) {
    try {
      // 根据sha256生成name;
      return KEY_PREFIX + HexUtils.toHex(sha256(key.getBytes("UTF-8")));
    } catch (UnsupportedEncodingException e) {
    } catch (NoSuchAlgorithmException e) {
    }
    return "";
  }

  @Override
  public String getString(String key, String defaultValue) {
    key = buildResourceKey(key);
    // An empty name means hashing failed, so no lookup is tried.
    if (TextUtils.isEmpty(key)) {
      return defaultValue;
    }

    String packageName = context.getPackageName();
    int resId = context.getResources().getIdentifier(key, RESOURCE_TYPE, packageName);
    // getIdentifier returns 0 when no string resource has this name.
    if (resId == 0) {
      return defaultValue;
    }
    try {
      return context.getResources().getString(resId);
    } catch (Resources.NotFoundException e) {
      return defaultValue;
    }
  }

  public static byte[] sha256(byte[] data) throws NoSuchAlgorithmException {
    return MessageDigest.getInstance("SHA-256").digest(data);
  }
}
