// Stand-in for FFmpegKit's FFmpegKitConfig (com.arthenica.ffmpegkit): hands each session's arguments
// to Debian's ffmpeg binary (/usr/bin/ffmpeg) and reports its return code, output and statistics.
package com.arthenica.ffmpegkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class FFmpegKitConfig {
    /** Executor for asynchronous sessions. */
    public static final ExecutorService f = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "ffmpeg-kit");
        t.setDaemon(true);
        return t;
    });
    /** Global statistics callback. */
    public static o4.n_2 g_3;
    /** Log redirection strategy given to new sessions; every log goes to the session output here. */
    public static int j;

    private static final Map<Long, Process> running = new ConcurrentHashMap<>();
    private static final Pattern TIME = Pattern.compile("time=(-?)(\\d+):(\\d+):(\\d+(?:\\.\\d+)?)");

    /** Splits a command as FFmpegKit does: on spaces, keeping quoted parts whole, without the quotes. */
    public static String[] e(String command) {
        ArrayList<String> args = new ArrayList<>();
        StringBuilder arg = new StringBuilder();
        char quote = 0;
        for (char c : command.toCharArray()) {
            if (quote == 0 && Character.isWhitespace(c)) {
                if (arg.length() > 0) args.add(arg.toString());
                arg.setLength(0);
            } else if (quote == 0 && (c == '\'' || c == '"')) {
                quote = c;
            } else if (c == quote) {
                quote = 0;
            } else {
                arg.append(c);
            }
        }
        if (arg.length() > 0) args.add(arg.toString());
        return args.toArray(new String[0]);
    }

    /** Signal handling is the ffmpeg process's own here. */
    public static void d(o4.l_2 signal) {
    }

    /** Runs the session to its end on the calling thread. */
    public static void b(o4.b_2 session) {
        ArrayList<String> cmd = new ArrayList<>();
        cmd.add("ffmpeg");
        for (String a : session.arguments) cmd.add(a);
        try {
            ProcessBuilder pb = new ProcessBuilder(cmd).redirectErrorStream(true)
                    .redirectInput(ProcessBuilder.Redirect.from(new File("/dev/null")));
            Process p = pb.start();
            running.put(session.id, p);
            BufferedReader in = new BufferedReader(new InputStreamReader(p.getInputStream()));
            StringBuilder line = new StringBuilder();
            for (int c = in.read(); c != -1; c = in.read()) {
                if (c != '\r' && c != '\n') {
                    line.append((char) c);
                    continue;
                }
                Matcher m = TIME.matcher(line);
                if (line.indexOf("bitrate=") >= 0 && m.find()) {
                    double ms = (Long.parseLong(m.group(2)) * 3600 + Long.parseLong(m.group(3)) * 60
                            + Double.parseDouble(m.group(4))) * 1000 * (m.group(1).isEmpty() ? 1 : -1);
                    o4.n_2 cb = g_3;
                    if (cb != null) cb.a(new o4.m_2(session.id, ms));
                } else if (line.length() > 0) {
                    session.output.append(line).append('\n');
                }
                line.setLength(0);
            }
            if (line.length() > 0) session.output.append(line).append('\n');
            session.j = new o4.i_2(p.waitFor());
        } catch (Exception ex) {
            session.output.append(ex).append('\n');
            session.j = new o4.i_2(1);
        } finally {
            running.remove(session.id);
        }
    }

    /** Stops the running session with this id, or every running session for 0. */
    public static void nativeFFmpegCancel(long sessionId) {
        for (Map.Entry<Long, Process> e : running.entrySet()) {
            if (sessionId == 0 || e.getKey() == sessionId) e.getValue().toHandle().destroy();
        }
    }
}
