/*
 * Declares an empty public class that has no declared fields or methods.
 */
package com.elmeren.hellishneighbours;

public class Placeholder {
}
