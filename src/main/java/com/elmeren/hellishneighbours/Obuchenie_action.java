/*
 * Holds a hint text, a position and a cursor type. Type 3 keeps raw coordinates; any other type
 * converts level coordinates to screen pixels through k and the shifts.
 */
package com.elmeren.hellishneighbours;

public class Obuchenie_action {
	String str, str2;
	int x, y, curs;

	public Obuchenie_action(String t, int x_, int y_, int typeCurs) {
		curs = typeCurs;
		str = t;
		if (curs == 3) {
			x = Math.round(x_);
			y = Math.round(y_);
		} else {
			x = Math.round(x_ * GameManager.k + GameManager.x_sdvig);
			y = Math.round(y_ * GameManager.k + GameManager.y_sdvig);
		}
	}

}
