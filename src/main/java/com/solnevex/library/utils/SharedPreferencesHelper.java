package com.solnevex.library.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.solnevex.library.bean.User;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The app's preferences: plain values, and objects kept as serialized text (user, token, ad, ...).
 */
public class SharedPreferencesHelper {

    private static final String FILE_NAME = "solnevex_park";
    private static final String USER = "user";
    private static final String FINGER_AUTH_LIST = "finger_auth_list";

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void put(Context context, String key, Object value) {
        SharedPreferences.Editor editor = sp(context).edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            editor.putString(key, value == null ? null : value.toString());
        }
        editor.apply();
    }

    /** The stored value, of the type of the default. */
    public static Object get(Context context, String key, Object defaultObject) {
        SharedPreferences sp = sp(context);
        if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sp.getLong(key, (Long) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sp.getFloat(key, (Float) defaultObject);
        }
        return sp.getString(key, (String) defaultObject);
    }

    public static void remove(Context context, String key) {
        sp(context).edit().remove(key).apply();
    }

    public static void putObjectToSP(Context context, Object object, String key) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            out.writeObject(object);
            out.close();
            sp(context).edit().putString(key, Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP)).apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void saveObjectToSP(Context context, Object object, String key) {
        putObjectToSP(context, object, key);
    }

    public static Object getObjectFromPreferences(Context context, String key) {
        String text = sp(context).getString(key, null);
        if (text == null) return null;
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(text, Base64.NO_WRAP)))) {
            return in.readObject();
        } catch (Exception e) {
            return null;
        }
    }

    public static void saveUserToSP(Context context, User user) {
        putObjectToSP(context, user, USER);
    }

    public static User getUserFromSP(Context context) {
        Object user = getObjectFromPreferences(context, USER);
        return user instanceof User ? (User) user : null;
    }

    public static User getUserFromPreferences(Context context) {
        return getUserFromSP(context);
    }

    /** Logs out: forgets the user and the token. */
    public static void clearUser(Context context) {
        sp(context).edit().remove(USER).remove("token").apply();
    }

    @SuppressWarnings("unchecked")
    private static List<User> fingerAuthList(Context context) {
        Object list = getObjectFromPreferences(context, FINGER_AUTH_LIST);
        return list instanceof List ? (List<User>) list : new ArrayList<User>();
    }

    /** The stored fingerprint entry of this user, or null. */
    public static User getFingerAuthUser(Context context, User user) {
        if (user == null) return null;
        for (User u : fingerAuthList(context)) {
            if (u.getUser_id() != null && u.getUser_id().equals(user.getUser_id())) return u;
        }
        return null;
    }

    /** Stores the user's fingerprint entry, replacing an earlier one. */
    public static void addAndUpdateFingerAuth(Context context, User user) {
        List<User> list = fingerAuthList(context);
        for (int i = list.size() - 1; i >= 0; i--) {
            if (list.get(i).getUser_id() != null && list.get(i).getUser_id().equals(user.getUser_id())) list.remove(i);
        }
        list.add(user);
        putObjectToSP(context, new ArrayList<>(list), FINGER_AUTH_LIST);
    }
}
