// Stand-in for the B4A TTS library's TTS object (package name spelt as the TTS library spells it): Android's TextToSpeech.
package anywheresoftware.b4a.obejcts;

import android.speech.tts.TextToSpeech;
import anywheresoftware.b4a.BA;

public class TTS {
    private TextToSpeech tts;

    public void Initialize(BA ba, String eventName) { tts = new TextToSpeech(ba.context, status -> { }); }

    public boolean IsInitialized() { return tts != null; }

    public void Release() {
        if (tts != null) tts.shutdown();
        tts = null;
    }

    public void Speak(String text, boolean clearQueue) {
        tts.speak(text, clearQueue ? TextToSpeech.QUEUE_FLUSH : TextToSpeech.QUEUE_ADD, null, null);
    }
}
