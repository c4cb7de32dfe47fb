/*
 * Mouse listener of DefaultMapViewer: a click on a route with a click listener goes to that route
 * (through the helper's handleRouteClick); any other click on the map goes to the click listeners
 * registered with setMouseClickListener.
 */
package ru.seltevo.bgbilling.kernel.map.kernel;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public class SelectionAdapter extends MouseAdapter {

    private final DefaultMapViewer mapViewer;
    private final List<Consumer<MouseEvent>> clickListeners = new ArrayList<>();

    public SelectionAdapter(DefaultMapViewer mapViewer) {
        this.mapViewer = mapViewer;
    }

    public void addMouseClickListener(Consumer<MouseEvent> clickListener) {
        clickListeners.add(clickListener);
    }

    @Override
    public void mouseClicked(MouseEvent e) {
        MapViewerHelper helper = mapViewer.getHelper();
        if (helper != null && helper.handleRouteClick(e)) {
            return;
        }
        for (Consumer<MouseEvent> clickListener : clickListeners) {
            clickListener.accept(e);
        }
    }
}
