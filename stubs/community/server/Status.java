// Part of the community server stand-in (see CommunityServer): ends a call with an HTTP status.
package community.server;

public final class Status extends Exception {

    final int code;

    public Status(int code) {
        super("HTTP " + code);
        this.code = code;
    }
}
