/*
 * Holds two booleans that start with on false and off true.
 */
package com.elmeren.hellishneighbours;

public class Flag {
    public boolean on;
    public boolean off;
    public Flag(){
    on = false;
    off = true;}
}
