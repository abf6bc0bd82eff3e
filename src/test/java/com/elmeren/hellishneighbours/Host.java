package com.elmeren.hellishneighbours;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSurfaceView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * The host's part that Robolectric leaves out: media info for the sounds, a 1067x600 surface that
 * draws into a bitmap, taps and the back button. It starts GameScreen as the launcher would.
 */
public class Host {
    public static final int WIDTH = 1067, HEIGHT = 600;
    static ActivityController<GameScreen> controller;
    static GameView view;
    static Surface surface;

    /**
     * The game view's surface: its canvas draws into a bitmap of the screen's size. As a device's
     * surface shows only a finished frame, posting a frame keeps a copy of its pixels and its texts.
     */
    public static class Surface extends ShadowSurfaceView.FakeSurfaceHolder {
        final Bitmap bitmap = Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888);
        final List<String> drawing = new ArrayList<>();
        /**
         * Written when a frame is posted and read from the test's thread; a fresh list is
         * published each time, so a reader never sees one being filled.
         */
        volatile List<String> texts = new ArrayList<>();
        volatile int frames;
        /**
         * Guarded by its own lock, so screen() never copies a half-written frame.
         */
        final int[] posted = new int[WIDTH * HEIGHT];
        final Canvas canvas = new Canvas(bitmap) {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                // Collects the texts of the frame being drawn; lockCanvas clears it at the start
                // of each frame.
                drawing.add(text);
                super.drawText(text, x, y, paint);
            }
        };

        @Override
        public Canvas lockCanvas() {
            drawing.clear();
            return canvas;
        }

        @Override
        public void unlockCanvasAndPost(Canvas canvas) {
            synchronized (posted) {
                bitmap.getPixels(posted, 0, WIDTH, 0, 0, WIDTH, HEIGHT);
            }
            texts = new ArrayList<>(drawing);
            frames++;
        }

        @Override
        public Rect getSurfaceFrame() {
            return new Rect(0, 0, WIDTH, HEIGHT);
        }

        /** A copy of the last frame posted. */
        public Bitmap screen() {
            synchronized (posted) {
                return Bitmap.createBitmap(posted, WIDTH, HEIGHT, Bitmap.Config.ARGB_8888);
            }
        }
    }

    @Implements(SurfaceView.class)
    public static class ShadowGameSurface extends ShadowSurfaceView {
        private final Surface holder = new Surface();

        @Implementation
        @Override
        protected SurfaceHolder getHolder() {
            return holder;
        }
    }

    /** Starts GameScreen and reports its surface: created, then 1067x600. */
    public static GameScreen start() {
        // Every sound the game opens gets a length of 1000 ms and no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        controller = Robolectric.buildActivity(GameScreen.class).setup();
        view = find();
        surface = (Surface) view.getHolder();
        // surfaceCreated goes to every callback before the size change, the order a device reports
        // them in.
        for (SurfaceHolder.Callback callback : surface.getCallbacks()) {
            callback.surfaceCreated(surface);
        }
        surface.emitSurfaceChanged(PixelFormat.RGBA_8888, WIDTH, HEIGHT);
        return controller.get();
    }

    private static GameView find() {
        // The GameView must be a direct child of the content's first view, or this throws.
        android.view.ViewGroup content = controller.get().findViewById(android.R.id.content);
        android.view.ViewGroup root = (android.view.ViewGroup) content.getChildAt(0);
        for (int i = 0; i < root.getChildCount(); i++) {
            if (root.getChildAt(i) instanceof GameView) return (GameView) root.getChildAt(i);
        }
        throw new IllegalStateException("no GameView");
    }

    /** A finger down and up at a screen point, then a pause for the game's thread. */
    public static void tap(float x, float y) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // The finger lifts 50 ms after it goes down; the 200 ms pause gives the game's thread time
        // to see both.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        pause(200);
    }

    /** A finger moved from one screen point to another during a level, which moves the camera. */
    public static void drag(float x1, float y1, float x2, float y2) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x1, y1, 0));
        for (int i = 1; i <= 10; i++) {
            // Ten moves 20 ms apart, each a tenth of the way along a straight line.
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * i / 10, y1 + (y2 - y1) * i / 10, 0));
            pause(20);
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 250, MotionEvent.ACTION_UP, x2, y2, 0));
        taken();
    }

    /** A tap at a point given in the design's pixels (1067x600), as Knopka scales them. */
    public static void tapDesign(int x, int y) {
        // Example: x 100 with Picture.k 1.5 and menu_sdvig 40 taps screen x 190; y is scaled but
        // not shifted.
        tap(Math.round(x * Picture.k) + GameManager.menu_sdvig, Math.round(y * Picture.k));
    }

    /**
     * A tap during a level or the tutorial, which waits until the game has taken it and drawn the
     * next frame: the game takes a tap once its finger is up, or at once while an earlier lift is
     * pending, and none once Woody is caught.
     */
    public static void touch(float x, float y) {
        tap(x, y);
        taken();
    }

    private static void taken() {
        // Taken once touch and Uptouch are no longer both set, or at once if Woody is caught.
        waitFor("the tap taken", 10000, () -> !(GameManager.touch && GameView.mGameManager.Uptouch) || Wody.pipec);
        int frames = surface.frames;
        // Two more frames, so at least one frame was started after the tap was taken.
        waitFor("a frame after the tap", 10000, () -> surface.frames > frames + 1);
    }

    /** A tap at a point of the level given in the code's design coordinates. */
    public static void tapLevel(int x, int y) {
        touch(x * GameManager.k + GameManager.x_sdvig + GameManager.x, y * GameManager.k + GameManager.y_sdvig + GameManager.y);
    }

    public static void back() {
        controller.get().onBackPressed();
        pause(400);
    }

    public static void pause(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            // Restores the interrupt flag that sleep cleared.
            Thread.currentThread().interrupt();
        }
    }

    /** Waits for the game's own state, failing after the time-out. */
    public static void waitFor(String what, long millis, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + millis;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                AssertionError error = new AssertionError("timed out waiting for " + what + " (screen: " + screen() + "; Woody on floor " + Wody.lvl + " room " + Wody.room + " at " + Wody.x
                        + (Wody.pipec ? ", caught" : "") + "; the neighbour on floor " + Sosed.lvl + " room " + Sosed.room + " at " + Sosed.x + "; " + surface.frames + " frames; the game's thread below)");
                // The error carries the game thread's stack, so a time-out shows where the game is
                // stuck.
                error.setStackTrace(GameView.mGameManager.getStackTrace());
                throw error;
            }
            pause(20);
        }
    }

    public static void waitForScreen(String name) {
        waitFor(name, 90000, () -> screen().equals(name));
        // Gives the new screen time to start, since it resets the touch point when it starts.
        pause(300);
    }

    /**
     * Taps a button (design pixels) until the game shows it was taken: a screen resets the touch
     * point when it starts, so a tap can come too early.
     */
    public static void press(int x, int y, String what, BooleanSupplier taken) {
        // Taps again every 3 s for up to 60 s; the check runs for a full 3 s after each tap.
        long end = System.currentTimeMillis() + 60000;
        while (true) {
            tapDesign(x, y);
            long next = System.currentTimeMillis() + 3000;
            while (System.currentTimeMillis() < next) {
                if (taken.getAsBoolean()) return;
                pause(20);
            }
            if (System.currentTimeMillis() > end) throw new AssertionError(what + " was not taken (screen: " + screen() + ")");
        }
    }

    public static void press(int x, int y, String screen) {
        press(x, y, screen, () -> screen().equals(screen));
        waitForScreen(screen);
    }

    /** Which screen shows, from the game's own flags. */
    public static String screen() {
        // The first matching flag wins, so screens shown over others are tested first. settings
        // may be null, which counts as false.
        if (Menu.language) return "language";
        if (Boolean.TRUE.equals(Menu.settings)) return "settings";
        if (GameManager.game_out_menu) return "result";
        if (GameManager.game_pause_menu) return "pause";
        if (GameManager.start) return "loading";
        if (GameManager.obuchenie) return "tutorial";
        if (GameManager.runing) return "level";
        if (GameManager.main_menu) return "main menu";
        if (Menu.chooseMode) return "mode";
        if (Menu.change_lvl || GameView.mGameManager.change_lvl) return "level chooser";
        return "none";
    }

    /** Waits until a frame draws this text. */
    public static void waitForText(String text) {
        waitFor("text " + text, 90000, () -> surface.texts.contains(text));
    }

    public static String setting(String key) {
        return GameScreen.mSettings.getString(key, null);
    }

    /** Saves settings before the start, as an earlier run of the app would have left them. */
    public static void saved(String... keysAndValues) {
        android.content.SharedPreferences.Editor editor = org.robolectric.RuntimeEnvironment.getApplication()
                .getSharedPreferences(GameScreen.APP_PREFERENCES, 0).edit();
        // Keys and values alternate; an odd count throws. commit writes before the game starts and
        // reads them.
        for (int i = 0; i < keysAndValues.length; i += 2) editor.putString(keysAndValues[i], keysAndValues[i + 1]);
        editor.commit();
    }

    /**
     * Starts in English after the tutorial was done, as an earlier game would have left it, with
     * these settings besides, and waits for the main menu.
     */
    public static GameScreen startInMainMenu(String... settings) {
        // level0 at 100 marks the tutorial as done; settings applied after it can override it.
        saved("language", "2", "level0", "100");
        saved(settings);
        GameScreen screen = start();
        waitForScreen("main menu");
        return screen;
    }

    /** Woody leaves through the front yard, which ends the level. */
    public static void leave() {
        tapLevel(1344, 563);
        tapLevel(1344, 563);
        waitForScreen("result");
    }

    /** Woody walks into the neighbour's room, after him if he moves on, until he is caught. */
    public static void getCaught() {
        long end = System.currentTimeMillis() + 240000;
        while (!Wody.pipec) {
            if (System.currentTimeMillis() > end) throw new AssertionError("Woody was not caught");
            // Design points inside each floor and room. The target is aimed again for as long as
            // Woody is not caught.
            int x = Sosed.lvl == 1 ? (Sosed.room == 1 ? 800 : 200) : (Sosed.room == 1 ? 1100 : 500);
            int y = Sosed.lvl == 1 ? 600 : 320;
            tapLevel(x, y);
            tapLevel(x, y);
            // Up to 10 s per aim before following the neighbour again.
            for (int i = 0; i < 100 && !Wody.pipec; i++) pause(100);
        }
        waitForScreen("result");
    }

    /** From the main menu through the mode choice to the fixed or the random level chooser. */
    public static void toChooser(boolean random) {
        press(548, 313, "mode");
        press(557, random ? 380 : 290, "level chooser");
    }

    public static File saveScreen(String name) throws IOException {
        // The path is relative to the working directory.
        File file = new File("target/screens/" + name + ".png");
        file.getParentFile().mkdirs();
        Bitmap bitmap = surface.screen();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
