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
                // list: a gallery's post list and the search in it
                new ListArea(),
                // start: the main screen's gallery ranking, major and minor
                new RankingArea(),
                // post actions and replies: delete, modify info, report, hit, write replies, captcha image
                new ReplyArea(),
                // DC-cons: my packages, the picker's packages, a package's detail and its purchase
                new DcconArea(),
                // YouTube search: the outside YouTube Data API's search
                new YoutubeArea(),
                // ads: the ad settings, the script ads and the search ads
                new AdArea(),
                // write: a new post and a modified one
                new WriteArea()
                // each area adds its class here, one line of its own with a comment line above it
        );
    }
}
