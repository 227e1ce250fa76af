package com.oblario.ringapp.base.bean;

/**
 * One application record: its title, wage, area, company, date ("yyyy-MM-dd HH:mm:ss") and its
 * progress step Stauts (1, 2 or 3).
 */
public class ApplyBean {

    public static class DataBean {

        private String Title;
        private String Wage;
        private String Area;
        private String Company;
        private String Date;
        private int Stauts;

        public String getTitle() {
            return Title;
        }

        public String getWage() {
            return Wage;
        }

        public String getArea() {
            return Area;
        }

        public String getCompany() {
            return Company;
        }

        public String getDate() {
            return Date;
        }

        public int getStauts() {
            return Stauts;
        }
    }
}
