/*
 * Stores and reads app settings in one private SharedPreferences file named by FILE_NAME, picking
 * the typed accessor from the runtime class of the value or default passed in. Every method opens
 * the file again from the given Context. Each write goes through an editor whose commit() runs
 * synchronously before the method returns.
 */
package jaltelix.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

/**
 * SharedPreferences操作相关类
 */

public class SPUtils {
    // 保存在手机里面的文件名
    public static final String FILE_NAME = "my_sp";

    /**
     * Boolean, Float, Integer and Long values use their typed setters, and any other value, null
     * included, is cast to String and passed to putString. Because commit() blocks until the write
     * is done, a get that follows sees the new value.
     */
    public static void put(Context context, String key, Object object) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();

        if (object instanceof Boolean)
            editor.putBoolean(key, (Boolean) object);
        else if (object instanceof Float)
            editor.putFloat(key, (Float) object);
        else if (object instanceof Integer)
            editor.putInt(key, (Integer) object);
        else if (object instanceof Long)
            editor.putLong(key, (Long) object);
        else
            editor.putString(key, (String) object);
        editor.commit();
    }

    /**
     * The class of defaultObject picks the getter, so the caller passes a default of the type the
     * key was stored with. For example, get(ctx, "lvl", 0) reads an int and returns 0 when the key
     * is absent. A null default, or one of any other type, returns null without reading.
     */
    public static Object get(Context context, String key, Object defaultObject) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);

        if (defaultObject instanceof Boolean)
            return sp.getBoolean(key, (Boolean) defaultObject);
        else if (defaultObject instanceof Float)
            return sp.getFloat(key, (Float) defaultObject);
        else if (defaultObject instanceof Integer)
            return sp.getInt(key, (Integer) defaultObject);
        else if (defaultObject instanceof Long)
            return sp.getLong(key, (Long) defaultObject);
        else if (defaultObject instanceof String)
            return sp.getString(key, (String) defaultObject);

        return null;
    }

    public static void remove(Context context, String key) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.remove(key);
        editor.commit();
    }

    /**
     * Returns every key in this file together with its stored value, typed as it was written.
     */
    public static Map<String, ?> getAll(Context context) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        return sp.getAll();
    }

    /**
     * Removes every key in this one file and commits at once; other preference files are
     * untouched.
     */
    public static void clear(Context context) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.clear();
        editor.commit();
    }

    public static boolean contains(Context context, String key) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        return sp.contains(key);
    }

}
