package app.session;

/** Receives the end of an FFmpeg session (TaskRunnable casts it to its handler). */
public interface SessionListener {
}
