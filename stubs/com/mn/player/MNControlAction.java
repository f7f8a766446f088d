/* Stand-in for the camera vendor player's control constants: stream quality and pan/tilt direction. */
package com.mn.player;

public class MNControlAction {
    public enum MNCodeStream {VIDEO_HD, VIDEO_FUL}

    public enum MNDirection {
        DIRECTION_CENTER, DIRECTION_UP, DIRECTION_DOWN, DIRECTION_LEFT, DIRECTION_RIGHT,
        DIRECTION_UP_LEFT, DIRECTION_UP_RIGHT, DIRECTION_DOWN_LEFT, DIRECTION_DOWN_RIGHT
    }
}
