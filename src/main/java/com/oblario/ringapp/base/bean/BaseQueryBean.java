package com.oblario.ringapp.base.bean;

import java.util.List;

/**
 * A list query: conditions (Name, Op, Value[]) and orders (Name, Dir), which the screens flatten
 * into Conditions[i].Name/Op/Value[j] and Order[i].Name/Dir form fields.
 */
public class BaseQueryBean {

    public static class ConditionsBean {
        private String Name;
        private List<String> Value;
        private String Op;

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public List<String> getValue() {
            return Value;
        }

        public void setValue(List<String> Value) {
            this.Value = Value;
        }

        public String getOp() {
            return Op;
        }

        public void setOp(String Op) {
            this.Op = Op;
        }
    }
}
