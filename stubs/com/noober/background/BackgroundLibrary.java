// Replacement for BackgroundLibrary (com.noober.background): gives views with bl_solid_color, bl_corners_radius, bl_stroke_color or bl_stroke_width layout attributes a shape background.
package com.noober.background;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.InflateException;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.noober.background.drawable.DrawableCreator;

public class BackgroundLibrary {

    /** Installs the attribute handling on an activity's inflater; other contexts have no layouts to treat. */
    public static void inject(Context context) {
        if (!(context instanceof Activity)) {
            return;
        }
        Activity activity = (Activity) context;
        LayoutInflater inflater = activity.getLayoutInflater();
        if (inflater.getFactory2() != null) {
            return;
        }
        inflater.setFactory2(new LayoutInflater.Factory2() {
            @Override
            public View onCreateView(View parent, String name, Context ctx, AttributeSet attrs) {
                // AppCompat's own view substitution runs first, as its factory would have done.
                View view = activity instanceof AppCompatActivity
                        ? ((AppCompatActivity) activity).getDelegate().createView(parent, name, ctx, attrs) : null;
                DrawableCreator.Builder background = readBackground(ctx, attrs);
                if (background == null) {
                    return view;
                }
                if (view == null) {
                    try {
                        String prefix = name.indexOf('.') >= 0 ? null
                                : "View".equals(name) || "ViewStub".equals(name) ? "android.view." : "android.widget.";
                        view = LayoutInflater.from(ctx).createView(ctx, name, prefix, attrs);
                    } catch (ClassNotFoundException | InflateException e) {
                        return null;
                    }
                }
                view.setBackground(background.build());
                return view;
            }

            @Override
            public View onCreateView(String name, Context ctx, AttributeSet attrs) {
                return onCreateView(null, name, ctx, attrs);
            }
        });
    }

    private static DrawableCreator.Builder readBackground(Context context, AttributeSet attrs) {
        DrawableCreator.Builder builder = null;
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            String name = attrs.getAttributeName(i);
            if (!name.startsWith("bl_")) {
                continue;
            }
            if (builder == null) {
                builder = new DrawableCreator.Builder();
            }
            switch (name) {
                case "bl_solid_color":
                    builder.setSolidColor(color(context, attrs, i));
                    break;
                case "bl_stroke_color":
                    builder.setStrokeColor(color(context, attrs, i));
                    break;
                case "bl_corners_radius":
                    builder.setCornersRadius(dimension(context, attrs, i));
                    break;
                case "bl_stroke_width":
                    builder.setStrokeWidth(dimension(context, attrs, i));
                    break;
                // Only these four bl_ attributes take effect in this stub; the public
                // BackgroundLibrary also reads many others, such as gradient and pressed-state
                // attributes, which are silently ignored here.
                default:
                    break;
            }
        }
        return builder;
    }

    private static int color(Context context, AttributeSet attrs, int index) {
        int res = attrs.getAttributeResourceValue(index, 0);
        return res != 0 ? ContextCompat.getColor(context, res) : Color.parseColor(attrs.getAttributeValue(index));
    }

    /** Reads a dimension such as "5.0dip", "5dp", "12px" or "@dimen/...". */
    private static float dimension(Context context, AttributeSet attrs, int index) {
        int res = attrs.getAttributeResourceValue(index, 0);
        if (res != 0) {
            return context.getResources().getDimension(res);
        }
        String value = attrs.getAttributeValue(index);
        int unitStart = value.length();
        while (unitStart > 0 && Character.isLetter(value.charAt(unitStart - 1))) {
            unitStart--;
        }
        float number = Float.parseFloat(value.substring(0, unitStart));
        String unit = value.substring(unitStart);
        int type = unit.equals("px") ? TypedValue.COMPLEX_UNIT_PX
                : unit.equals("sp") ? TypedValue.COMPLEX_UNIT_SP : TypedValue.COMPLEX_UNIT_DIP;
        return TypedValue.applyDimension(type, number, context.getResources().getDisplayMetrics());
    }
}
