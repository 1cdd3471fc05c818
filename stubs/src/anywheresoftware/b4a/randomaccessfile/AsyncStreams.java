// Stand-in for B4A's AsyncStreams: reads on one thread and writes on another; raises
// <prefix>_newdata (bytes), <prefix>_terminated (remote close) or <prefix>_error on the main thread.
package anywheresoftware.b4a.randomaccessfile;

import anywheresoftware.b4a.BA;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AsyncStreams {
    /** One Initialize's streams; a closed link raises no more events. */
    private class Link implements Runnable {
        final BA ba;
        final String prefix;
        final InputStream in;
        final OutputStream out;
        final ExecutorService writer = Executors.newSingleThreadExecutor();
        volatile boolean closed;

        Link(BA ba, String prefix, InputStream in, OutputStream out) {
            this.ba = ba;
            this.prefix = prefix;
            this.in = in;
            this.out = out;
        }

        void raise(String event, Object[] params) {
            if (!closed)
                ba.raiseEventFromDifferentThread(AsyncStreams.this, null, 0, prefix + event, false, params);
        }

        void fail(IOException e) {
            if (!closed) {
                ba.setLastException(e);
                raise("_error", null);
            }
        }

        public void run() {
            byte[] buffer = new byte[8192];
            try {
                for (int n; (n = in.read(buffer)) > 0;)
                    raise("_newdata", new Object[] {Arrays.copyOf(buffer, n)});
                raise("_terminated", null);
            } catch (IOException e) {
                fail(e);
            }
        }
    }

    private Link link;

    public void Initialize(BA ba, InputStream in, OutputStream out, String eventPrefix) {
        link = new Link(ba, eventPrefix.toLowerCase(BA.cul), in, out);
        new Thread(link).start();
    }

    public boolean IsInitialized() {
        return link != null;
    }

    /**
     * This queues without limit and returns nothing; B4A's Write returns False when its queue is
     * full.
     */
    public void Write(final byte[] data) {
        final Link l = link;
        l.writer.execute(new Runnable() {
            public void run() {
                try {
                    l.out.write(data);
                    l.out.flush();
                } catch (IOException e) {
                    l.fail(e);
                }
            }
        });
    }

    public void Close() throws IOException {
        link.closed = true;
        link.writer.shutdown();
        link.in.close();
        link.out.close();
    }
}
