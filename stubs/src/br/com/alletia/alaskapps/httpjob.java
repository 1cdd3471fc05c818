// Stand-in for the B4X HttpJob class (OkHttpUtils2): one HTTP request; when it is done, JobDone(job)
// is called on the target module on the main thread.
package br.com.alletia.alaskapps;

import anywheresoftware.b4a.BA;

import java.nio.charset.StandardCharsets;

public class httpjob {
    public boolean _success;
    public String _errormessage = "";
    BA ba;
    Object target;
    String method, link;
    byte[] body, response;

    /**
     * The name is ignored here; HttpJob keeps it in JobName.
     */
    public String _initialize(BA ba, String name, Object target) {
        this.ba = new BA(ba, this, null, "br.com.alletia.alaskapps.httpjob");
        this.target = target;
        return "";
    }

    public String _download(String link) {
        return submit("GET", link, null);
    }

    public String _putstring(String link, String text) {
        return submit("PUT", link, text.getBytes(StandardCharsets.UTF_8));
    }

    private String submit(String method, String link, byte[] body) {
        this.method = method;
        this.link = link;
        this.body = body;
        httputils2service._submitjob(this);
        return "";
    }

    public String _getstring() {
        return new String(response, StandardCharsets.UTF_8);
    }

    public String _release() {
        response = null;
        return "";
    }
}
