package com.yanzhenjie.recyclerview.swipe;

// Stand-in for SwipeRecyclerView's menu creator: fills a row's menus for its view type.
public interface SwipeMenuCreator {

    void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType);
}
