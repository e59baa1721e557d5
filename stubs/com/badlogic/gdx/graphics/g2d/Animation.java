// Stand-in for libGDX's Animation, written for this project; see README.
package com.badlogic.gdx.graphics.g2d;

/** Key frames shown frameDuration seconds each; not looping unless asked. */
public class Animation {
	private final float frameDuration;
	private final TextureRegion[] keyFrames;

	public Animation(float frameDuration, TextureRegion... keyFrames) {
		this.frameDuration = frameDuration;
		this.keyFrames = keyFrames.clone();
	}

	public TextureRegion getKeyFrame(float stateTime) {
		return getKeyFrame(stateTime, false);
	}

	/** Looping wraps around; otherwise the last frame stays once the time is past the end. */
	public TextureRegion getKeyFrame(float stateTime, boolean looping) {
		if (keyFrames.length == 1)
			return keyFrames[0];
		int frame = (int) (stateTime / frameDuration);
		frame = looping ? frame % keyFrames.length : Math.min(keyFrames.length - 1, frame);
		return keyFrames[frame];
	}

	public boolean isAnimationFinished(float stateTime) {
		return (int) (stateTime / frameDuration) > keyFrames.length - 1;
	}
}
