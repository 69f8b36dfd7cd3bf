package tw.pelrolio.android.common;

import java.util.List;

import tw.pelrolio.android.bean.Other.Community;

/**
 * 小区数据仓库: the communities (organisations) the user may switch between.
 */
public interface CommunityManager {

    boolean saveCommunities(List<Community> communities);

    void clearCommunities();

    Community findCommunityByPopedom(String inPopedom);
}
