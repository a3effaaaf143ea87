package com.sollerix.travel.utils;

import java.util.ArrayList;
import java.util.List;

public class ArrayUtils {

    /**
     * A new ArrayList with the items in the same order, as the searchable spinners take them.
     */
    public static ArrayList<String> returnArrayList(List<String> list) {
        return new ArrayList<>(list);
    }
}
