/*
 * Holds a condition string, a report number, two carat values as text, two double values and
 * eleven string lists, each behind a plain getter and setter. Setters store what they are given
 * and getters hand it back unchanged; no field is validated, copied or derived from another. The
 * two doubles are primitives, so unlike the reference fields they are never null.
 */
package com.oblario.ringapp.base.bean;

import java.util.List;

public class DiamondWhiteConditionBeanZB {

    private String reportNo;
    private String condition;
    private String s_carat1;
    private String s_carat2;
    /**
     * Primitive double, so it reads 0.0 until set, and an unset value can't be told apart from an
     * explicit zero.
     */
    private double add_a_little;
    /**
     * Also 0.0 until set; under Java double arithmetic a caller that divides by it before the
     * setter runs gets Infinity or NaN rather than an exception.
     */
    private double exchange_rate;

    /**
     * Each list starts null, not empty, so callers must null-check before iterating.
     */
    private List<String> appearance_shape;
    private List<String> appearance_color;
    private List<String> appearance_purity;
    private List<String> appearance_cut;
    private List<String> appearance_polishing;
    private List<String> appearance_symmetric;
    private List<String> appearance_fluorescence;
    private List<String> appearance_milk_color;
    private List<String> appearance_coffee_color;
    private List<String> appearance_green_color;
    /**
     * Handled like the appearance lists: null until set, then stored and returned by reference.
     */
    private List<String> appearance_lab;


    /**
     * Returns the stored list itself, so edits made through the result change this bean's state.
     */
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

    public List<String> getAppearance_cut() {
        return appearance_cut;
    }

    public void setAppearance_cut(List<String> appearance_cut) {
        this.appearance_cut = appearance_cut;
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

    public List<String> getAppearance_milk_color() {
        return appearance_milk_color;
    }

    public void setAppearance_milk_color(List<String> appearance_milk_color) {
        this.appearance_milk_color = appearance_milk_color;
    }

    public List<String> getAppearance_coffee_color() {
        return appearance_coffee_color;
    }

    public void setAppearance_coffee_color(List<String> appearance_coffee_color) {
        this.appearance_coffee_color = appearance_coffee_color;
    }

    public List<String> getAppearance_green_color() {
        return appearance_green_color;
    }

    public void setAppearance_green_color(List<String> appearance_green_color) {
        this.appearance_green_color = appearance_green_color;
    }


    public double getAdd_a_little() {
        return add_a_little;
    }

    /**
     * Accepts any double, including negative values, NaN or infinity; nothing here limits the
     * range.
     */
    public void setAdd_a_little(double add_a_little) {
        this.add_a_little = add_a_little;
    }

    public double getExchange_rate() {
        return exchange_rate;
    }

    public void setExchange_rate(double exchange_rate) {
        this.exchange_rate = exchange_rate;
    }


    /**
     * Returned as stored text; parsing it to a number, and coping with null or malformed input, is
     * left to the caller.
     */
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

    public List<String> getAppearance_lab() {
        return appearance_lab;
    }

    public void setAppearance_lab(List<String> appearance_lab) {
        this.appearance_lab = appearance_lab;
    }

    public String getReportNo() {
        return reportNo;
    }

    public void setReportNo(String reportNo) {
        this.reportNo = reportNo;
    }
}
