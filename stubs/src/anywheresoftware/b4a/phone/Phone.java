// Stand-in for B4A's Phone library: the SDK version and the streams' volume, through AudioManager.
package anywheresoftware.b4a.phone;

import android.content.Context;
import android.media.AudioManager;

import anywheresoftware.b4a.BA;

public class Phone {
    public final int VOLUME_MUSIC = AudioManager.STREAM_MUSIC;

    public int getSdkVersion() {
        return android.os.Build.VERSION.SDK_INT;
    }

    private static AudioManager audio() {
        return (AudioManager) BA.applicationContext.getSystemService(Context.AUDIO_SERVICE);
    }

    public int GetVolume(int channel) {
        return audio().getStreamVolume(channel);
    }

    public void SetVolume(int channel, int volume, boolean showUI) {
        audio().setStreamVolume(channel, volume, showUI ? AudioManager.FLAG_SHOW_UI : 0);
    }
}
