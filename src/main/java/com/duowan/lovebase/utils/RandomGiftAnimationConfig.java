/*
 * Settings for RandomAnimatorManager: the view to animate, start and end positions as {left, top}
 * pairs, its size, and three durations. These are the fly-in duration, the pulse duration and the
 * hold before removal. Instances come only from Builder.create, because the constructor is
 * private. The constructor assigns every field from the builder, so an unset builder field yields
 * 0 or null rather than the field initializers. There are no setters. The getters log each read
 * and return the stored arrays and view as they are, so changing a location array after building
 * changes the config.
 */
package com.duowan.lovebase.utils;

import android.view.View;

import com.baidu.yy.mobile.pandora.base.LogInjectManager;

public class RandomGiftAnimationConfig {
    private long firstAnimDuration = 750;
    private int height = -2;
    private long secAnimDuration = 500;
    /**
     * Index 0 is the left margin and index 1 the top margin inside the container. Together with
     * endLocation it gives the fly-in delta.
     */
    private int[] startLocation;
    private int[] endLocation;
    private View target;
    /**
     * The delay posted after the pulse ends, before the view is hidden and removed.
     */
    private long thirdAnimDuration = 300;
    /**
     * Used directly as the layout width, so it can be a pixel size or a layout constant.
     */
    private int width = -2;

    /**
     * Reached only from Builder.create.
     */
    private RandomGiftAnimationConfig( int[] startLocation, int[] endLocation, long firstAnimDuration, long secAnimDuration, long thirdAnimDuration,  View target, int width, int height) {
        this.startLocation = startLocation;
        this.endLocation = endLocation;
        this.firstAnimDuration = firstAnimDuration;
        this.secAnimDuration = secAnimDuration;
        this.thirdAnimDuration = thirdAnimDuration;
        this.target = target;
        this.width = width;
        this.height = height;
    }

    public int[] getEndLocation() {
        LogInjectManager.info("Inject_RandomGiftAnimationConfig", new Object[]{"getEndLocation"});
        return this.endLocation;
    }

    public long getFirstAnimDuration() {
        LogInjectManager.info("Inject_RandomGiftAnimationConfig", new Object[]{"getFirstAnimDuration"});
        return this.firstAnimDuration;
    }

    public int getHeight() {
        LogInjectManager.info("Inject_RandomGiftAnimationConfig", new Object[]{"getHeight"});
        return this.height;
    }

    public long getSecAnimDuration() {
        LogInjectManager.info("Inject_RandomGiftAnimationConfig", new Object[]{"getSecAnimDuration"});
        return this.secAnimDuration;
    }

    public int[] getStartLocation() {
        LogInjectManager.info("Inject_RandomGiftAnimationConfig", new Object[]{"getStartLocation"});
        return this.startLocation;
    }


    public View getTarget() {
        LogInjectManager.info("Inject_RandomGiftAnimationConfig", new Object[]{"getTarget"});
        return this.target;
    }

    public long getThirdAnimDuration() {
        LogInjectManager.info("Inject_RandomGiftAnimationConfig", new Object[]{"getThirdAnimDuration"});
        return this.thirdAnimDuration;
    }

    public int getWidth() {
        LogInjectManager.info("Inject_RandomGiftAnimationConfig", new Object[]{"getWidth"});
        return this.width;
    }

    /**
     * Every field starts at 0 or null, and each with-method returns this for chaining. create can
     * be called repeatedly, and each call returns a new config sharing the same arrays and view.
     */
    public static final class Builder {
        private int height;
        private int width;

        private long firstAnimDuration;
        private long thirdAnimDuration;
        private int[] startLocation;
        private int[] endLocation;
        private long secAnimDuration;
        private View target;

        /**
         * No validation happens here. Missing locations or a missing target make startAnim do
         * nothing. Width and height left at 0 give a zero-size layout.
         */
        public RandomGiftAnimationConfig create() {
            LogInjectManager.info("Inject_RandomGiftAnimationConfig$Build", new Object[]{"create"});
            return new RandomGiftAnimationConfig(this.startLocation, this.endLocation, this.firstAnimDuration, this.secAnimDuration, this.thirdAnimDuration, this.target, this.width, this.height);
        }

        /**
         * Expects {left, top}. The array is stored by reference, not copied.
         */
        public Builder withEndLocation( int[] location) {
            LogInjectManager.info("Inject_RandomGiftAnimationConfig$Build", new Object[]{"withEndLocation", location});
            this.endLocation = location;
            return this;
        }

        /**
         * Used as the fly-in set's duration, in milliseconds.
         */
        public Builder withFirstAnimDuration( long duration) {
            LogInjectManager.info("Inject_RandomGiftAnimationConfig$Build", new Object[]{"withFirstAnimDuration", new Long(duration)});
            this.firstAnimDuration = duration;
            return this;
        }

        public Builder withHeight( int height) {
            LogInjectManager.info("Inject_RandomGiftAnimationConfig$Build", new Object[]{"withHeight", new Integer(height)});
            this.height = height;
            return this;
        }

        /**
         * Used as the pulse set's duration, in milliseconds.
         */
        public Builder withSecAnimDuration( long duration) {
            LogInjectManager.info("Inject_RandomGiftAnimationConfig$Build", new Object[]{"withSecAnimDuration", new Long(duration)});
            this.secAnimDuration = duration;
            return this;
        }

        public Builder withStartLocation( int[] location) {
            LogInjectManager.info("Inject_RandomGiftAnimationConfig$Build", new Object[]{"withStartLocation", location});
            this.startLocation = location;
            return this;
        }

        public Builder withTarget( View view) {
            LogInjectManager.info("Inject_RandomGiftAnimationConfig$Build", new Object[]{"withTarget", view});
            this.target = view;
            return this;
        }

        /**
         * Passed as the delay to postToMainThread once the pulse ends.
         */
        public Builder withThirdAnimDuration( long duration) {
            LogInjectManager.info("Inject_RandomGiftAnimationConfig$Build", new Object[]{"withThirdAnimDuration", new Long(duration)});
            this.thirdAnimDuration = duration;
            return this;
        }

        public Builder withWidth( int width) {
            LogInjectManager.info("Inject_RandomGiftAnimationConfig$Build", new Object[]{"withWidth", new Integer(width)});
            this.width = width;
            return this;
        }
    }
}
