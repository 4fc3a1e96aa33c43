// Replacement for AndroidWM (com.watermark.androidwm): a text watermark and how it is placed.
package com.watermark.androidwm.bean;

import android.graphics.Color;

public class WatermarkText {
    private final String text;
    private double positionX, positionY, rotation;
    private int textColor = Color.BLACK;
    private int textAlpha = 255;
    private double textSize = 20;

    public WatermarkText(String text) {
        this.text = text;
    }

    /** Horizontal centre of the text, as a fraction of the image width. */
    public WatermarkText setPositionX(double x) {
        positionX = x;
        return this;
    }

    /** Vertical centre of the text, as a fraction of the image height. */
    public WatermarkText setPositionY(double y) {
        positionY = y;
        return this;
    }

    public WatermarkText setTextColor(int color) {
        textColor = color;
        return this;
    }

    public WatermarkText setTextAlpha(int alpha) {
        textAlpha = alpha;
        return this;
    }

    /** Rotation in degrees, clockwise. */
    public WatermarkText setRotation(double rotation) {
        this.rotation = rotation;
        return this;
    }

    /** Size in units of 1/360 of the image width. */
    public WatermarkText setTextSize(double size) {
        textSize = size;
        return this;
    }

    public String getText() {
        return text;
    }

    public double getPositionX() {
        return positionX;
    }

    public double getPositionY() {
        return positionY;
    }

    public int getTextColor() {
        return textColor;
    }

    public int getTextAlpha() {
        return textAlpha;
    }

    public double getRotation() {
        return rotation;
    }

    public double getTextSize() {
        return textSize;
    }
}
