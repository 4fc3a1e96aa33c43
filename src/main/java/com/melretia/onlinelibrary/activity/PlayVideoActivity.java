/*
 * Plays one video full screen. actionStart passes the path in the "path" extra, and onCreate makes
 * a VideoView the whole content, attaches a MediaController for play, pause and seek, sets the
 * path and starts playback.
 */
package com.melretia.onlinelibrary.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.MediaController;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Plays a chat video (local path or address) full screen, with the system controls.
 */
public class PlayVideoActivity extends AppCompatActivity {

    public static void actionStart(Activity activity, String path) {
        Intent intent = new Intent(activity, PlayVideoActivity.class);
        intent.putExtra("path", path);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        VideoView videoView = new VideoView(this);
        setContentView(videoView);
        videoView.setMediaController(new MediaController(this));
        videoView.setVideoPath(getIntent().getStringExtra("path"));
        // start() may be called right after setVideoPath, because VideoView waits until the media
        // is prepared before it begins playing.
        videoView.start();
    }
}
