/*
 * Holds three text values, dcolor, dpurity and priceround, each null until its setter runs and
 * returned unchanged by its getter, with no parsing or checking.
 */
package com.oblario.ringapp.base.bean;

public class IPriceBean2 {

    private String dcolor;
    private String dpurity;
    private String priceround;

    public String getPriceround() {
        return priceround;
    }

    public void setPriceround(String priceround) {
        this.priceround = priceround;
    }

    public String getDcolor() {
        return dcolor;
    }

    public void setDcolor(String dcolor) {
        this.dcolor = dcolor;
    }

    public String getDpurity() {
        return dpurity;
    }

    public void setDpurity(String dpurity) {
        this.dpurity = dpurity;
    }
}
