/*
 * Stores one red, green and blue colour triple, fixed at construction and read back through
 * getters.
 */
package com.NorroRa.AutoRemoveBackgroundChanger;

public class Auto_Cut_Model {

    int red ;
    int blue ;
    int green ;

    /**
     * Arguments arrive in r, g, b order, which differs from the red, blue, green field order.
     */
    public Auto_Cut_Model(int r , int g , int b){
        red= r;
        green= g;
        blue= b;
    }

    public int getRed() {
        return red;
    }

    public int getGreen() {
        return green;
    }

    public int getBlue() {
        return blue;
    }
}
