/*
 * Plays short audio clips through one MediaPlayer held by each instance, mostly from a URL built
 * from a word and a stored voice setting. Every play method first stops and releases the current
 * player and creates a new one, so a new request cuts off the clip before it. Sound plays only
 * while enabled is true, and turning it off stops and releases the player. getInstance hands out
 * one process-wide instance, created with the context of its first call; later contexts are
 * ignored.
 */
package unnamed;

import dagger.Lazy;
import android.content.Context;
import android.media.MediaPlayer;

import java.io.IOException;
import java.util.List;

public class AudioPlayer {
    /**
     * Set lazily by getInstance; the constructor is public, so other instances can still be made
     * directly.
     */
    public static AudioPlayer instance;
    /**
     * Replaced on every play call and set to null by stopPlayback, so each use checks it for null
     * first.
     */
    public MediaPlayer mediaPlayer=new MediaPlayer();
    public Context context;

    /**
     * Starts false, so nothing plays until setEnabled(true) is called.
     */
    public boolean enabled=false;

    public AudioPlayer(Context context) {
        this.context = context;
    }

    /**
     * The outer check skips locking once the instance exists; the inner check, under the class
     * lock, stops two threads that both saw null from each creating one.
     */
    public static AudioPlayer getInstance(Context context) {
        if (instance == null) {
            synchronized (AudioPlayer.class) {
                if (instance == null) {
                    instance = new AudioPlayer(context);
                }
            }
        }

        return instance;
    }

    public boolean isEnabled(){
        return enabled;
    }

    public void playAudio(String word) {
        if (enabled){
            try {
                if (mediaPlayer!= null) {
                    mediaPlayer.stop();
                    mediaPlayer.release();
                    mediaPlayer = null;
                }
                mediaPlayer = new MediaPlayer();
                // The voice folder comes from the stored "read" int: 0, which is also the default
                // when unset, picks male and any other value picks female; the word becomes the
                // file name.
                String url = "https://img.example/audio/" + (SpUtils.getInt("read",0)==0?"male":"female") + "/" + word + ".mp3";
                mediaPlayer.setDataSource(url);
                mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer player) {
                        // Starting only when this player is still the one in the field keeps a
                        // late callback from an older request from playing.
                        if (player != null && player.equals(mediaPlayer)) {
                            player.start();
                        }
                    }
                });

                // Preparation runs in the background and the prepared listener starts playback, so
                // this method returns before any sound plays.
                mediaPlayer.prepareAsync();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    public void playAudioWithListener(String word,MediaPlayer.OnCompletionListener completionListener) {
        if (enabled){
            try {
                if (mediaPlayer!= null) {
                    mediaPlayer.stop();
                    mediaPlayer.release();
                    mediaPlayer = null;
                }
                mediaPlayer = new MediaPlayer();
                String url = "https://img.example/audio/" + (SpUtils.getInt("read",0)==0?"male":"female") + "/" + word + ".mp3";
                mediaPlayer.setDataSource(url);
                mediaPlayer.setLooping(false);
                mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer player) {
                        if (player != null && player.equals(mediaPlayer)) {
                            player.start();
                            // The completion listener is attached after start, so it fires when
                            // this clip ends.
                            player.setOnCompletionListener(completionListener);
                        }
                    }
                });

                mediaPlayer.prepareAsync();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Plays the words one after another by consuming the list: each call removes the first word,
     * and the completion listener calls playQueue again while words remain. The caller's list is
     * changed in place and ends empty, and it must not be empty at the first call, since remove(0)
     * would throw.
     */
    public void playQueue(List<String> words){
        if (enabled){
            try {
                if (mediaPlayer != null) {
                    mediaPlayer.stop();
                    mediaPlayer.release();
                    mediaPlayer = null;
                }
                mediaPlayer = new MediaPlayer();
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer player) {
                        if (words.size()>0){
                            // The next step builds a fresh player for the next word, and enabled
                            // is checked again, so disabling playback ends the queue.
                            playQueue(words);
                        }
                    }
                });
                String url = "https://img.example/audio/" + (SpUtils.getInt("read",0)==0?"male":"female") + "/" + words.remove(0) + ".mp3";
                mediaPlayer.setDataSource(url);
                mediaPlayer.setLooping(false);
                mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer player) {
                        if (player != null && player.equals(mediaPlayer)) {
                            player.start();
                        }
                    }
                });

                mediaPlayer.prepareAsync();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Unlike the word methods, takes a full URL and prepares synchronously, so the calling thread
     * blocks until the source is ready and then playback starts.
     */
    public void playUrl(String url) {
        if (enabled){
            try {
                if (mediaPlayer!= null) {
                    mediaPlayer.stop();
                    mediaPlayer.release();
                    mediaPlayer = null;
                }
                mediaPlayer = new MediaPlayer();
                // 设置音频文件的地址
                mediaPlayer.setDataSource(url);

                // 准备音频文件
                mediaPlayer.prepare();

                // 播放音频文件
                mediaPlayer.start();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Disabling also stops and releases any current clip; enabling starts nothing by itself.
     */
    public void setEnabled(boolean enabled){
        this.enabled=enabled;
        if (!this.enabled){
            stopPlayback();
        }
    }

    public void stopPlayback() {
        if (mediaPlayer!= null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
