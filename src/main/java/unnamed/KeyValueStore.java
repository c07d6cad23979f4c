/*
 * Wraps the private "KeyValueStore" preferences file for strings, storing objects and lists as
 * fastjson text that readers such as PlayerHelper parse back themselves.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;

public class KeyValueStore {

    private final SharedPreferences preferences;

    private KeyValueStore(Context context) {
        preferences = context.getSharedPreferences("KeyValueStore", Context.MODE_PRIVATE);
    }

    public static KeyValueStore getInstance(Context context) {
        // Each call makes a new wrapper, but the platform returns the same preferences object for
        // a file name, so all wrappers see one data set.
        return new KeyValueStore(context);
    }

    /**
     * "" when the key is unset.
     */
    public String getString(String key) {
        return preferences.getString(key, "");
    }

    public void putString(String key, String value) {
        // apply() updates memory at once and writes to disk in the background, so a following
        // getString sees the value.
        preferences.edit().putString(key, value).apply();
    }

    /**
     * Keeps the object as JSON.
     */
    public void putObject(String key, Object value) {
        putString(key, JSON.toJSONString(value));
    }

    public void save(String key, ArrayList<?> list) {
        putObject(key, list);
    }
}
