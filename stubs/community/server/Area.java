// Part of the community server stand-in (see CommunityServer): the endpoints of one area of the app.
package community.server;

import java.util.Map;

public interface Area {

    /** Puts the area's endpoints under their names, e.g. "mygall.php". */
    void register(Map<String, Endpoint> endpoints);
}
