/*
 * Mirrors one set of preferences between the app's SharedPreferences and a file-backed store in a
 * subdirectory of external storage. The constructor reads the mount state and opens the external
 * store. It then copies one whole side over the other according to the "t" stamps ("t2" in merge
 * mode) and reopens the overwritten side. Writes are queued on both sides through lazily created
 * editors and persisted by commit. commit stamps "t" internally in non-merge mode and opens the
 * external store late if it was missing at construction. Reads prefer a non-empty internal value
 * and fall back to the external one.
 */
package com.hy.shucn;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;

import java.io.File;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/* 
    同时保存在应用内部和外部存储中的偏好设置，按时间戳同步两份数据。
*/
public class DualStorePrefs {
    public String prefsName = "";
    public String subDir = "";
    
    public boolean externalEnabled = false;
    /**
     * Derived once from the mount state in the constructor: mounted sets both flags, read-only
     * sets only externalReadable.
     */
    public boolean externalReadable = false;
    public boolean externalWritable = false;
    
    public SharedPreferences internalPrefs = null;
    public PrefsStore2 externalPrefs = null;
    
    /**
     * Editors are created on first write and reused for all later puts and commits.
     */
    public SharedPreferences.Editor internalEditor = null;
    public PrefsStore2.PrefsEditor externalEditor = null;
    
    public Context context = null;
    public FilePrefsStore externalStore = null;
    
    // 合并模式：按 t2 时间戳同步，提交时不写入 t
    public boolean mergeMode = false;
    
    public DualStorePrefs(Context context, String subDir, String prefsName, boolean externalEnabled, boolean mergeMode) {
        this.externalEnabled = externalEnabled;
        this.mergeMode = mergeMode;
        
        this.prefsName = prefsName;
        
        this.subDir = subDir;
        
        this.context = context;
        
        // Internal "t" stamp; 0 when there is no context or the key is absent.
        long t1 = 0;
        long t2 = 0;
        
        if(context != null) {
            internalPrefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
            t1 = internalPrefs.getLong("t", 0);
        }
        
        String storageState = null;

        try {
            storageState = Environment.getExternalStorageState();
        } catch(Exception e) {
            e.printStackTrace();
        }

        // An empty state, or any state other than mounted or mounted read-only, turns external
        // access off.
        if(StringUtils.isEmpty(storageState)) {
            externalWritable = externalReadable = false;
        } else if(storageState.equals(Environment.MEDIA_MOUNTED)) {
            externalWritable = externalReadable = true;
        } else if(storageState.equals(Environment.MEDIA_MOUNTED_READ_ONLY)) {
            externalReadable = true;
            externalWritable = false;
        } else {
            externalReadable = externalWritable = false;
        }
        
        // The external store is opened only when storage is readable or writable, a context exists
        // and subDir is non-empty; otherwise t2 stays 0.
        if((externalReadable || externalWritable) && context != null && !StringUtils.isEmpty(subDir)) {
            externalStore = openExternalStore(subDir);
            
            if(externalStore != null) {
                try {
                    externalPrefs = externalStore.getPreferences(prefsName, Context.MODE_PRIVATE);
                    
                    t2 = externalPrefs.getLong("t", 0);
                    
                    // The newer "t" wins. For example, t1 = 500 and t2 = 300 copy internal over
                    // external, and t1 = 300 and t2 = 500 copy the reverse. Equal stamps copy
                    // internal over external. The overwritten side is reopened so the field refers
                    // to the copied data.
                    if(!mergeMode) {
                        if(t1 > t2) {
                            copyToExternal(internalPrefs, externalPrefs);
                            
                            // 重建
                            externalPrefs = externalStore.getPreferences(prefsName, Context.MODE_PRIVATE);
                        } else if(t1 < t2) {
                            copyToPrefs(externalPrefs, internalPrefs);
                            
                            // 重建
                            internalPrefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
                        } else if(t1 == t2) {
                            copyToExternal(internalPrefs, externalPrefs);
                            
                            // 重建
                            externalPrefs = externalStore.getPreferences(prefsName, Context.MODE_PRIVATE);
                        }
                    } else {
                        // 合并模式下按 t2 时间戳比较
                        
                        t1 = internalPrefs.getLong("t2", 0);
                        t2 = externalPrefs.getLong("t2", 0);
                        
                        // Here both t2 stamps are set, and the side with the smaller one is copied
                        // over the other. For example, internal t2 = 100 and external t2 = 200
                        // copy internal to external.
                        if(t1 < t2 && t1 > 0) {
                            copyToExternal(internalPrefs, externalPrefs);
                            
                            // 重建
                            externalPrefs = externalStore.getPreferences(prefsName, Context.MODE_PRIVATE);
                        } else if(t1 > t2 && t2 > 0) {
                            copyToPrefs(externalPrefs, internalPrefs);
                            
                            // 重建
                            internalPrefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
                        } else if(t1 == 0 && t2 > 0) {
                            // A side with no t2 stamp is overwritten by the side that has one.
                            copyToPrefs(externalPrefs, internalPrefs);
                            
                            // 重建
                            internalPrefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
                        } else if(t2 == 0 && t1 > 0) {
                            copyToExternal(internalPrefs, externalPrefs);
                            
                            // 重建
                            externalPrefs = externalStore.getPreferences(prefsName, Context.MODE_PRIVATE);
                        } else if(t1 == t2) {
                            // Equal t2 stamps, including both zero, copy internal over external.
                            copyToExternal(internalPrefs, externalPrefs);
                            
                            // 重建
                            externalPrefs = externalStore.getPreferences(prefsName, Context.MODE_PRIVATE);
                        }
                    }
                } catch(Exception e) {
                    
                }
            }
        }
        
        // 两份时间戳相同且不为 0 时无需写入 t2
        if(t1 == t2 && (t1 != 0L || t2 != 0L)) {
            return;
        }
        
        // Reached when the stamps differ or both are 0. The locals are not re-read after a copy,
        // so a side that was just copied still counts as differing.
        long tt = System.currentTimeMillis();
        
        // Non-merge mode stamps both sides with the current time as "t2". Merge mode does so only
        // when neither side had a "t2" stamp, e.g. on first use.
        if(!mergeMode || mergeMode && t1 == 0 && t2 == 0) {
            if(internalPrefs != null) {
                SharedPreferences.Editor iEditor = internalPrefs.edit();
                
                iEditor.putLong("t2", tt);
                iEditor.commit();
            }
            
            try {
                if(externalPrefs != null) {
                    PrefsStore2.PrefsEditor eEditor = externalPrefs.openEditor();
                    eEditor.putLong("t2", tt);
                    eEditor.commit();
                }
            } catch(Exception e) {
                
            }
        }
    }
    
    /**
     * Replaces the whole external content with the internal entries, committing once. Only String,
     * Integer, Long, Float and Boolean values are copied, so string sets and other types are
     * dropped. The "t" and "t2" keys are copied too, so both sides carry the same stamps
     * afterwards.
     */
    private void copyToExternal(SharedPreferences from, PrefsStore2 to) {
        if(from != null && to != null) {
            PrefsStore2.PrefsEditor eEditor = to.openEditor();
            
            if(eEditor == null) {
                return;
            }
            
            eEditor.clear();
            
            Map<String, ?> kv = from.getAll();
            Set<?> set = kv.entrySet();
            Iterator<?> it = set.iterator();

            while (it.hasNext()) {
                Map.Entry<?, ?> entry = (Map.Entry<?, ?>)it.next();
                String k = (String)entry.getKey();
                Object v = entry.getValue();
                
                if(v instanceof String) {
                    eEditor.putString(k, (String)v);
                } else if(v instanceof Integer) {
                    eEditor.putInt(k, (Integer)v);
                } else if(v instanceof Long) {
                    eEditor.putLong(k, (Long)v);
                } else if(v instanceof Float) {
                    eEditor.putFloat(k, (Float)v);
                } else if(v instanceof Boolean) {
                    eEditor.putBoolean(k, (Boolean)v);
                }
            }
            
            eEditor.commit();
        }
    }
    
    /**
     * Mirror of copyToExternal: replaces the internal content with the external entries under the
     * same type rules.
     */
    private void copyToPrefs(PrefsStore2 from, SharedPreferences to) {
        if(from != null && to != null) {
            SharedPreferences.Editor iEditor = to.edit();
            
            if(iEditor == null) {
                return;
            }
            
            iEditor.clear();
            
            Map<String, ?> kv = from.getAll();
            Set<?> set = kv.entrySet();
            Iterator<?> it = set.iterator();

            while (it.hasNext()) {
                Map.Entry<?, ?> entry = (Map.Entry<?, ?>)it.next();
                String k = (String)entry.getKey();
                Object v = entry.getValue();
                
                if(v instanceof String) {
                    iEditor.putString(k, (String)v);
                } else if(v instanceof Integer) {
                    iEditor.putInt(k, (Integer)v);
                } else if(v instanceof Long) {
                    iEditor.putLong(k, (Long)v);
                } else if(v instanceof Float) {
                    iEditor.putFloat(k, (Float)v);
                } else if(v instanceof Boolean) {
                    iEditor.putBoolean(k, (Boolean)v);
                }
            }
            
            iEditor.commit();
        }
    }
    
    /**
     * Also caches the store in externalStore, which commit later uses to reopen the external
     * preferences.
     */
    private FilePrefsStore openExternalStore(String subDir) {
        File  f = getExternalDir(subDir);
        
        if(f != null) {
            externalStore = new FilePrefsStore(f.getAbsolutePath());

            return externalStore;
        }
        
        return null;
    }
    
    /**
     * The path is the external storage root, a separator and subDir; the directory is created with
     * its parents if absent.
     */
    private File getExternalDir(String subDir) {
        File dir = Environment.getExternalStorageDirectory();
        
        if(dir != null) {
            File subDirF = new File(String.format("%s%s%s", dir.getAbsolutePath(), File.separator, subDir));
            
            if(!subDirF.exists()) {
                subDirF.mkdirs();
            }

            return subDirF;
        }
        
        return null;
    }
    
    /**
     * Returns the store's validity as found before any reload. When the store is invalid, commit
     * runs, which persists pending edits and may reopen the stores. Returns false when no external
     * store is open.
     */
    private boolean ensureExternalReady() {
        if(externalPrefs != null) {
            boolean ok = externalPrefs.isValid();
            
            if(!ok) {
                commit();
            }
            
            return ok;
        }
        
        return false;
    }
    
    /**
     * The external editor is created only if storage was writable at construction, so a read-only
     * mount receives no external writes.
     */
    private void initEditors() {
        if(internalEditor == null && internalPrefs != null) {
            internalEditor = internalPrefs.edit();
        }
        
        if(externalWritable) {
            if(externalEditor == null && externalPrefs != null) {
                externalEditor = externalPrefs.openEditor();
            }
        }
        
        ensureExternalReady();
    }
    
    public void putString(String k, String v) {
        // Empty keys and "t" are ignored, since "t" is the stamp commit writes.
        if(StringUtils.isEmpty(k) || k.equals("t")) {
            return;
        }
        
        initEditors();
        
        if(internalEditor != null) {
            internalEditor.putString(k, v);
        }
        
        if(externalEditor != null) {
            externalEditor.putString(k, v);
        }
    }
    
    /**
     * Example: an internal value of "" or a missing key falls through to the external store. With
     * neither store open, "" is returned.
     */
    public String getString(String k) {
        ensureExternalReady();
        
        if(internalPrefs != null) {
            String v = internalPrefs.getString(k, "");
            
            if(!StringUtils.isEmpty(v)) {
                return v;
            }
        }
        
        if(externalPrefs != null) {
            return externalPrefs.getString(k, "");
        }
        
        return "";
    }
    
    public void remove(String k) {
        // Same key rules as putString.
        if(StringUtils.isEmpty(k) || k.equals("t")) {
            return;
        }
        
        initEditors();
        
        if(internalEditor != null) {
            internalEditor.remove(k);
        }
        
        if(externalEditor != null) {
            externalEditor.remove(k);
        }
    }
    
    /**
     * Returns false if either editor's commit fails; a missing editor counts as success.
     */
    public boolean commit() {
        long t1 = System.currentTimeMillis();
        
        boolean ok = true;
        
        if(internalEditor != null) {
            // Only the internal side is stamped with "t" here, and merge mode writes no "t" at
            // all.
            if(!mergeMode && internalPrefs != null) {
                internalEditor.putLong("t", t1);
            }
            
            if(!internalEditor.commit()) {
                ok = false;
            }
        }
        
        // Reopened after the commit so later reads use a fresh reference.
        if(internalPrefs != null && context != null) {
            // 重建
            internalPrefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        }
        
        // 检查外部存储状态
        String storageState = null;

        try {
            storageState = Environment.getExternalStorageState();
        } catch(Exception e) {
            e.printStackTrace();
        }
        
        if(!StringUtils.isEmpty(storageState)) {
            if(storageState.equals(Environment.MEDIA_MOUNTED)) {
                // Storage was unavailable at construction, so the store is opened now and seeded
                // by a full copy. The copy runs internal to external in non-merge mode and
                // external to internal in merge mode. Edits queued before this point were written
                // only to the internal side.
                if(externalPrefs == null) {
                    FilePrefsStore fps = openExternalStore(subDir);

                    if(fps != null) {
                        externalPrefs = fps.getPreferences(prefsName, Context.MODE_PRIVATE);

                        if(!mergeMode) {
                            copyToExternal(internalPrefs, externalPrefs);
                        } else {
                            copyToPrefs(externalPrefs, internalPrefs);
                        }

                        externalEditor = externalPrefs.openEditor();
                    }
                } else {
                    if(externalEditor != null) {
                        if(!externalEditor.commit()) {
                            ok = false;
                        }
                    }
                }
            }
            
            // Reloads the external preferences from the cached store. When storage is not mounted,
            // queued external edits remain in the editor.
            if(storageState.equals(Environment.MEDIA_MOUNTED) || (storageState.equals(Environment.MEDIA_MOUNTED_READ_ONLY) && externalPrefs != null)) {
                try {
                    if(externalStore != null) {
                        externalPrefs = externalStore.getPreferences(prefsName, Context.MODE_PRIVATE);
                    }
                } catch(Exception e) {
                    
                }
            }
        }
        
        return ok;
    }
}
