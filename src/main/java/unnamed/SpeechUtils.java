/*
 * Wraps one shared TextToSpeech engine behind an on/off switch. getInstance creates it once, the
 * constructor starts the engine with the application context, and speak only talks while enabled
 * is true. enabled starts false, so callers must call setEnabled(true) before anything is spoken.
 */
package unnamed;

import android.content.Context;
import android.speech.tts.TextToSpeech;

import java.util.Locale;

public class SpeechUtils {
    public static final String TAG = "SpeechUtils";

    public TextToSpeech tts;
    public Context context;
    public float pitch = 1.0f;

    public static SpeechUtils instance;

    public boolean enabled = false;

    /**
     * Lazy singleton. Only the first caller's application context is kept; later contexts are
     * ignored.
     */
    public static SpeechUtils getInstance(Context context) {
        if (instance == null) {
            synchronized (SpeechUtils.class) {
                if (instance == null) {
                    instance = new SpeechUtils(context);
                }
            }
        }
        return instance;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        // Turning speech off also silences anything already playing.
        if (!enabled) {
            stop();
        }
    }

    public SpeechUtils(Context context) {
        this.context = context.getApplicationContext();
        // Engine setup finishes asynchronously; the language, the pitch field's value and half
        // speed are applied only if initialization reports SUCCESS.
        tts = new TextToSpeech(this.context, new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if (status == TextToSpeech.SUCCESS) {
                    tts.setLanguage(Locale.CHINA);
                    tts.setPitch(pitch);
                    tts.setSpeechRate(0.5f);
                }
            }
        });
    }


    public void speak(String text) {
        if (tts != null && enabled) {
            // QUEUE_FLUSH drops anything still speaking or queued, so the newest text replaces the
            // old.
            tts.speak(text, TextToSpeech.QUEUE_FLUSH, null);
        }
    }

    public void stop() {
        // stop ignores enabled and interrupts through a QUEUE_FLUSH request.
        if (tts != null) {
            tts.speak("", TextToSpeech.QUEUE_FLUSH, null);
        }
    }
}
