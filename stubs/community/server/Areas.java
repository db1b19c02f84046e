// Part of the community server stand-in (see CommunityServer): the list of the areas' endpoint classes.
package community.server;

import java.util.Arrays;
import java.util.List;

final class Areas {

    private Areas() {
    }

    static List<Area> all() {
        return Arrays.asList(
                // start: app status, version, notice, main rankings
                new StartArea(),
                // favourites and the login that owns them
                new FavoriteArea(),
                // gallery info: relations, management, minor info and rankings, manager hand-over
                new GalleryInfoArea(),
                // gallery directory and total search
                new SearchArea(),
                // read: a post, its images and replies, likes, manager actions, a gallery's latest posts
                new ReadArea(),
                // ads: the ad settings, the script ads and the search ads
                new AdArea()
                // each area adds its class here, one line of its own with a comment line above it
        );
    }
}
