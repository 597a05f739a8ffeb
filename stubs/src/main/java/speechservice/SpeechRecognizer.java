/* Stand-in for the phone's microphone and the speech-recognition service that the assistant's audio token
   (AccessTokenLocal, from /ai/agent/v1/audio/token) is for; the host has neither. A recognition is opened with
   the token while the person holds the speech button; the microphone hears what the run gives it (hear: the start
   command's `say`, or a test's call) while a recognition is open; stop() closes it and answers as a one-sentence
   recognition service does, with its JSON event: RecognitionCompleted with the words heard as payload.result
   (empty when nothing was heard), or TaskFailed with no payload when the token is missing or has run out. */
package speechservice;

import com.google.gson.JsonObject;

public final class SpeechRecognizer {
    private static SpeechRecognizer open;

    private final String token;
    private final long expireTime;
    private final StringBuilder heard = new StringBuilder();

    private SpeechRecognizer(String token, long expireTime) {
        this.token = token;
        this.expireTime = expireTime;
    }

    /** Opens the microphone and a recognition with the service's token and the time it runs out (epoch ms). */
    public static synchronized SpeechRecognizer start(String token, long expireTime) {
        open = new SpeechRecognizer(token, expireTime);
        return open;
    }

    /** What the person says to the phone: heard only while a recognition is open (false when none is). */
    public static synchronized boolean hear(String words) {
        if (open == null) {
            return false;
        }
        open.heard.append(words);
        return true;
    }

    /** Closes the microphone; the service's last event for what it heard. */
    public String stop() {
        String words;
        synchronized (SpeechRecognizer.class) {
            if (open == this) {
                open = null;
            }
            words = heard.toString().trim();
        }
        JsonObject header = new JsonObject();
        JsonObject event = new JsonObject();
        event.add("header", header);
        if (token == null || token.isEmpty() || expireTime <= System.currentTimeMillis()) {
            header.addProperty("name", "TaskFailed");
            return event.toString();
        }
        header.addProperty("name", "RecognitionCompleted");
        JsonObject payload = new JsonObject();
        payload.addProperty("result", words);
        event.add("payload", payload);
        return event.toString();
    }
}
