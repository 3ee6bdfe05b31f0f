package com.example.root.raincansellerapp.model;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SharedPreference {


    private static final int MAX_SIZE = 3;


    /**
     * Appends address to the list stored under key. A list already above MAX_SIZE first loses
     * its oldest entry. With 3 stored, the add makes 4, and the next call drops the oldest
     * before adding the new address.
     */
    public static void addList(Context context, String name, String key, String address) {
        List<String> arrayList = loadList(context, name, key);
        if (arrayList == null) {
            arrayList = new ArrayList<>();
        }
        if (arrayList.size() > MAX_SIZE) {
            arrayList.remove(0);
        }
        // A repeated address is moved to the end rather than stored twice.
        if (arrayList.contains(address)) {
            arrayList.remove(address);
        }
        arrayList.add(address);
        storeList(context, name, key, arrayList);

    }


    // Stores List
    public static void storeList(Context context, String name, String key, List<String> addressList) {
        SharedPreferences preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        Gson gson = new Gson();
        String jsonString = gson.toJson(addressList);
        editor.putString(key, jsonString);
        editor.apply();
    }


    // Use this method to delete SharedPreference data
    public static void deleteList(Context context, String name) {
        SharedPreferences preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.clear();
        editor.apply();
    }

    // Retrieving data from addressList
    public static ArrayList<String> loadList(Context context, String name, String key) {
        SharedPreferences preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        // Returns null, not an empty list, when key is absent.
        if (preferences.contains(key)) {
            String jsonString = preferences.getString(key, null);
            Gson gson = new Gson();
            String[] addressList = gson.fromJson(jsonString, String[].class);
            return new ArrayList<>(Arrays.asList(addressList));
        } else
            return null;
    }

}
