package com.oblario.ringapp.widget.wheel.base;

/**
 * One entry of a wheel column: the text it shows.
 */
public class WheelItem {

    private String showText;

    public WheelItem(String showText) {
        this.showText = showText;
    }

    public String getShowText() {
        return showText;
    }
}
