/*
 * Stores strings and Serializable objects in a private files-dir folder, one file per key, as
 * UTF-8 bytes or as a Java serialization stream. Reads must use the getter that matches how the
 * key was written. getAsObject on a string entry returns null, and getAsString on an object entry
 * returns the serialized bytes decoded as text. Each call opens and closes its own stream, and
 * nothing is held in memory.
 */
package com.pelnerix.library.utils;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.nio.charset.Charset;

/**
 * 本地缓存：每个 key 一个文件，存放在应用文件目录的 ACache 文件夹下（不在缓存目录里，清除缓存不会清掉登录状态）
 * 字符串按 UTF-8 文本保存，对象按 Java 序列化保存
 */
public class ACache {
    private static final Charset UTF8 = Charset.forName("UTF-8");
    private final File cacheDir;

    private ACache(File cacheDir) {
        this.cacheDir = cacheDir;
    }

    public static ACache get(Context ctx) {
        // mkdirs runs on every get, so the folder is recreated if it was removed; its result is
        // not checked.
        File dir = new File(ctx.getFilesDir(), "ACache");
        dir.mkdirs();
        return new ACache(dir);
    }

    private File file(String key) {
        // The file name is the key's hash code in decimal, so a negative hash gives a name
        // starting with "-". A null key throws NullPointerException here.
        return new File(cacheDir, String.valueOf(key.hashCode()));
    }

    public void put(String key, String value) {
        FileOutputStream out = null;
        try {
            // FileOutputStream truncates any earlier entry for the key.
            out = new FileOutputStream(file(key));
            // A null value is stored as an empty file, so it reads back as "" rather than null.
            out.write((value == null ? "" : value).getBytes(UTF8));
        } catch (IOException e) {
            // Write failures are only logged; the caller gets no signal.
            e.printStackTrace();
        } finally {
            close(out);
        }
    }

    public void put(String key, Serializable value) {
        ObjectOutputStream out = null;
        try {
            out = new ObjectOutputStream(new FileOutputStream(file(key)));
            out.writeObject(value);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            close(out);
        }
    }

    /**
     * 没有这个 key 时返回 null
     */
    public String getAsString(String key) {
        File f = file(key);
        if (!f.exists()) {
            return null;
        }
        FileInputStream in = null;
        try {
            in = new FileInputStream(f);
            // The buffer is sized from the file length. The loop keeps reading because one read
            // may return fewer bytes than asked for.
            byte[] bytes = new byte[(int) f.length()];
            int n = 0;
            while (n < bytes.length) {
                int r = in.read(bytes, n, bytes.length - n);
                // If the stream ends before the buffer fills, the loop stops, and only the n bytes
                // actually read are decoded.
                if (r < 0) break;
                n += r;
            }
            return new String(bytes, 0, n, UTF8);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            close(in);
        }
    }

    /**
     * 没有这个 key 或不是对象时返回 null
     */
    public Object getAsObject(String key) {
        File f = file(key);
        if (!f.exists()) {
            return null;
        }
        ObjectInputStream in = null;
        try {
            in = new ObjectInputStream(new FileInputStream(f));
            // Deserializes the whole object graph; the caller casts the result.
            return in.readObject();
        } catch (Exception e) {
            // Any failure yields null, including IOException, ClassNotFoundException, or a string
            // entry that is not a serialization stream.
            return null;
        } finally {
            close(in);
        }
    }

    public boolean remove(String key) {
        // Returns false when no file existed for the key or when it could not be deleted.
        return file(key).delete();
    }

    public void clear() {
        // Only files directly inside the folder are removed; this class never creates subfolders.
        File[] files = cacheDir.listFiles();
        if (files != null) {
            for (File f : files) {
                f.delete();
            }
        }
    }

    private static void close(java.io.Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (IOException ignored) {
            }
        }
    }
}
