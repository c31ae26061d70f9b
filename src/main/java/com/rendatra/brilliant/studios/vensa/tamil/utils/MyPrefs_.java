/*
 * Gives typed access to the app's default SharedPreferences for the keys shareurl, fetchurl,
 * firstType and secondType, built on the AndroidAnnotations helper classes. Reads go through the
 * field getters, which carry the default returned when a key is unset. Writes go through edit(),
 * whose editor returns itself from each field so several puts can be chained before apply.
 */
package com.rendatra.brilliant.studios.vensa.tamil.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import org.androidannotations.api.sharedpreferences.EditorHelper;
import org.androidannotations.api.sharedpreferences.IntPrefEditorField;
import org.androidannotations.api.sharedpreferences.IntPrefField;
import org.androidannotations.api.sharedpreferences.SharedPreferencesHelper;
import org.androidannotations.api.sharedpreferences.StringPrefEditorField;
import org.androidannotations.api.sharedpreferences.StringPrefField;

public final class MyPrefs_
        extends SharedPreferencesHelper
{


    /**
     * Uses the default preferences file for the context, so these values share that file with any
     * other code reading it.
     */
    public MyPrefs_(Context context) {
        super(PreferenceManager.getDefaultSharedPreferences(context));
    }

    public MyPrefs_.MyPrefsEditor_ edit() {
        return new MyPrefs_.MyPrefsEditor_(getSharedPreferences());
    }

    /**
     * Falls back to a fixed store listing URL when nothing has been saved.
     */
    public StringPrefField shareurl() {
        return stringField("shareurl", "https://play.google.com/store/apps/details?id=com.rendatra.brilliant.studios.vensa.tamil");
    }

    public StringPrefField fetchurl() {
        return stringField("fetchurl", "https://data.example/data.php?");
    }

    /**
     * Both integer fields read as 0 until a value is written.
     */
    public IntPrefField firstType() {
        return intField("firstType", 0);
    }

    public IntPrefField secondType() {
        return intField("secondType", 0);
    }

    public static final class MyPrefsEditor_
            extends EditorHelper<MyPrefs_.MyPrefsEditor_>
    {

        /**
         * Package-private, so editors are obtained only through edit().
         */
        MyPrefsEditor_(SharedPreferences sharedPreferences) {
            super(sharedPreferences);
        }

        public StringPrefEditorField<MyPrefs_.MyPrefsEditor_> shareurl() {
            return stringField("shareurl");
        }

        public StringPrefEditorField<MyPrefs_.MyPrefsEditor_> fetchurl() {
            return stringField("fetchurl");
        }

        public IntPrefEditorField<MyPrefs_.MyPrefsEditor_> firstType() {
            return intField("firstType");
        }

        public IntPrefEditorField<MyPrefs_.MyPrefsEditor_> secondType() {
            return intField("secondType");
        }
    }

}
