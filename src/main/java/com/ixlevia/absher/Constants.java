/*
 * Static helpers shared across screens. They cover string storage in the private SharedPreferences
 * file "dome" and lookups keyed by the service codes course00–course05 and course13. retrievePKG
 * gives the localized name of a service, retrievePKGEng a fixed English name, and getCourseDetails
 * the list of sub-options for a service. Screens store a code with setPreference and later read it
 * with getPreference, then pass it to these lookups for display.
 */
package com.ixlevia.absher;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

public class Constants {
    public static String COMMENT_URL = "https://service-host.example/api/insertcomment.php";
    public static String REQUEST_URL = "http://dashboard-host.example/dashboarden/api/request";
    public static String TAG = "domestic";

    /**
     * A missing key returns "" rather than null, so callers can tokenize or look up the result
     * without null checks.
     */
    public static String getPreference(Context context, String key) {
        SharedPreferences preferences = context.getSharedPreferences("dome", Context.MODE_PRIVATE);
        return preferences.getString(key, "");
    }

    /**
     * commit() writes synchronously on the calling thread and returns whether the write succeeded.
     */
    public static boolean setPreference(Context context, String key, String value) {
        SharedPreferences preferences = context.getSharedPreferences("dome", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(key, value);
        return editor.commit();
    }

    /**
     * Any unrecognised code, including the "" that a missing preference yields, maps to "". A null
     * code throws, because switch on a String dereferences it.
     */
    public static String retrievePKG(Context ctx, String pkg) {
        switch (pkg) {
            case "course00":
                return ctx.getString(R.string.homecleaning);
            case "course01":
                return ctx.getString(R.string.homemaintance);
            case "course02":
                return ctx.getString(R.string.homecaring);
            case "course03":
                return ctx.getString(R.string.medical);
            case "course04":
                return ctx.getString(R.string.celebration);
            case "course05":
                return ctx.getString(R.string.travelandtourism);
            case "course13":
                return ctx.getString(R.string.programming);
            default:
                return "";
        }
    }

    /**
     * Returns fixed English labels whatever the locale; ctx is not read.
     */
    public static String retrievePKGEng(Context ctx, String pkg) {
        switch (pkg) {
            case "course00":
                return "Home Cleaning";
            case "course01":
                return "Home Maintenance";
            case "course02":
                return "Home Employment";
            case "course03":
                return "Medical";
            case "course04":
                return "Celebration";
            case "course05":
                return "Travel And Tourism";
            case "course13":
                return "Software Development";
            default:
                return "";
        }
    }

    /**
     * Option counts differ by code: course00 gives 4, course01 gives 7, course02 gives 3, course03
     * gives 2, course04 gives 1, course05 gives 2 and course13 gives 3. Every branch assigns an
     * array, so the result is never null, and an unknown code gets a one-element fallback.
     */
    public static String[] getCourseDetails(Context context, String course) {
        Log.d(TAG, "course is " + course);
        String[] arrayCourseDetails = null;
        switch (course) {
            case "course00":
                arrayCourseDetails = new String[]{context.getString(R.string.course000), context.getString(R.string.course001),
                        context.getString(R.string.course002), context.getString(R.string.course003)};
                break;
            case "course01":
                arrayCourseDetails = new String[]{context.getString(R.string.course010), context.getString(R.string.course012),
                        context.getString(R.string.course013), context.getString(R.string.course014), context.getString(R.string.course015)
                        , context.getString(R.string.course016), context.getString(R.string.course017)};
                break;
            case "course02":
                arrayCourseDetails = new String[]{context.getString(R.string.course020), context.getString(R.string.course021),
                        context.getString(R.string.course022)};
                break;
            case "course03":
                arrayCourseDetails = new String[]{context.getString(R.string.course030), context.getString(R.string.course031)};
                break;
            case "course04":
                arrayCourseDetails = new String[]{context.getString(R.string.course033)};
                break;
            case "course05":
                arrayCourseDetails = new String[]{context.getString(R.string.hajandumrah), context.getString(R.string.travelandtourism)};
                break;
            case "course13":
                arrayCourseDetails = new String[]{context.getString(R.string.course400), context.getString(R.string.course401),
                        context.getString(R.string.course402)};
                break;
            default:
                arrayCourseDetails = new String[]{"الخدمة الافتراضية"};
                break;
        }
        return arrayCourseDetails;
    }
}
