package com.yanzhenjie.recyclerview.swipe;

// Stand-in for SwipeRecyclerView's menu click listener.
public interface SwipeMenuItemClickListener {

    void onItemClick(SwipeMenuBridge bridge);
}
