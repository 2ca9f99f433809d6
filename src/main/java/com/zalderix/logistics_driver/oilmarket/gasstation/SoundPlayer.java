package com.zalderix.logistics_driver.oilmarket.gasstation;

import android.content.Context;
import android.media.SoundPool;
import android.os.Build;

import java.util.HashMap;

/**
 * Plays raw sound resources through a SoundPool limited to three streams. It cannot be used after
 * release().
 */
public class SoundPlayer {
    private final SoundPool soundPool;
    private final HashMap<Integer, Integer> playIds = new HashMap();
    // Pending requests per sample id: {resId, loop}.
    private final HashMap<Integer, int[]> pendingLoads = new HashMap<>();
    private final Context context;


    public SoundPlayer(Context context) {
        this.context = context.getApplicationContext();
        if (Build.VERSION.SDK_INT >= 21) {
            SoundPool.Builder builder = new SoundPool.Builder();
            builder.setMaxStreams(3);
            soundPool = builder.build();
        } else {
            // Older constructor with the same limit of three streams.
            soundPool = new SoundPool(3, 3, 0);
        }
        soundPool.setOnLoadCompleteListener((pool, sampleId, status) -> {
            int[] request = pendingLoads.remove(sampleId);
            if (request == null) {
                return;
            }
            int streamId = pool.play(sampleId, 1.0F, 1.0F, 1, request[1], 1.0F);
            // Only the latest stream id per resource is kept.
            playIds.put(request[0], streamId);
        });

    }

    public void play(int resId, int loop) {
        // Loading is asynchronous, so playback starts in the load listener. That listener is
        // shared by the whole pool and plays each sample once it has loaded. Each call loads the
        // resource again.
        int soundId = soundPool.load(context, resId, 1);
        pendingLoads.put(soundId, new int[]{resId, loop});
    }

    public void release() {
        if (soundPool != null) {
            soundPool.autoPause();
            soundPool.release();
        }

    }
}
