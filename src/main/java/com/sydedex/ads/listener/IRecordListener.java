/*
 * Callbacks of the screen recorder, which the game implements. Readiness for recording carries a
 * result code, and a ready thumbnail carries a texture id and portrait mode.
 */
package com.sydedex.ads.listener;

/**
 * The screen recorder's events, as HippoAdSdk.initRecorder forwards them.
 */
public interface IRecordListener {

    void onEveryplayHidden();

    void onEveryplayReadyForRecording(int resultCode);

    void onEveryplayRecordingStarted();

    void onEveryplayRecordingStopped();

    void onEveryplayShown();

    void onEveryplayThumbnailReadyAtTextureId(int textureId, int portraitMode);

    void onFileReady(String filePath);
}
