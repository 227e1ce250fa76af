/*
 * Holds a condition string, a report number, two carat values kept as text and fourteen string
 * lists, one per appearance attribute. Every field has a plain getter and setter that store and
 * return the value itself, with no validation, defaulting or copying. The object is therefore only
 * as complete as the setter calls made on it. Any meaning given to the values is decided by the
 * code that reads them.
 */
package com.oblario.ringapp.base.bean;

import java.util.List;

public class DiamondWhiteConditionBeanJP {

    /**
     * Null until setCondition is called; the class never fills in a default.
     */
    private String condition;
    private String reportNo;

    /**
     * Both carat values are strings, so no numeric parsing, range check or ordering between
     * s_carat1 and s_carat2 happens here, and a value such as "0.5" is kept exactly as given.
     */
    private String s_carat1;
    private String s_carat2;
    /**
     * Each list field starts out null rather than empty, so code that loops over a getter's result
     * must check for null unless the matching setter has already run.
     */
    private List<String> appearance_shape;
    private List<String> appearance_color;
    private List<String> appearance_other_tones;
    private List<String> appearance_purity;
    private List<String> appearance_cut;
    private List<String> appearance_polishing;
    private List<String> appearance_symmetric;
    private List<String> appearance_fluorescence;
    private List<String> appearance_eye_clean;
    private List<String> appearance_milk_color;
    private List<String> appearance_coffee_color;
    private List<String> appearance_green_color;
    private List<String> appearance_discount;
    private List<String> appearance_address;

    /**
     * Returns the stored list itself, not a copy, so adding to or clearing the result changes what
     * this bean holds.
     */
    public List<String> getAppearance_shape() {
        return appearance_shape;
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list show
     * through this bean, and passing null puts the field back in its unset state.
     */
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

    /**
     * Returns the text exactly as stored; a caller needing a number must parse it and handle null
     * or malformed text itself.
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

    public String getReportNo() {
        return reportNo;
    }

    public void setReportNo(String reportNo) {
        this.reportNo = reportNo;
    }

    public List<String> getAppearance_other_tones() {
        return appearance_other_tones;
    }

    public void setAppearance_other_tones(List<String> appearance_other_tones) {
        this.appearance_other_tones = appearance_other_tones;
    }

    public List<String> getAppearance_eye_clean() {
        return appearance_eye_clean;
    }

    public void setAppearance_eye_clean(List<String> appearance_eye_clean) {
        this.appearance_eye_clean = appearance_eye_clean;
    }

    public List<String> getAppearance_discount() {
        return appearance_discount;
    }

    public void setAppearance_discount(List<String> appearance_discount) {
        this.appearance_discount = appearance_discount;
    }

    public List<String> getAppearance_address() {
        return appearance_address;
    }

    public void setAppearance_address(List<String> appearance_address) {
        this.appearance_address = appearance_address;
    }
}
