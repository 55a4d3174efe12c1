/*
 * Turns elapsed time into a scroll distance for AutoScroller. start() sets the clock, and
 * computeDelta maps a time to a ramp value. computeScrollDelta shapes that value into a speed
 * factor and multiplies it by the time since its last call and by the velocities. isFinished tells
 * ScrollAnimationRunnable when to stop.
 */
package app.ui;

import android.view.animation.AnimationUtils;

/**
 * The scroll speed of an AutoScroller over time: it ramps up over rampUpDuration after start(),
 * and after a stop (lastUpdateTime set) ramps down over elapsed milliseconds.
 */
public final class ScrollState {
    public int rampUpDuration;
    public int rampDownDuration;
    public float xVelocity;
    public float yVelocity;
    /**
     * Holds Long.MIN_VALUE until start() runs.
     */
    public long startTime = Long.MIN_VALUE;
    /** The ramp-down time of the last stop. */
    public int elapsed;
    /** The ramp value at the last stop. */
    public float delta;
    /** When the last stop was asked for, or -1 while running. */
    public long lastUpdateTime = -1;
    /**
     * Time of the previous computeScrollDelta call; start() sets it to startTime, so the first
     * step is measured from the start.
     */
    public long deltaTime;
    public int deltaX;
    public int deltaY;

    public void start() {
        startTime = AnimationUtils.currentAnimationTimeMillis();
        lastUpdateTime = -1;
        deltaTime = startTime;
        delta = 0.5F;
        deltaX = 0;
        deltaY = 0;
    }

    public boolean isFinished() {
        // Needs a stop time above 0, so while lastUpdateTime is -1 the state never finishes.
        return lastUpdateTime > 0
                && AnimationUtils.currentAnimationTimeMillis() > lastUpdateTime + elapsed;
    }

    /** The ramp value at time now: 0 to 0.5 while ramping up, then up to 1 while ramping down. */
    public float computeDelta(long now) {
        if (now < startTime)
            return 0F;
        if (lastUpdateTime < 0 || now < lastUpdateTime)
            return 0.5F * AutoScroller.clamp((now - startTime) / (float) rampUpDuration, 0F, 1F);
        // After a stop the value climbs from 1 - delta to 1 over elapsed ms. With delta 0.5 and
        // elapsed 400, a time 200 ms after the stop gives 0.5 + 0.5 × 0.5 = 0.75.
        return (1F - delta)
                + delta * AutoScroller.clamp((now - lastUpdateTime) / (float) elapsed, 0F, 1F);
    }

    /** Sets deltaX and deltaY to the pixels to scroll since the last call. */
    public void computeScrollDelta() {
        long now = AnimationUtils.currentAnimationTimeMillis();
        float value = computeDelta(now);
        // 0 at both ends of the ramp and 1 at its middle.
        float scale = -4F * value * value + 4F * value;
        long sinceLast = now - deltaTime;
        deltaTime = now;
        // Example: 16 ms since the last call, scale 0.75 and yVelocity 2 give deltaY 24; the cast
        // truncates toward zero.
        deltaX = (int) (sinceLast * scale * xVelocity);
        deltaY = (int) (sinceLast * scale * yVelocity);
    }
}
