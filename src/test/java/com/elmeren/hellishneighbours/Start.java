package com.elmeren.hellishneighbours;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app: mvn test -Dtest=Start -Dtaps="350,300 550,310 700,200>300,200 back". Each tap is
 * a screen point of the 1067x600 surface, "x1,y1>x2,y2" a drag from one point to another, "back" the
 * back button. After each step the screen is saved under target/screens/ and one line tells the step
 * and the screen that shows.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void run() throws Exception {
        Host.start();
        // The wait after each step comes from -Dpause, 1500 ms if it is not given.
        long pause = Long.getLong("pause", 1500);
        Host.pause(pause);
        System.out.println("start: " + Host.screen() + " -> " + Host.saveScreen("0-start"));
        // With no taps given, the split yields one empty step, which is skipped.
        String[] steps = System.getProperty("taps", "").trim().split("\\s+");
        for (int i = 0; i < steps.length; i++) {
            if (steps[i].isEmpty()) continue;
            if (steps[i].equals("back")) {
                Host.back();
            } else if (steps[i].contains(">")) {
                // Splitting on both "," and ">" gives x1, y1, x2, y2 in that order.
                String[] xy = steps[i].split("[,>]");
                Host.drag(Float.parseFloat(xy[0]), Float.parseFloat(xy[1]), Float.parseFloat(xy[2]), Float.parseFloat(xy[3]));
            } else {
                String[] xy = steps[i].split(",");
                float x = Float.parseFloat(xy[0]), y = Float.parseFloat(xy[1]);
                // While the tutorial runs, points go through Host.touch instead of Host.tap.
                if (GameManager.obuchenie) Host.touch(x, y);
                else Host.tap(x, y);
            }
            // As a player waits for a level to load and for the tutorial's next hint, the next step
            // waits until loading ends and Woody has done what the tutorial asked.
            Host.waitFor("the loading or the tutorial's next step", 120000, () -> !Host.screen().equals("loading") && !(GameManager.obuchenie && GameView.mGameManager.i_plus));
            Host.pause(pause);
            // The file name swaps "," for "_" and ">" for "-", so step 3 "700,200>300,200" is
            // saved as "3-700_200-300_200".
            System.out.println((i + 1) + " " + steps[i] + ": " + Host.screen() + " -> " + Host.saveScreen((i + 1) + "-" + steps[i].replace(',', '_').replace('>', '-')));
        }
    }
}
