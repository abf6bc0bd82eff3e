/*
 * Holds an int n set by the constructor and two boolean flags that start false.
 */
package com.elmeren.hellishneighbours;

public class SosedInventoryObject {
    int n;
    boolean pakost;
    boolean pakost_s;

    public SosedInventoryObject(int n_)
    {
        n = n_;
    }
}
