package com.gartedex.freemusic.enums;

/**
 * Play modes, kept by their int value.
 */
public enum PlayModeEnum {
    LOOP(0), SHUFFLE(1), SINGLE(2);

    private final int value;

    PlayModeEnum(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    /**
     * Throws IllegalArgumentException for a value of no mode.
     */
    public static PlayModeEnum valueOf(int value) {
        for (PlayModeEnum mode : values()) {
            if (mode.value == value) {
                return mode;
            }
        }
        throw new IllegalArgumentException("no play mode " + value);
    }
}
