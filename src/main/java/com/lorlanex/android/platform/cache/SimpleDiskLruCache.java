package com.lorlanex.android.platform.cache;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * A small key-value cache on disk, one file per key under the app's cache folder: strings and
 * parcelables, kept until removed or until the system clears the cache folder.
 */
public class SimpleDiskLruCache {

    private static volatile SimpleDiskLruCache sInstance;

    private final File directory;

    public SimpleDiskLruCache(Context context) {
        directory = new File(context.getApplicationContext() != null
                ? context.getApplicationContext().getCacheDir() : context.getCacheDir(), "simple_disk_cache");
        directory.mkdirs();
    }

    public static SimpleDiskLruCache open(Context context) {
        return getInstance(context);
    }

    public static SimpleDiskLruCache newInstance(Context context) {
        return new SimpleDiskLruCache(context);
    }

    public static SimpleDiskLruCache getInstance(Context context) {
        if (sInstance == null) {
            synchronized (SimpleDiskLruCache.class) {
                if (sInstance == null) {
                    sInstance = new SimpleDiskLruCache(context);
                }
            }
        }
        return sInstance;
    }

    protected File fileOf(String key) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8));
            StringBuilder name = new StringBuilder();
            for (byte b : digest) {
                name.append(String.format("%02x", b));
            }
            return new File(directory, name.toString());
        } catch (NoSuchAlgorithmException e) {
            return new File(directory, String.valueOf(key.hashCode()));
        }
    }

    public synchronized void putBytes(String key, byte[] bytes) {
        try (FileOutputStream out = new FileOutputStream(fileOf(key))) {
            out.write(bytes);
        } catch (IOException ignored) {
            // a cache that cannot be written is only a cache miss later
        }
    }

    public synchronized byte[] getBytes(String key) {
        File file = fileOf(key);
        if (!file.exists()) {
            return null;
        }
        byte[] bytes = new byte[(int) file.length()];
        try (FileInputStream in = new FileInputStream(file)) {
            int read = 0;
            while (read < bytes.length) {
                int n = in.read(bytes, read, bytes.length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
            return bytes;
        } catch (IOException e) {
            return null;
        }
    }

    public void put(String key, String value) {
        if (value == null) {
            remove(key);
        } else {
            putBytes(key, value.getBytes(StandardCharsets.UTF_8));
        }
    }

    /** Stores the object in Java serialized form; a null value removes the key. */
    public void put(String key, java.io.Serializable value) {
        if (value == null) {
            remove(key);
            return;
        }
        java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
        try (java.io.ObjectOutputStream out = new java.io.ObjectOutputStream(bytes)) {
            out.writeObject(value);
        } catch (IOException e) {
            return;
        }
        putBytes(key, bytes.toByteArray());
    }

    /** The object stored with put(key, Serializable), or null when absent or unreadable. */
    public Object get(String key) {
        byte[] bytes = getBytes(key);
        if (bytes == null) {
            return null;
        }
        try (java.io.ObjectInputStream in = new java.io.ObjectInputStream(new java.io.ByteArrayInputStream(bytes))) {
            return in.readObject();
        } catch (IOException | ClassNotFoundException e) {
            return null;
        }
    }

    public void set(String key, String value) {
        put(key, value);
    }

    /** The stored string, or null. */
    public String getString(String key) {
        byte[] bytes = getBytes(key);
        return bytes == null ? null : new String(bytes, StandardCharsets.UTF_8);
    }

    public String getAsString(String key) {
        return getString(key);
    }

    public boolean containsKey(String key) {
        return contains(key);
    }

    public boolean contains(String key) {
        return fileOf(key).exists();
    }

    public synchronized void remove(String key) {
        fileOf(key).delete();
    }

    /** Nothing stays open between calls, so closing has nothing to release. */
    public void close() {
    }

    /** Each put is written through to its file at once, so there is nothing left to write out. */
    public void flush() {
    }

    public void setParcelable(String key, Parcelable value) {
        Parcel parcel = Parcel.obtain();
        try {
            value.writeToParcel(parcel, 0);
            putBytes(key, parcel.marshall());
        } finally {
            parcel.recycle();
        }
    }

    /** The stored parcelable, or null when absent or unreadable. */
    public <T> T getParcelable(String key, Parcelable.Creator<T> creator) {
        byte[] bytes = getBytes(key);
        if (bytes == null) {
            return null;
        }
        Parcel parcel = Parcel.obtain();
        try {
            parcel.unmarshall(bytes, 0, bytes.length);
            parcel.setDataPosition(0);
            return creator.createFromParcel(parcel);
        } catch (RuntimeException e) {
            return null;
        } finally {
            parcel.recycle();
        }
    }
}
