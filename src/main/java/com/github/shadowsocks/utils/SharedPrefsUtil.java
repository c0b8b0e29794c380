/*
 * Stores and reads typed values in a named, app-private SharedPreferences file, taking the Context
 * and file name on every call. putValue writes a string through an editor from getEditor and
 * commits it, while each getValue overload reads one type through getSharedPreferences with a
 * caller-supplied default. Both private helpers resolve the file through
 * context.getSharedPreferences with mode 0, so writes and reads that use the same file name work
 * on the same store. The class keeps no state of its own, and every call resolves the preferences
 * again.
 */
package com.github.shadowsocks.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Typed read/write helpers for a named SharedPreferences file.
 * Each method runs a string-hash state machine; only the cases that call into
 * SharedPreferences do real work.
 */
public class SharedPrefsUtil
{
    /**
     * Writes one string under key in the named file. The editor must be obtained before putString
     * and commit can run, because both use it. Callers read the value back with the String
     * overload of getValue.
     */
    public static void putValue(Context context, String fileName, String key, String value)
    {
        // Stays null until the case that calls getEditor assigns it; the putString and commit
        // cases dereference it.
        SharedPreferences.Editor editor = null;
        String state = "\u06eb\u06db\u06e6\u06db\u06e5\u06ec\u06e5\u06d8\u06e0\u06e2\u06e5\u06e7\u06d7\u06d8\u06d8";
        while (true)
        {
            // The two constants fold into one mask, for example 0x9b ^ 0xa7e37daf = 0xa7e37d34, so
            // each case label is the state string's hashCode XORed with that mask. Every case
            // except the return reassigns state and loops back here.
            switch (state.hashCode() ^ 0x9b ^ 0xa7e37daf)
            {
            default:
                continue;
            // This return is the only way out of putValue, and it yields no result; the write has
            // already been committed by the time any useful path gets here.
            case -1118828680:
                return;
            case 1022078112:
                state = "\u06e5\u06e2\u06d8\u06e5\u06e8\u06e6\u06d6\u06e1\u06e8\u06d8\u06e5\u06da\u06d7\u06d6\u06d8\u06ec\u06e5\u06d8";
                continue;
            case -1561106504:
                // Each getEditor call returns a fresh Editor, so changes staged here are separate
                // from any other editor until committed.
                editor = getEditor(context, fileName);
                state = "\u06eb\u06e4\u06d7\u06e5\u06df\u06eb\u06d7\u06d8\u06db\u06e4\u06e7\u06e4\u06d9\u06ec\u06d7\u06e8\u06d6\u06eb\u06eb\u06d8\u06e0\u06e5\u06df";
                continue;
            case 785928539:
                state = "\u06e6\u06ec\u06e2\u06e8\u06e1\u06d6\u06d8\u06e1\u06db\u06e1\u06d8\u06da\u06da\u06e5\u06e0\u06d7\u06e0";
                continue;
            case -339264886:
                state = "\u06ec\u06df\u06d6\u06e0\u06e8\u06e5\u06d8\u06e6\u06d6\u06eb\u06e7\u06dc\u06d6\u06e7\u06e1\u06e6\u06db\u06e5\u06e8\u06db\u06e7\u06ec\u06d6\u06dc\u06e1\u06d8\u06e4\u06e5\u06db";
                continue;
            case 178123879:
                state = "\u06e8\u06ec\u06e4\u06e4\u06e7\u06e7\u06eb\u06ec\u06e8\u06e4\u06d9\u06e6\u06d8\u06e5\u06df\u06dc\u06e8\u06eb\u06e6\u06d8\u06d6\u06da\u06e0";
                continue;
            case -986667538:
                // Only stages the change in the editor; the file does not hold it until commit
                // runs. On Android, passing a null value here acts as removal of the key.
                editor.putString(key, value);
                state = "\u06e8\u06e7\u06d6\u06d8\u06eb\u06e2\u06e8\u06e6\u06d9\u06e6\u06e0\u06eb\u06d8\u06d8\u06e5\u06e0\u06e1\u06d8\u06db\u06e6\u06e7\u06d8\u06e2\u06d8\u06e1\u06d8\u06ec\u06d9\u06e5\u06d8\u06df\u06d7\u06e5\u06d8";
                continue;
            case 2125876416:
                // commit writes synchronously and returns a boolean that is dropped here, so a
                // failed write does not reach the caller.
                editor.commit();
                state = "\u06e5\u06e2\u06e5\u06df\u06e8\u06e8\u06ec\u06e0\u06e0\u06e8\u06e2\u06eb\u06e1\u06e6\u06e6\u06d8\u06da\u06eb\u06e6\u06ec\u06d9\u06db";
                continue;
            }
        }
    }

    /**
     * Returns the string stored under key, or defValue when the file has no such key. For example,
     * reading a key that was never written with defValue "x" gives "x".
     */
    public static String getValue(Context context, String fileName, String key, String defValue)
    {
        String state = "\u06e8\u06e6\u06e2\u06e0\u06e5\u06e1\u06e0\u06d7\u06e1\u06e6\u06e2\u06e4\u06e7\u06d7\u06e7\u06d8\u06e2";
        while (true)
        {
            // Same dispatch scheme as putValue, with its own pair of constants folded into the
            // mask.
            switch (state.hashCode() ^ 0x1a3 ^ 0x3a8b30c9)
            {
            default:
                continue;
            case -868694388:
                state = "\u06e0\u06eb\u06dc\u06df\u06eb\u06d8\u06eb\u06da\u06df\u06dc\u06e4\u06ec\u06d9\u06e2\u06dc\u06e2\u06e0\u06dc\u06d8";
                continue;
            case 997817565:
                state = "\u06e8\u06dc\u06df\u06dc\u06d8\u06df\u06d7\u06d6\u06df\u06e6\u06d8\u06df\u06e0\u06e1";
                continue;
            case 640997185:
                state = "\u06e5\u06df\u06e4\u06e6\u06e4\u06e7\u06e6\u06ec\u06eb\u06df\u06d8\u06df\u06eb\u06d7\u06eb\u06e7\u06e5\u06e0\u06da\u06d6\u06e8\u06d7\u06e4\u06e7\u06e4\u06e1";
                continue;
            case -882712012:
                // Android's getString throws ClassCastException if the key holds a non-string
                // value, such as one stored with putInt.
                return getSharedPreferences(context, fileName).getString(key, defValue);
            case -838664124:
                state = "\u06d7\u06d8\u06d9\u06df\u06e8\u06d8\u06d8\u06e7\u06e6\u06e5\u06d8\u06d9\u06e4\u06d6\u06d8\u06e5\u06da\u06d6\u06d8";
                continue;
            }
        }
    }

    /**
     * Int variant: the result comes from getInt with defValue as the fallback, so a missing key
     * with defValue 1080 returns 1080.
     */
    public static int getValue(Context context, String fileName, String key, int defValue)
    {
        String state = "\u06df\u06e1\u06db\u06d8\u06db\u06e5\u06d8\u06e0\u06d7\u06d8\u06d8\u06d9\u06df\u06d7\u06e1\u06e1\u06df";
        while (true)
        {
            switch (state.hashCode() ^ 0x2e2 ^ 0x7cbffe48)
            {
            default:
                continue;
            case -523667645:
                state = "\u06e8\u06e7\u06d8\u06d8\u06e2\u06eb\u06d8\u06e2\u06eb\u06e8\u06d8\u06eb\u06db\u06e1\u06d8\u06e7\u06e0\u06db\u06e7\u06db\u06df";
                continue;
            case 1448477619:
                state = "\u06d7\u06dc\u06d8\u06da\u06e1\u06e5\u06d8\u06e5\u06e5\u06d8\u06d8\u06db\u06e7\u06e8\u06db\u06da\u06e8\u06df\u06e4\u06e5\u06db\u06e8\u06e8";
                continue;
            case -815755569:
                // A key stored with putString rather than putInt makes getInt throw
                // ClassCastException instead of returning defValue. putValue in this class only
                // writes strings.
                return getSharedPreferences(context, fileName).getInt(key, defValue);
            case 106559454:
                state = "\u06d8\u06ec\u06da\u06e2\u06dc\u06e6\u06d8\u06d9\u06d9\u06eb\u06df\u06e8\u06e6\u06dc\u06df\u06e1\u06d8\u06df\u06da\u06e1\u06e6\u06e5\u06d6\u06d8";
                continue;
            case -73228321:
                state = "\u06e2\u06e8\u06d9\u06e4\u06e6\u06e8\u06e4\u06d9\u06da\u06e4\u06d8\u06d6\u06d8\u06ec\u06d6\u06e5\u06d8";
                continue;
            }
        }
    }

    /**
     * Boolean variant; returns defValue when the key is absent from the named file.
     */
    public static boolean getValue(Context context, String fileName, String key, boolean defValue)
    {
        String state = "\u06dc\u06e1\u06eb\u06e4\u06e6\u06da\u06d9\u06d6\u06e7\u06d8\u06dc\u06d8\u06e5\u06d8\u06ec\u06e7\u06e7\u06e6\u06d6\u06e7";
        while (true)
        {
            switch (state.hashCode() ^ 0x70 ^ 0xe0a1f9fb)
            {
            default:
                continue;
            case 116098810:
                state = "\u06e7\u06ec\u06db\u06e4\u06e4\u06dc\u06d8\u06e8\u06da\u06e1\u06d8\u06df\u06ec\u06e2\u06db\u06e8\u06e1\u06e8\u06d7\u06d6\u06d8\u06ec\u06d8\u06e1\u06d7\u06d9";
                continue;
            case -1850385993:
                // Reads through the same per-name preferences as the other overloads. A value
                // written by putValue is a string, so reading it here throws ClassCastException
                // rather than parsing "true".
                return getSharedPreferences(context, fileName).getBoolean(key, defValue);
            case 1119254591:
                state = "\u06da\u06df\u06d8\u06e0\u06d7\u06db\u06e1\u06dc\u06e2\u06e5\u06d6\u06e6\u06db\u06df\u06e5\u06e4\u06e4\u06da\u06d9\u06ec\u06d8\u06e0\u06e4";
                continue;
            case -1058923321:
                state = "\u06db\u06db\u06df\u06db\u06e1\u06e8\u06eb\u06d9\u06e6\u06e2\u06d6\u06ec\u06df\u06e8\u06e8";
                continue;
            case -418090063:
                state = "\u06e8\u06d8\u06db\u06e5\u06da\u06dc\u06dc\u06e0\u06e0\u06da\u06e4\u06d7\u06e7\u06eb\u06e5\u06e6\u06e5\u06e7";
                continue;
            }
        }
    }

    /**
     * Float variant; a missing key yields defValue unchanged, for example 0.5f in gives 0.5f out.
     */
    public static float getValue(Context context, String fileName, String key, float defValue)
    {
        String state = "\u06dc\u06e4\u06e0\u06df\u06df\u06e0\u06da\u06e0\u06e8\u06eb\u06d9\u06ec\u06d7\u06da\u06d6\u06e6\u06e8\u06db\u06db\u06df\u06e5\u06d8\u06e4\u06d7\u06e5\u06d8";
        while (true)
        {
            switch (state.hashCode() ^ 0x247 ^ 0x5b00e9f9)
            {
            default:
                continue;
            case -586138586:
                state = "\u06df\u06eb\u06df\u06dc\u06e8\u06e6\u06ec\u06da\u06e6\u06d8\u06e8\u06d6\u06dc\u06da\u06e6\u06e2\u06ec\u06df\u06e6\u06d8\u06d7\u06d6\u06d8\u06dc\u06e4\u06e1\u06d8";
                continue;
            case -463137953:
                // getFloat does not convert from int or string entries; a mismatched stored type
                // throws ClassCastException.
                return getSharedPreferences(context, fileName).getFloat(key, defValue);
            case -344447574:
                state = "\u06e5\u06db\u06d6\u06ec\u06e7\u06db\u06e6\u06e5\u06e8\u06d8\u06d8\u06e8\u06d8\u06db\u06e1\u06e6\u06d8\u06eb\u06db";
                continue;
            case 1667255098:
                state = "\u06e4\u06eb\u06d7\u06e1\u06d9\u06e1\u06e8\u06db\u06e6\u06d8\u06e4\u06df\u06e5\u06d7\u06db\u06e6\u06e5\u06dc\u06e4\u06eb\u06e8\u06d8\u06d8";
                continue;
            case 1077593849:
                state = "\u06db\u06d6\u06df\u06e7\u06e5\u06e1\u06d7\u06e4\u06d8\u06d8\u06d6\u06e6\u06d6\u06d8\u06e5\u06da\u06d8\u06eb\u06e2\u06d9\u06eb\u06da\u06dc\u06e0\u06e4\u06e4\u06e1\u06d7\u06e6\u06d8";
                continue;
            }
        }
    }

    /**
     * Long variant; returns the stored long or defValue when the key is missing.
     */
    public static long getValue(Context context, String fileName, String key, long defValue)
    {
        String state = "\u06e5\u06e1\u06da\u06eb\u06e0\u06e0\u06da\u06d8\u06d8\u06d8\u06dc\u06e7\u06d7\u06e1\u06e6\u06d9\u06db\u06df\u06da";
        while (true)
        {
            switch (state.hashCode() ^ 0x18d ^ 0xf156771e)
            {
            default:
                continue;
            case 2144956624:
                state = "\u06e5\u06db\u06e5\u06df\u06da\u06d6\u06e8\u06d8\u06e8\u06e1\u06da\u06e0\u06e6\u06d7\u06d8\u06d8";
                continue;
            case -113307553:
                state = "\u06d9\u06d9\u06e5\u06e1\u06da\u06e0\u06e5\u06e5\u06d8\u06e0\u06db\u06e5\u06d8\u06db\u06e2\u06ec\u06d7\u06ec\u06e8\u06db\u06ec\u06e5\u06d8\u06d6\u06da\u06df";
                continue;
            case -535762645:
                state = "\u06d6\u06eb\u06e6\u06d8\u06dc\u06e1\u06db\u06ec\u06dc\u06eb\u06e1\u06e7\u06d7\u06e6\u06db\u06eb\u06eb\u06e2\u06dc\u06d8\u06e5\u06df\u06d6\u06d8";
                continue;
            case 1770973075:
                // An entry stored with putInt is still an Integer, so getLong on it throws
                // ClassCastException rather than widening.
                return getSharedPreferences(context, fileName).getLong(key, defValue);
            case 1744202198:
                state = "\u06dc\u06d9\u06d8\u06d8\u06e2\u06e5\u06e6\u06d8\u06e2\u06db\u06e1\u06d8\u06e1\u06e5\u06e5\u06e7\u06e8\u06d8\u06db\u06d8\u06e7\u06e5\u06d9\u06e6\u06d8";
                continue;
            }
        }
    }

    /**
     * Resolves the preferences object for fileName. Every read in this class and getEditor go
     * through here, which keeps them on the same store and the same mode.
     */
    private static SharedPreferences getSharedPreferences(Context context, String fileName)
    {
        String state = "\u06e2\u06e7\u06dc\u06d7\u06db\u06e5\u06d9\u06df\u06df\u06eb\u06ec\u06d8\u06d8\u06e8\u06e5\u06e2\u06e7\u06df\u06e1\u06d8\u06dc\u06db\u06e2";
        while (true)
        {
            switch (state.hashCode() ^ 0x266 ^ 0x3153b2db)
            {
            default:
                continue;
            case -1599464457:
                // Mode 0 is Context.MODE_PRIVATE, so only this app can open the file. Android
                // returns the same instance for a given name within a process, so reads see
                // commits made through getEditor.
                return context.getSharedPreferences(fileName, 0);
            case 1329407746:
                state = "\u06eb\u06eb\u06d8\u06d8\u06dc\u06da\u06da\u06d6\u06db\u06e5\u06d8\u06e2\u06d6\u06e6\u06d8\u06e0\u06e7\u06eb\u06d6\u06eb";
                continue;
            case 532180386:
                state = "\u06eb\u06dc\u06e7\u06d8\u06ec\u06eb\u06dc\u06d8\u06e7\u06d7\u06db\u06db\u06eb\u06e6\u06d8\u06da\u06e7\u06e5\u06d8\u06ec\u06e5\u06d8\u06d8\u06d6\u06e6\u06d8\u06d8\u06e1\u06db\u06e1\u06d8";
                continue;
            }
        }
    }

    /**
     * Creates an editor for the named file through getSharedPreferences, so putValue writes to the
     * same store that getValue reads.
     */
    private static SharedPreferences.Editor getEditor(Context context, String fileName)
    {
        String state = "\u06ec\u06d6\u06df\u06e8\u06ec\u06d8\u06e1\u06ec\u06e4\u06dc\u06d6\u06e4\u06ec\u06dc\u06dc\u06d9\u06d8\u06e5\u06d8";
        while (true)
        {
            switch (state.hashCode() ^ 0x82 ^ 0x286c5f15)
            {
            default:
                continue;
            case 1906405561:
                state = "\u06d8\u06d8\u06dc\u06d8\u06d7\u06e5\u06d8\u06df\u06e0\u06df\u06e5\u06ec\u06d6\u06eb\u06e2\u06eb\u06db\u06e2\u06d8\u06d8\u06e7\u06e4\u06eb";
                continue;
            case -153015445:
                // edit() returns a new Editor on each call, and its staged changes apply only when
                // that editor is committed.
                return getSharedPreferences(context, fileName).edit();
            case 1037205445:
                state = "\u06d7\u06e1\u06d8\u06d8\u06e1\u06d9\u06dc\u06d8\u06d6\u06e2\u06e2\u06e5\u06d9\u06dc\u06d6\u06e2\u06da\u06da\u06d6\u06da\u06ec\u06d6\u06e4\u06d6\u06e7\u06e7";
                continue;
            }
        }
    }
}
