package tw.pelrolio.android.common.data;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.app.App;

/**
 * Keeps lists of plain beans as JSON in one SharedPreferences file, for the repositories whose
 * beans are not database tables.
 */
class JsonListStore {

    private static final String PREFS_NAME = "local_data";
    private static final Gson gson = new Gson();

    private static SharedPreferences prefs() {
        return App.getApplication().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /** @param type the list type, e.g. new TypeToken&lt;List&lt;X&gt;&gt;(){}.getType() */
    static <T> List<T> load(String key, Type type) {
        String json = prefs().getString(key, null);
        List<T> list = json == null ? null : gson.<List<T>>fromJson(json, type);
        return list == null ? new ArrayList<T>() : list;
    }

    static boolean save(String key, List<?> list) {
        return prefs().edit().putString(key, gson.toJson(list)).commit();
    }

    static void remove(String key) {
        prefs().edit().remove(key).apply();
    }
}
