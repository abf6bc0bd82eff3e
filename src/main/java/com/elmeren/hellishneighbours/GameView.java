/*
 * Links the screen surface to the game. The constructor starts the Potok loader and a GameManager
 * thread for this surface. The surface callbacks pass size changes to GameManager, and they pause
 * or restart its music. onTouchEvent turns finger drags into a pan offset in static x and y, and
 * turns a release into a point handed to GameManager. Most fields are static, so a view made again
 * shares the offset, the loader and the context with the old one.
 */
package com.elmeren.hellishneighbours;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

public class GameView extends SurfaceView implements SurfaceHolder.Callback {
    static int x, y;
    int xr, yr, cacheSize;
    float x0, y0;
    static float x1, y1;
    boolean move;
    static long t1, t2;
    public static Resources res;
    static int sExplosion;
    static int maxMemory;
    static Cash mCash;
    static Potok mPotok;
    private SurfaceHolder mSurfaceHolder;
    static GameManager mGameManager;
    static Context cn;

    /**
     * The game thread starts once. potok_start prevents a second start(), which a Thread does not
     * allow. A view made again, when the activity is made again, keeps the running loader, and its
     * new game thread makes the old one end (see GameManager.run).
     */
    public GameView(Context context, AttributeSet attrs) {
        super(context, attrs);
        cacheSize = 7200000;
        cn = context;
        // Unlike GameScreen.maxMemory, this value is the free heap in KiB.
        maxMemory = (int) (Runtime.getRuntime().freeMemory() / 1024);
        res = cn.getResources();
        if (mPotok == null) {
            mPotok = new Potok();
            mPotok.setPriority(Thread.NORM_PRIORITY);
            mPotok.start();
        }
        move = true;
        x = y = 0;
        x1 = y1 = 0;
        mSurfaceHolder = getHolder();
        mSurfaceHolder.addCallback(this);
        mGameManager = new GameManager(mSurfaceHolder, cn);
       GameManager.f = false;
        mGameManager.setRunning(true);
        mGameManager.setPriority(Thread.MAX_PRIORITY);
        if (!mGameManager.potok_start) {
            mGameManager.initPositions(100, 100);
            mGameManager.potok_start = true;
            mGameManager.start();
        }
        setFocusable(true);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        GameManager.width = width;
        GameManager.height =  height;
        mGameManager.initPositions(height, width);
        // The Picture is built once, from the first surface width, and later size changes keep it.
        if (GameManager.mPicture == null) {
            GameManager.mPicture = new Picture(GameManager.width);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Each move adds the step since the last event to the pan offset, truncated to int; moving
        // from x1 = 100 to 130 adds 30 to x. x1 and y1 then hold the new point, so the next step
        // is measured from there.
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            GameManager.draw_p = true;
            mGameManager.sleep = 0;
            GameManager.draw = true;
            move = false;
            x0 = event.getX();
            y0 = event.getY();
            x = (int) (x0 - x1 + x);
            y = (int) (y0 - y1 + y);
            x1 = x0;
            y1 = y0;
            GameManager.touch = true;
        }

        // A press only records the start point, so the first move is measured from where the
        // finger landed and the offset does not jump.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            GameManager.draw_p = true;
            GameManager.touch = true;
            mGameManager.sleep = 0;
            x1 = event.getX();
            y1 = event.getY();
        }
        // The release point is stored in level coordinates by removing GameManager's offset; a
        // release at 500 with GameManager.x = -200 gives 700.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            mGameManager.draw_pa = true;
            mGameManager.UptouchX = event.getX() - GameManager.x;
            mGameManager.UptouchY = event.getY() - GameManager.y;
            mGameManager.Uptouch = true;
            GameManager.draw_p = false;
            mGameManager.draw_pa = false;
            mGameManager.draw_ch = 0;
            mGameManager.sleep = 5;
            GameManager.draw = true;
        }
        // Returning true for ACTION_DOWN is what makes Android deliver the later move and up
        // events of the same gesture.
        return true;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (GameManager.pause) {
            GameManager.mediaPlayer.start();
            GameManager.pause = false;
            GameManager.svor = true;
            GameManager.svor1 = true;
            GameManager.svor2 = true;
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Losing the surface moves either play state into the pause menu. pause is set in every
        // case, so that surfaceCreated or onResume restarts the music.
        if (GameManager.runing) {
            GameManager.runing = false;
            GameManager.game_pause_menu = true;
            GameManager.svor = true;
            GameManager.mediaPlayer.pause();
        }
        if (GameManager.obuchenie) {
            GameManager.obuchenie = false;
            GameManager.game_pause_menu = true;
            GameManager.svor = true;
            GameManager.mediaPlayer.pause();
        }

        GameManager.pause = true;
        GameManager.mediaPlayer.pause();
        GameManager.svor = true;
    }
}
