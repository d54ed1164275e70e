// Stand-in for Tray's TrayPreferences (net.grandcentrix.tray), which no registry serves: a named,
// versioned key-value module with the members the app calls, kept in Android SharedPreferences.
package net.grandcentrix.tray;

import android.content.Context;
import android.content.SharedPreferences;

public class TrayPreferences {

    /** One value to bring into the module from elsewhere. */
    public interface Migration {
        boolean shouldMigrate();

        String getTrayKey();

        Object getData();

        void onPostMigrate();
    }

    private final Context context;
    private final SharedPreferences prefs;

    public TrayPreferences(Context context, String module, int version) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.prefs = this.context.getSharedPreferences("tray_" + module, Context.MODE_PRIVATE);
        int stored = prefs.getInt("__version", 0);
        if (stored == 0) {
            onCreate(version);
            prefs.edit().putInt("__version", version).apply();
        } else if (stored < version) {
            onUpgrade(stored, version);
            prefs.edit().putInt("__version", version).apply();
        }
    }

    /** Called once, when the module is first created. */
    protected void onCreate(int initialVersion) {
    }

    protected void onUpgrade(int oldVersion, int newVersion) {
    }

    public Context getContext() {
        return context;
    }

    public void migrate(Migration... migrations) {
        for (Migration migration : migrations) {
            if (!migration.shouldMigrate()) continue;
            Object data = migration.getData();
            String key = migration.getTrayKey();
            if (data == null) remove(key);
            else if (data instanceof Boolean) putBoolean(key, (Boolean) data);
            else if (data instanceof Integer) putInt(key, (Integer) data);
            else if (data instanceof Long) putLong(key, (Long) data);
            else putString(key, String.valueOf(data));
            migration.onPostMigrate();
        }
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        Object value = prefs.getAll().get(key);
        if (value instanceof Boolean) return (Boolean) value;
        if (value instanceof String) return Boolean.parseBoolean((String) value);
        return defaultValue;
    }

    public int getInt(String key, int defaultValue) {
        Object value = prefs.getAll().get(key);
        if (value instanceof Number) return ((Number) value).intValue();
        if (value instanceof String) {
            try {
                return Integer.parseInt((String) value);
            } catch (NumberFormatException e) {
                return defaultValue;
            }
        }
        return defaultValue;
    }

    public long getLong(String key, long defaultValue) {
        Object value = prefs.getAll().get(key);
        if (value instanceof Number) return ((Number) value).longValue();
        if (value instanceof String) {
            try {
                return Long.parseLong((String) value);
            } catch (NumberFormatException e) {
                return defaultValue;
            }
        }
        return defaultValue;
    }

    public String getString(String key, String defaultValue) {
        Object value = prefs.getAll().get(key);
        return value == null ? defaultValue : String.valueOf(value);
    }

    public boolean contains(String key) {
        return prefs.contains(key);
    }

    public boolean putBoolean(String key, boolean value) {
        return prefs.edit().putBoolean(key, value).commit();
    }

    public boolean putInt(String key, int value) {
        return prefs.edit().putInt(key, value).commit();
    }

    public boolean putLong(String key, long value) {
        return prefs.edit().putLong(key, value).commit();
    }

    public boolean putString(String key, String value) {
        return prefs.edit().putString(key, value).commit();
    }

    public boolean remove(String key) {
        return prefs.edit().remove(key).commit();
    }

    public boolean clear() {
        return prefs.edit().clear().commit();
    }
}
