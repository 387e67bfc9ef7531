/*
 * saveObject writes an object through Java serialization and stores the bytes as a Base64 string
 * under its key, in one private preferences file; readObject reverses both steps. Both reach the
 * file through the application context, so they work only after the application has started.
 */
package com.solvitor.commonlib.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.solvitor.commonlib.BaseApplication;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * Keeps Serializable objects in SharedPreferences, Java-serialized and Base64-encoded.
 */
public class SPUtils {
    private static final String FILE_NAME = "share_data";

    private static SharedPreferences preferences() {
        return BaseApplication.getContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void saveObject(String key, Object object) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(object);
        } catch (IOException e) {
            // A value that cannot be serialized fails loudly at save time, and nothing is written
            // for the key.
            throw new IllegalArgumentException("Not serializable: " + key, e);
        }
        // apply writes to disk in the background, but a read straight after still sees the new
        // value from memory.
        preferences().edit().putString(key, Base64.encodeToString(bytes.toByteArray(), Base64.DEFAULT)).apply();
    }

    /**
     * Null when nothing is saved under key or it can no longer be read.
     */
    public static Object readObject(String key) {
        String value = preferences().getString(key, null);
        if (value == null) {
            return null;
        }
        // The saved object's class must still exist and be compatible; otherwise the stored value
        // is treated as absent.
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(value, Base64.DEFAULT)))) {
            return in.readObject();
        } catch (IOException | ClassNotFoundException e) {
            return null;
        }
    }
}
