/*
 * Drives the sirius foreground service and its speech recognizer under Robolectric. A fake
 * recognition service registered in the package manager decides whether recognition is available.
 * Recognition outcomes are injected through ShadowSpeechRecognizer, and time is advanced on the
 * main looper. Each test starts from a fresh process with the starter already run and music volume
 * at 5. It then checks the listening flag of the service's static _vr recognizer, the activities
 * the service starts, the music volume it mutes and restores, and how the broadcast receivers pass
 * intents on.
 */
package br.com.alletia.alaskapps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.os.Bundle;
import android.speech.RecognitionService;
import android.speech.SpeechRecognizer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowSpeechRecognizer;

@RunWith(RobolectricTestRunner.class)
public class SiriusTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);

    @Before
    public void setUp() throws Exception {
        App.newProcess();
        App.startStarter();
        // Music starts at a nonzero level so that both muting (0) and restoring (5) can be seen.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0);
    }

    /** Makes speech recognition available, as an installed recognition service would. */
    private void installRecognizer() {
        // No class of this name needs to exist. SpeechRecognizer.isRecognitionAvailable only looks
        // for a service that answers the RecognitionService intent, and the filter added below
        // supplies one.
        ComponentName recognizer = new ComponentName(app.getPackageName(), "Recognizer");
        shadowOf(app.getPackageManager()).addServiceIfNotPresent(recognizer);
        shadowOf(app.getPackageManager()).addIntentFilterForService(recognizer, new IntentFilter(RecognitionService.SERVICE_INTERFACE));
    }

    private ServiceController<sirius> start() throws Exception {
        // create(), then one start command with no flags and start id 1, as the system would
        // deliver it.
        ServiceController<sirius> service = Robolectric.buildService(sirius.class).create().startCommand(0, 1);
        App.idleUntil(() -> true);
        return service;
    }

    /**
     * The SpeechRecognizer that Robolectric saw created most recently. Triggers and intent checks
     * act on that one, whichever code created it.
     */
    private static ShadowSpeechRecognizer recognizer() {
        return shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer());
    }

    /**
     * Delivers a result list with a single candidate, the form RESULTS_RECOGNITION takes, then
     * calls App.idleUntil before the caller asserts.
     */
    private static void hear(String phrase) throws Exception {
        Bundle results = new Bundle();
        results.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, new ArrayList<>(Arrays.asList(phrase)));
        recognizer().triggerOnResults(results);
        App.idleUntil(() -> true);
    }

    @Test
    public void nameHeardOpensTheContentScreenAndStopsListening() throws Exception {
        installRecognizer();
        ServiceController<sirius> service = start();
        Notification n = shadowOf(service.get()).getLastForegroundNotification();
        // Tapping the foreground notification must open conteudo. Its PendingIntent is read
        // through its shadow to get the saved intent.
        assertEquals(conteudo.class.getName(), shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());
        assertTrue(sirius._vr._gen_speech_listening);
        hear("ok sirius");
        // Hearing this phrase starts conteudo and ends listening instead of starting it again.
        assertEquals(conteudo.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertFalse(sirius._vr._gen_speech_listening);
    }

    @Test
    public void otherPhrasesAndErrorsListenAgainButNotError8() throws Exception {
        installRecognizer();
        start();
        // An unrelated phrase starts no activity and listening continues. getNextStartedActivity
        // returns null when nothing was started.
        hear("bom dia");
        assertTrue(sirius._vr._gen_speech_listening);
        assertNull(shadowOf(app).getNextStartedActivity());
        // A no-match error restarts listening. The recognizer-busy error, code 8 in
        // SpeechRecognizer, is the one that leaves listening stopped.
        recognizer().triggerOnError(SpeechRecognizer.ERROR_NO_MATCH);
        App.idleUntil(() -> true);
        assertTrue(sirius._vr._gen_speech_listening);
        recognizer().triggerOnError(SpeechRecognizer.ERROR_RECOGNIZER_BUSY);
        App.idleUntil(() -> true);
        assertFalse(sirius._vr._gen_speech_listening);
    }

    @Test
    public void musicIsMutedWhileListeningAndRestoredAfterTheTimeout() throws Exception {
        installRecognizer();
        ServiceController<sirius> service = start();
        // Music is already muted right after start, while listening.
        assertEquals(0, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        // By 850 ms the volume is back at 5 even though the service is still listening. End of
        // speech then mutes it again at once, with no idling in between.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(850));
        assertEquals(5, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        recognizer().triggerOnEndOfSpeech();
        assertEquals(0, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        // Destroying the service restores the saved level and takes the service out of the
        // foreground.
        service.destroy();
        assertEquals(5, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        assertTrue(shadowOf(service.get()).isForegroundStopped());
    }

    @Test
    public void forcedSpeechTimeoutFiresOnceAndAResultStopsIt() throws Exception {
        installRecognizer();
        start();
        // A second recognizer, built on sirius's process BA with the sirius class as its target.
        // The 1000 it is given matches the 1000 ms idled below.
        xvozparatexto vr = new xvozparatexto();
        vr._initialize(sirius.processBA, sirius.getObject(), "forced", 0, 1000);
        vr._start();
        vr._startlistening();
        // Once the 1000 ms have passed, listening has ended and the force timer has turned itself
        // off, so it fires only once.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertFalse(vr._gen_speech_listening);
        assertFalse(vr._obj_force_speech_timeout.getEnabled());
        // Listening again and getting a result before the timeout also leaves the timer off.
        vr._startlistening();
        hear("bom dia");
        assertFalse(vr._obj_force_speech_timeout.getEnabled());
    }

    @Test
    public void recognitionUnavailableLeavesTheRecognizerIdle() throws Exception {
        // installRecognizer is skipped, so no recognition service exists: the recognizer is never
        // started and no recognition intent is sent.
        start();
        assertFalse(sirius._vr._vozparatexto_started);
        assertNull(recognizer().getLastRecognizerIntent());
    }

    @Test
    public void receiversForwardTheBroadcastToTheirService() {
        Intent broadcast = new Intent("br.com.alletia.alaskapps.TEST");
        // Each receiver is called directly. All it has to do is start its own service with the
        // broadcast attached.
        new sirius.sirius_BR().onReceive(app, broadcast);
        new starter.starter_BR().onReceive(app, broadcast);
        // Started services are checked in the order the receivers ran: sirius first, then starter.
        for (Class<?> service : new Class<?>[] {sirius.class, starter.class}) {
            Intent started = App.nextStartedService();
            assertEquals(service.getName(), started.getComponent().getClassName());
            // The original broadcast travels in the b4a_internal_intent extra. The typed
            // getParcelableExtra used here needs API level 33 or later.
            assertEquals(broadcast.getAction(), started.getParcelableExtra("b4a_internal_intent", Intent.class).getAction());
        }
    }
}
