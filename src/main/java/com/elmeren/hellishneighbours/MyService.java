/*
 * Android service whose own player field is stopped on destroy, plus a static Repeat that keeps
 * the shared GameManager.mediaPlayer looping. On each completion, while the game is not running,
 * the listener releases the player, creates a new one for GameManager.sound, sets its volume,
 * starts it and registers itself again on the new player. load is true while this reload runs.
 */
package com.elmeren.hellishneighbours;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.IBinder;

public class MyService extends Service {
	private static final String TAG = "MyService";

	static int res;

	static boolean load;

	MediaPlayer player;
	MyService context;

	@Override
	public IBinder onBind(Intent intent) {
		// Returning null means clients cannot bind; the service can only be started.
		return null;
	}

	@Override
	public void onCreate() {
		load = false;
	}

	@Override
	public void onDestroy() {

		if (player != null) player.stop();
	}

	@Override
	public void onStart(Intent intent, int startId) {
	}

	// повторяет semple
	public static void Repeat() {
		GameManager.mediaPlayer
				.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

					@Override
					public void onCompletion(MediaPlayer mp) {
						load = true;
						// While run_game is true, nothing restarts and the loop ends.
						if (!GameManager.run_game) {
							if (GameManager.mediaPlayer != null) {
								GameManager.mediaPlayer.release();
							}
							GameManager.mediaPlayer = MediaPlayer.create(
									GameManager.context2, GameManager.sound);
							if (GameManager.mediaPlayer != null)
								GameManager.mediaPlayer.setVolume(
										GameManager.gromkost_zv * GameManager.gromkost_muz,
										GameManager.gromkost_zv * GameManager.gromkost_muz);
							if (GameManager.mediaPlayer != null)
								GameManager.mediaPlayer.start();
							if (GameManager.mediaPlayer != null) {
								Repeat();
							}
						}
						load = false;
					}
				});
	}
}
