/*
 * Each key is hashed with MD5 into a hex file name in the store's directory. A file holds an
 * 8-byte expiry in epoch milliseconds (0 for none), a 1-byte type tag, then the payload, which is
 * either UTF-8 text or Java-serialized bytes. Every put goes through write, which stores the file
 * and then runs trim; every get goes through read, which deletes expired files and reports them as
 * absent. Stores are shared per absolute directory path, so the first forDirectory call for a path
 * fixes that store's limits. Reads, writes and removes lock on the store instance.
 */
package com.zalderix.common.utils;

import android.content.Context;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;

/**
 * A small key-value store on disk, one file per key in its directory: strings and Serializable
 * objects, each optionally with a lifetime after which it reads as absent. The app's store lives in
 * the app's files directory; a store in another directory keeps at most maxSize bytes and maxCount
 * entries, dropping the least recently written entries first. Putting null removes the key.
 */
public class PermissionStore {

    private static final String DEFAULT_DIR = "PermissionStore";
    private static final byte TYPE_STRING = 0;
    private static final byte TYPE_OBJECT = 1;
    /**
     * Stores keyed by absolute directory path, guarded by the class lock of forDirectory.
     */
    private static final Map<String, PermissionStore> INSTANCES = new HashMap<>();

    private final File dir;
    private final long maxSize;
    private final int maxCount;

    private PermissionStore(File dir, long maxSize, int maxCount) {
        this.dir = dir;
        this.maxSize = maxSize;
        this.maxCount = maxCount;
        // A failure to create the directory is not reported here; write calls mkdirs again before
        // each file.
        dir.mkdirs();
    }

    public static PermissionStore get(Context context) {
        // With these limits the total size and the file count can never exceed them, so trim
        // always returns early and the default store never drops entries.
        return forDirectory(new File(context.getFilesDir(), DEFAULT_DIR), Long.MAX_VALUE, Integer.MAX_VALUE);
    }

    public static synchronized PermissionStore forDirectory(File dir, long maxSize, int maxCount) {
        String path = dir.getAbsolutePath();
        PermissionStore store = INSTANCES.get(path);
        // A later call for the same path with other limits still gets this first instance and its
        // limits.
        if (store == null) {
            store = new PermissionStore(dir, maxSize, maxCount);
            INSTANCES.put(path, store);
        }
        return store;
    }

    public void put(String key, String value) {
        if (value == null) {
            remove(key);
            return;
        }
        // Strings are written with expiry 0, so they never expire.
        write(key, TYPE_STRING, value.getBytes(StandardCharsets.UTF_8), 0);
    }

    public void put(String key, Serializable value) {
        put(key, value, 0);
    }

    /**
     * The value reads as absent once saveTime seconds have passed; 0 keeps it for good.
     */
    public void put(String key, Serializable value, int saveTime) {
        if (value == null) {
            remove(key);
            return;
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(value);
        } catch (IOException e) {
            LogUtil.e("PermissionStore", e);
            return;
        }
        // Example: saveTime 3600 stores now plus 3,600,000 ms. The 1000L factor makes the product
        // a long, so large second counts do not overflow int.
        long expiry = saveTime == 0 ? 0 : System.currentTimeMillis() + saveTime * 1000L;
        write(key, TYPE_OBJECT, bytes.toByteArray(), expiry);
    }

    public String getAsString(String key) {
        Entry entry = read(key);
        if (entry == null) {
            return null;
        }
        if (entry.type == TYPE_STRING) {
            return new String(entry.payload, StandardCharsets.UTF_8);
        }
        // A string stored through the Serializable put has the object tag; it is returned only if
        // it deserializes to a String.
        Object value = toObject(entry.payload);
        return value instanceof String ? (String) value : null;
    }

    public Object getAsObject(String key) {
        Entry entry = read(key);
        if (entry == null) {
            return null;
        }
        // String entries are returned as String objects, so getAsObject reads both kinds of entry.
        if (entry.type == TYPE_STRING) {
            return new String(entry.payload, StandardCharsets.UTF_8);
        }
        return toObject(entry.payload);
    }

    public synchronized boolean remove(String key) {
        // Returns false when the key has no file or the file could not be deleted.
        return fileOf(key).delete();
    }

    private synchronized void write(String key, byte type, byte[] payload, long expiry) {
        // Recreates the directory in case it was deleted after the store was built.
        dir.mkdirs();
        File file = fileOf(key);
        try (DataOutputStream out = new DataOutputStream(new FileOutputStream(file))) {
            out.writeLong(expiry);
            out.writeByte(type);
            out.write(payload);
        } catch (IOException e) {
            LogUtil.e("PermissionStore", e);
            // Deleting the partly written file makes a later read find the key absent instead of a
            // truncated entry.
            file.delete();
            return;
        }
        // Trim runs after the new file exists, so the new entry counts toward the limits but,
        // being newest, is dropped last.
        trim();
    }

    private synchronized Entry read(String key) {
        File file = fileOf(key);
        if (!file.isFile()) {
            return null;
        }
        try (DataInputStream in = new DataInputStream(new FileInputStream(file))) {
            long expiry = in.readLong();
            byte type = in.readByte();
            // The header is checked before the payload is read, so an expired entry is deleted
            // without reading it. The stream is closed first so the file is not open while it is
            // deleted.
            if (expiry != 0 && System.currentTimeMillis() > expiry) {
                in.close();
                file.delete();
                return null;
            }
            ByteArrayOutputStream rest = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                rest.write(buffer, 0, n);
            }
            return new Entry(type, rest.toByteArray());
        } catch (IOException e) {
            LogUtil.e("PermissionStore", e);
            return null;
        }
    }

    private static Object toObject(byte[] payload) {
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(payload))) {
            return in.readObject();
        } catch (IOException | ClassNotFoundException e) {
            LogUtil.e("PermissionStore", e);
            return null;
        }
    }

    /**
     * Drops the least recently written entries while the store is over its size or count.
     */
    private void trim() {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        long total = 0;
        for (File file : files) {
            total += file.length();
        }
        // Example: maxCount 3 and four 10-byte files give total 40 and count 4, so the loop
        // deletes only the oldest file and stops at count 3.
        if (total <= maxSize && files.length <= maxCount) {
            return;
        }
        // Oldest modification time first. Every put rewrites the whole file, so this is the order
        // of the last writes.
        Arrays.sort(files, Comparator.comparingLong(File::lastModified));
        int count = files.length;
        for (File file : files) {
            if (total <= maxSize && count <= maxCount) {
                break;
            }
            total -= file.length();
            count--;
            file.delete();
        }
    }

    private File fileOf(String key) {
        try {
            // MD5 gives a fixed 32-character hex name whatever characters the key contains.
            byte[] digest = MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8));
            StringBuilder name = new StringBuilder();
            for (byte b : digest) {
                name.append(String.format("%02x", b));
            }
            return new File(dir, name.toString());
        } catch (NoSuchAlgorithmException e) {
            // Fallback name from the key's hashCode, used only if MD5 is unavailable.
            return new File(dir, String.valueOf(key.hashCode()));
        }
    }

    /**
     * One entry as read: its type tag and the bytes that follow the header.
     */
    private static class Entry {
        final byte type;
        final byte[] payload;

        Entry(byte type, byte[] payload) {
            this.type = type;
            this.payload = payload;
        }
    }
}
