package com.elmeren.hellishneighbours;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app: mvn test -Dtest=Start -Dtaps="350,300 550,310 back". Each tap is a screen point
 * of the 1067x600 surface, "back" is the back button. After each step the screen is saved under
 * target/screens/ and one line tells the step and the screen that shows.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void run() throws Exception {
        Host.start();
        long pause = Long.getLong("pause", 1500);
        Host.pause(pause);
        System.out.println("start: " + Host.screen() + " -> " + Host.saveScreen("0-start"));
        String[] steps = System.getProperty("taps", "").trim().split("\\s+");
        for (int i = 0; i < steps.length; i++) {
            if (steps[i].isEmpty()) continue;
            if (steps[i].equals("back")) {
                Host.back();
            } else {
                String[] xy = steps[i].split(",");
                Host.tap(Float.parseFloat(xy[0]), Float.parseFloat(xy[1]));
            }
            Host.pause(pause);
            System.out.println((i + 1) + " " + steps[i] + ": " + Host.screen() + " -> " + Host.saveScreen((i + 1) + "-" + steps[i].replace(',', '_')));
        }
    }
}
