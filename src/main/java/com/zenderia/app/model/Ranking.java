/*
 * Read view of a ranked gallery entry. It also extends Comparator<Ranking>, so each implementation
 * supplies the ordering used to sort rankings.
 */
package com.zenderia.app.model;

import com.zenderia.app.type.RankType;

import java.util.Comparator;

public interface Ranking extends Comparator<Ranking> {

    String getRankTypeString();
    String getGalleryId();
    String getGalleryName();
    int getRanking();
    String getLink();
    int getChangeValue();

    RankType getRankType();

}
