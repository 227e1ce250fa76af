/*
 * Holds one set of diamond filter choices. It has a list of strings for each attribute (shape,
 * color, purity, polishing, symmetric, fluorescence, strength, splendor, certificate), a pair of
 * carat bounds as text, a condition string, and two doubles, exchange_rate and multiple. The class
 * only stores and returns values, and nothing checks that the lists are non-empty or that s_carat1
 * does not exceed s_carat2.
 */
package com.oblario.ringapp.base.bean;

import java.util.List;

public class DiamondColorConditionBean {
    /**
     * Each list is null until its setter runs and is kept by reference, so null and an empty list
     * are distinct states a caller must handle separately.
     */
    private List<String> appearance_shape;
    private List<String> appearance_color;
    private List<String> appearance_purity;
    private List<String> appearance_polishing;
    private List<String> appearance_symmetric;
    private List<String> appearance_fluorescence;
    private List<String> appearance_strength;
    private List<String> appearance_splendor;
    private List<String> appearance_certificate;
    /**
     * Primitive doubles default to 0.0 when never set, so a price computed as usd times
     * exchange_rate times multiple comes out zero instead of failing; for example 1000 times 0.0
     * times 1.2 is 0.0.
     */
    private double exchange_rate;
    private double multiple;
    /**
     * Carat bounds are Strings, so comparing them needs parsing; as text, "10" sorts before "9".
     */
    private String s_carat1;
    private String s_carat2;
    /**
     * Free-form condition text that this class neither builds nor checks.
     */
    private String condition;


    public List<String> getAppearance_shape() {
        return appearance_shape;
    }

    public void setAppearance_shape(List<String> appearance_shape) {
        this.appearance_shape = appearance_shape;
    }

    public List<String> getAppearance_color() {
        return appearance_color;
    }

    public void setAppearance_color(List<String> appearance_color) {
        this.appearance_color = appearance_color;
    }

    public List<String> getAppearance_purity() {
        return appearance_purity;
    }

    public void setAppearance_purity(List<String> appearance_purity) {
        this.appearance_purity = appearance_purity;
    }

    public List<String> getAppearance_polishing() {
        return appearance_polishing;
    }

    public void setAppearance_polishing(List<String> appearance_polishing) {
        this.appearance_polishing = appearance_polishing;
    }

    public List<String> getAppearance_symmetric() {
        return appearance_symmetric;
    }

    public void setAppearance_symmetric(List<String> appearance_symmetric) {
        this.appearance_symmetric = appearance_symmetric;
    }

    public List<String> getAppearance_fluorescence() {
        return appearance_fluorescence;
    }

    public void setAppearance_fluorescence(List<String> appearance_fluorescence) {
        this.appearance_fluorescence = appearance_fluorescence;
    }

    public double getExchange_rate() {
        return exchange_rate;
    }

    public void setExchange_rate(double exchange_rate) {
        this.exchange_rate = exchange_rate;
    }

    public String getS_carat1() {
        return s_carat1;
    }

    public void setS_carat1(String s_carat1) {
        this.s_carat1 = s_carat1;
    }

    public String getS_carat2() {
        return s_carat2;
    }

    public void setS_carat2(String s_carat2) {
        this.s_carat2 = s_carat2;
    }

    public String getCondition() {
        return condition;
    }

    public void setCondition(String condition) {
        this.condition = condition;
    }

    public List<String> getAppearance_strength() {
        return appearance_strength;
    }

    public void setAppearance_strength(List<String> appearance_strength) {
        this.appearance_strength = appearance_strength;
    }

    public List<String> getAppearance_splendor() {
        return appearance_splendor;
    }

    public void setAppearance_splendor(List<String> appearance_splendor) {
        this.appearance_splendor = appearance_splendor;
    }

    public List<String> getAppearance_certificate() {
        return appearance_certificate;
    }

    public void setAppearance_certificate(List<String> appearance_certificate) {
        this.appearance_certificate = appearance_certificate;
    }

    /**
     * Returns 0.0 if setMultiple was never called, which is indistinguishable here from a multiple
     * explicitly set to zero.
     */
    public double getMultiple() {
        return multiple;
    }

    public void setMultiple(double multiple) {
        this.multiple = multiple;
    }
}
