/*
 * Mutable holder for one quoted stone, with a getter and a setter for each of its sixteen text
 * fields, so callers fill it one field at a time. Nothing here ties the fields together or checks
 * them; each value is stored and returned as given.
 */
package com.oblario.ringapp.base.bean;

/**
 * One stone of a quote: the values the quote texts print, kept as text; TagId is the row's Guid.
 */
public class DiamondOfferPriceBean {

    private String Shape;
    private String Color;
    private String Clarity;
    private String Cut;
    private String Polish;
    private String Symmetry;
    private String Fluo;
    private String Lab;
    private String ReportNo;
    private String Carat;
    private String Rmb_grain;
    /**
     * The two price fields are stored independently: setting one does not recompute the other, so
     * a caller who changes Carat must update both.
     */
    private String Rmb_ct;
    private String Advance_sale_back;
    /**
     * Exchange_rate is text, and setting it changes no other field.
     */
    private String Exchange_rate;
    private String Sale_add_spot;
    private String TagId;

    public String getShape() {
        return Shape;
    }

    /**
     * Setters store values as given, so null and untrimmed text pass through unchanged to the
     * quote.
     */
    public void setShape(String shape) {
        Shape = shape;
    }

    public String getColor() {
        return Color;
    }

    public void setColor(String color) {
        Color = color;
    }

    public String getClarity() {
        return Clarity;
    }

    public void setClarity(String clarity) {
        Clarity = clarity;
    }

    public String getCut() {
        return Cut;
    }

    public void setCut(String cut) {
        Cut = cut;
    }

    public String getPolish() {
        return Polish;
    }

    public void setPolish(String polish) {
        Polish = polish;
    }

    public String getSymmetry() {
        return Symmetry;
    }

    public void setSymmetry(String symmetry) {
        Symmetry = symmetry;
    }

    public String getFluo() {
        return Fluo;
    }

    public void setFluo(String fluo) {
        Fluo = fluo;
    }

    public String getLab() {
        return Lab;
    }

    public void setLab(String lab) {
        Lab = lab;
    }

    public String getReportNo() {
        return ReportNo;
    }

    public void setReportNo(String reportNo) {
        ReportNo = reportNo;
    }

    public String getCarat() {
        return Carat;
    }

    public void setCarat(String carat) {
        Carat = carat;
    }

    public String getRmb_grain() {
        return Rmb_grain;
    }

    public void setRmb_grain(String rmb_grain) {
        Rmb_grain = rmb_grain;
    }

    public String getRmb_ct() {
        return Rmb_ct;
    }

    public void setRmb_ct(String rmb_ct) {
        Rmb_ct = rmb_ct;
    }

    public String getAdvance_sale_back() {
        return Advance_sale_back;
    }

    public void setAdvance_sale_back(String advance_sale_back) {
        Advance_sale_back = advance_sale_back;
    }

    public String getExchange_rate() {
        return Exchange_rate;
    }

    public void setExchange_rate(String exchange_rate) {
        Exchange_rate = exchange_rate;
    }

    public String getSale_add_spot() {
        return Sale_add_spot;
    }

    public void setSale_add_spot(String sale_add_spot) {
        Sale_add_spot = sale_add_spot;
    }

    public String getTagId() {
        return TagId;
    }

    public void setTagId(String tagId) {
        TagId = tagId;
    }
}
