/*
 * Stand-in for the camera vendor player's listener: task states (MNJni.MNTaskType and
 * MNJni.MNTaskStatusCode ordinals), favorite-point answers, play position, audio and talk switches.
 * MNPlayControl calls it on the main looper.
 */
package com.mn.player;

public interface MNPlayControlLinstener {
    void OnTaskStatus(int taskType, int taskStatus, float progress);

    void onSetSessionCtrl(boolean isSuccess, String sessionId);

    void onGotoSessionCtrl(boolean isSuccess, String sessionId);

    void onDelSessionCtrl(boolean isSuccess, String sessionId);

    void onDownloadTaskStatus(boolean status, int errorCode, float percent, String file);

    default void runSpeed(int year, int month, int day, int hour, int minute, int second, long time) {
    }

    default void onAudioSwitchChanged(boolean on) {
    }

    default void onHoldTalkSwitchChanged(boolean on) {
    }

    default void onAudioVolume(int volume) {
    }

    default void onToborder() {
    }

    default void onNvrSessionView(String data) {
    }
}
