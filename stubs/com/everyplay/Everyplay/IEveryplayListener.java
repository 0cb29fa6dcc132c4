/*
 * Stand-in for the Everyplay recorder's listener (not the real SDK).
 */
package com.everyplay.Everyplay;

public interface IEveryplayListener {

    void onEveryplayHidden();

    void onEveryplayReadyForRecording(int resultCode);

    void onEveryplayRecordingStarted();

    void onEveryplayRecordingStopped();

    void onEveryplayShown();

    void onEveryplayThumbnailReadyAtTextureId(int textureId, int portraitMode);

    void onFileReady(String filePath);
}
