package com.branenix.tokabberaupartner.helper.utility;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import com.branenix.tokabberaupartner.R;
import com.branenix.tokabberaupartner.helper.PrefManager;

/**
 * Paints views in the app colour that the preferences hold (colorPrimary when none is stored).
 */
public class CustomColor {

    public static int getColorByPref(Context context) {
        String color = new PrefManager(context).getLayoutColor();
        return color.isEmpty() ? ContextCompat.getColor(context, R.color.colorPrimary) : Color.parseColor(color);
    }

    /** The same hue with a fifth less brightness, for a surface that sits on the app colour. */
    public static int darkenColor(int color) {
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        hsv[2] *= 0.8f;
        return Color.HSVToColor(Color.alpha(color), hsv);
    }

    public static void changeBackgroundColor(Context context, View view) {
        view.setBackgroundColor(getColorByPref(context));
    }

    public static void changeBackgroundTintColor(Context context, View view) {
        ViewCompat.setBackgroundTintList(view, ColorStateList.valueOf(getColorByPref(context)));
    }

    /** A background in the app colour with corners of the given radius in dp. */
    public static void changeBackgroundColorCustomCircle(Context context, View view, int radius) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(getColorByPref(context));
        drawable.setCornerRadius(radius * context.getResources().getDisplayMetrics().density);
        view.setBackground(drawable);
    }

    /** A background in the app colour whose ends are half circles. */
    public static void changeBackgroundColorSemiCircle(Context context, View view) {
        changeBackgroundColorCustomCircle(context, view, 100);
    }

    public static void changeTextColor(Context context, TextView view) {
        view.setTextColor(getColorByPref(context));
    }

    /** Text that stays readable on the app colour: black on a light one, white otherwise. */
    public static void changeTextColorFont(Context context, TextView view) {
        view.setTextColor(new PrefManager(context).getLayoutColorIcon() ? Color.BLACK : Color.WHITE);
    }
}
