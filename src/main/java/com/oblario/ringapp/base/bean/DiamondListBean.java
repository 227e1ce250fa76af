/*
 * Holds one row of a diamond list view as six text fields, several of which pack multiple
 * attributes into a single string.
 */
package com.oblario.ringapp.base.bean;

/**
 * Description:  C款贸工看款列表 bean
 */
public class DiamondListBean {

    private String shape;
    private String certificate_number;
    /**
     * One String carries what the name lists as carat, color, purity, cut, polishing, symmetric
     * and fluorescence together. This class does not split or join the parts, so the layout is
     * whatever the setter was given.
     */
    private String carat_color_purity_cut_polishing_symmetric_fluorescence;
    /**
     * Milk, coffee and green grades share one String, which is kept as given.
     */
    private String milk_coffee_green;
    /**
     * retreat_point and usd_grain are text, so sorting or arithmetic on them needs parsing first,
     * and null must be handled.
     */
    private String retreat_point;
    private String usd_grain;

    public String getShape() {
        return shape;
    }

    public void setShape(String shape) {
        this.shape = shape;
    }

    public String getCertificate_number() {
        return certificate_number;
    }

    public void setCertificate_number(String certificate_number) {
        this.certificate_number = certificate_number;
    }

    public String getCarat_color_purity_cut_polishing_symmetric_fluorescence() {
        return carat_color_purity_cut_polishing_symmetric_fluorescence;
    }

    public void setCarat_color_purity_cut_polishing_symmetric_fluorescence(String carat_color_purity_cut_polishing_symmetric_fluorescence) {
        this.carat_color_purity_cut_polishing_symmetric_fluorescence = carat_color_purity_cut_polishing_symmetric_fluorescence;
    }

    public String getMilk_coffee_green() {
        return milk_coffee_green;
    }

    public void setMilk_coffee_green(String milk_coffee_green) {
        this.milk_coffee_green = milk_coffee_green;
    }

    public String getRetreat_point() {
        return retreat_point;
    }

    public void setRetreat_point(String retreat_point) {
        this.retreat_point = retreat_point;
    }

    public String getUsd_grain() {
        return usd_grain;
    }

    public void setUsd_grain(String usd_grain) {
        this.usd_grain = usd_grain;
    }
}
