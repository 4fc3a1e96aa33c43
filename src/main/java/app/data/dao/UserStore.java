/*
 * Each record uses two keys: the id holds the JSON and id_class holds the class name, both written
 * in one apply. query needs both keys and rebuilds the object by the stored class, so the caller's
 * T is only a cast.
 */
package app.data.dao;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import cn.cyroro.scanner.App;

/**
 * A small store of single records keyed by id, kept as Gson JSON in the "user_store" preferences
 * together with the record's class, so query gives back an object of the type that was inserted.
 */
public class UserStore<T> {

    private final SharedPreferences preferences =
            App.getAppInstance().getSharedPreferences("user_store", Context.MODE_PRIVATE);

    public void insert(T entity, long id) {
        // Inserting under an existing id overwrites both keys. For example, id 42 writes "42" and
        // "42_class".
        preferences.edit()
                .putString(id + "_class", entity.getClass().getName())
                .putString(String.valueOf(id), new Gson().toJson(entity))
                .apply();
    }

    @SuppressWarnings("unchecked")
    public T query(long id) {
        String json = preferences.getString(String.valueOf(id), null);
        String className = preferences.getString(id + "_class", null);
        // A record that is missing either key counts as absent.
        if (json == null || className == null) {
            return null;
        }
        try {
            return (T) new Gson().fromJson(json, Class.forName(className));
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    public void delete(long id) {
        // Removes both keys in one apply, so a later query finds neither of them.
        preferences.edit().remove(String.valueOf(id)).remove(id + "_class").apply();
    }
}
