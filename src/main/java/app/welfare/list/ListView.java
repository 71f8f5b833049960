/*
 * Two calls from the presenter that size the community list to fit its posts.
 */
package app.welfare.list;

/**
 * The page showing a game's community list: the list opens to its full height when it has posts
 * and shrinks back when it has none.
 */
public interface ListView {

    void expandCommunityList();

    void collapseCommunityList();
}
