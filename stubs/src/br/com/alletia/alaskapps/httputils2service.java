// Stand-in for the B4X HttpUtils2Service: runs each job's request with HttpURLConnection on another
// thread, then hands the job back to its target.
package br.com.alletia.alaskapps;

import anywheresoftware.b4a.keywords.Common;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class httputils2service {
    public static void _submitjob(final httpjob job) {
        new Thread(new Runnable() {
            public void run() {
                try {
                    HttpURLConnection c = (HttpURLConnection) new URL(job.link).openConnection();
                    c.setRequestMethod(job.method);
                    c.setConnectTimeout(30000);
                    c.setReadTimeout(30000);
                    if (job.body != null) {
                        c.setDoOutput(true);
                        try (OutputStream out = c.getOutputStream()) {
                            out.write(job.body);
                        }
                    }
                    job._success = c.getResponseCode() / 100 == 2;
                    try (InputStream in = job._success ? c.getInputStream() : c.getErrorStream()) {
                        byte[] data = in == null ? new byte[0] : in.readAllBytes();
                        if (job._success)
                            job.response = data;
                        else
                            job._errormessage = c.getResponseMessage() + " " + new String(data, StandardCharsets.UTF_8);
                    }
                    c.disconnect();
                } catch (IOException e) {
                    job._success = false;
                    job._errormessage = e.toString();
                }
                Common.CallSubDelayed2(job.ba, job.target, "JobDone", job);
            }
        }).start();
    }
}
