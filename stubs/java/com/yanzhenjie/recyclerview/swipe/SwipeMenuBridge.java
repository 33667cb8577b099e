package com.yanzhenjie.recyclerview.swipe;

// Stand-in for SwipeRecyclerView's bridge handed to the menu click listener.
public class SwipeMenuBridge {

    private final SwipeMenuRecyclerView view;
    private final int position;

    SwipeMenuBridge(SwipeMenuRecyclerView view, int position) {
        this.view = view;
        this.position = position;
    }

    // adapter position of the row whose menu was clicked
    public int getAdapterPosition() {
        return position;
    }

    // closes the menu
    public void closeMenu() {
        view.closeMenu();
    }
}
