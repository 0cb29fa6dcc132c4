/*
 * Stand-in for the Everyplay recorder's listener (not the real SDK).
 */
package com.everyplay.Everyplay;

public interface IEveryplayListener {

    void onEveryplayHidden();

    void onEveryplayReadyForRecording(int i);

    void onEveryplayRecordingStarted();

    void onEveryplayRecordingStopped();

    void onEveryplayShown();

    void onEveryplayThumbnailReadyAtTextureId(int i, int i1);

    void onFileReady(String filePath);
}
