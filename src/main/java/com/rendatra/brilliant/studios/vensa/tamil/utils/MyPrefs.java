/*
 * Declares two string and two integer preference keys.
 */
package com.rendatra.brilliant.studios.vensa.tamil.utils;

public interface MyPrefs {

    String shareurl();
    String fetchurl();
    int firstType();
    int secondType();

}
