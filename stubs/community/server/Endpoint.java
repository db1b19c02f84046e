// Part of the community server stand-in (see CommunityServer): one api/<name>.php.
package community.server;

public interface Endpoint {

    /** The answer, written as JSON; a Status ends the call with that HTTP code instead. */
    Object answer(Call call) throws Exception;
}
