/*
 * Groups the passenger categories; each HumanType constant carries a string identical to its name,
 * which getValue returns.
 */
package com.sollerix.travel.core;

public class TravelEnumTypes {
    public enum HumanType {
        ADULT("ADULT"),
        CHILD("CHILD"),
        INFANT("INFANT");

        private String human;

        HumanType(String human) {
            this.human = human;
        }

        public String getValue(){
            return human;
        }
    }
}
