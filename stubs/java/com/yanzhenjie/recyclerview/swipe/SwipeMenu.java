package com.yanzhenjie.recyclerview.swipe;

import java.util.ArrayList;
import java.util.List;

// Stand-in for SwipeRecyclerView's menu: the buttons on one side of a row, in order.
public class SwipeMenu {

    final List<SwipeMenuItem> items = new ArrayList<>();

    SwipeMenu() {
    }

    // adds a button
    public void addMenuItem(SwipeMenuItem item) {
        items.add(item);
    }

    int width() {
        int width = 0;
        for (SwipeMenuItem item : items) {
            width += item.width;
        }
        return width;
    }
}
