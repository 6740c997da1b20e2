/*
 * Shows long error toasts and short toasts from strings or string resources, and skips them when
 * the context or the text is missing.
 */
package com.lannoren.appmakerstorenative.utils;

import android.content.Context;
import android.widget.Toast;

import androidx.annotation.StringRes;

public class Toaster {

    public static void showError(Context context, String message) {
        show(context, message, Toast.LENGTH_LONG);
    }

    public static void showError(Context context, @StringRes int message) {
        // The null check has to come before getString, because getString needs the context.
        if (context != null) show(context, context.getString(message), Toast.LENGTH_LONG);
    }

    public static void showShort(Context context, @StringRes int message) {
        if (context != null) show(context, context.getString(message), Toast.LENGTH_SHORT);
    }

    private static void show(Context context, String message, int duration) {
        // This last check is shared by every overload, so a null message string shows nothing.
        if (context != null && message != null) Toast.makeText(context, message, duration).show();
    }
}
