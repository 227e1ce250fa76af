/*
 * Holds two nested mutable types with setters that callers fill to describe a list query; the
 * outer class has no fields of its own.
 */
package com.oblario.ringapp.base.bean;

import java.util.List;

/**
 * The query parts of a list request: the sort (Order[i].Name/Dir) and the filters
 * (Conditions[i].Name/Op/Value[j]) the screens turn into form fields.
 */
public class BaseQueryBean {

    /**
     * Pairs a field name with a direction string; nothing here checks the direction value.
     */
    public static class OrderBean {
        private String Name;
        private String Dir;

        public String getName() {
            return Name;
        }

        public void setName(String name) {
            Name = name;
        }

        public String getDir() {
            return Dir;
        }

        public void setDir(String dir) {
            Dir = dir;
        }
    }

    /**
     * setValue stores the caller's list itself, not a copy, so later changes to that list show
     * through in this condition.
     */
    public static class ConditionsBean {
        private String Name;
        /**
         * One condition can carry several values, each becoming its own indexed entry.
         */
        private List<String> Value;
        private String Op;

        public String getName() {
            return Name;
        }

        public void setName(String name) {
            Name = name;
        }

        public List<String> getValue() {
            return Value;
        }

        public void setValue(List<String> value) {
            Value = value;
        }

        public String getOp() {
            return Op;
        }

        public void setOp(String op) {
            Op = op;
        }
    }
}
