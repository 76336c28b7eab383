/*
 * Wraps a SoundPool that plays on the music stream. initSounds must run first, because it creates
 * the pool, the index map and the audio manager that the other two methods use. addSound loads a
 * raw resource and stores the pool's sample id under the caller's index, and playSound looks that
 * id up and plays it once at normal rate.
 */
package com.zalterel.android.game.block;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import java.util.HashMap;

/**
 * Plays short raw sounds, each loaded under an index of the caller's choosing.
 */
public class SoundManager {

	private SoundPool mSoundPool;
	private HashMap<Integer, Integer> mSoundPoolMap;
	private AudioManager mAudioManager;
	private Context mContext;

	public void initSounds(Context context) {
		mContext = context;
		// Up to four streams can sound at once.
		mSoundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 0);
		mSoundPoolMap = new HashMap<Integer, Integer>();
		mAudioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
	}

	public void addSound(int index, int soundId) {
		mSoundPoolMap.put(index, mSoundPool.load(mContext, soundId, 1));
	}

	// Plays at the music stream's current volume.
	public void playSound(int index) {
		// Volume is the stream's share of its maximum, for example 6 of 15 gives 0.4, and is
		// applied to both channels.
		float volume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
				/ (float) mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		// The index must have been added first, because an unknown one gets null from the map,
		// which fails when it is unboxed.
		mSoundPool.play(mSoundPoolMap.get(index), volume, volume, 1, 0, 1f);
	}
}
