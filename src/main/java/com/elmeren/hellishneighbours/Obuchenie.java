/*
 * run calls shag1 and then shag2, and both bodies are empty.
 */
package com.elmeren.hellishneighbours;

public class Obuchenie {
	public Obuchenie() {
	}

	public void run() {
		shag1();
		shag2();
	}

	public void shag1() {
	}

	public void shag2() {
	}
}
