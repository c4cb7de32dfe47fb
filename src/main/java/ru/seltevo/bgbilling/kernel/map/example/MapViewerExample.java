/*
 * A short example of the map viewer: opens MapViewerFrame with a titled marker, a marker whose
 * click prints a line, a track and a set of point pairs, and focuses the titled marker.
 * See the README for the command that runs it against the tile-server stand-in.
 */
package ru.seltevo.bgbilling.kernel.map.example;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.List;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import ru.seltevo.bgbilling.kernel.map.bean.MapMarker;
import ru.seltevo.bgbilling.kernel.map.bean.MapTrack;
import ru.seltevo.bgbilling.kernel.map.bean.PointPair;
import ru.seltevo.bgbilling.kernel.map.kernel.MapViewerFrame;
import ru.seltevo.bgbilling.kernel.map.kernel.MapViewerHelper;

public class MapViewerExample {

    public static void main(String[] args) {
        SwingUtilities.invokeLater(() -> {
            MapViewerFrame frame = new MapViewerFrame(true);
            frame.getFrame().setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
            MapViewerHelper helper = new MapViewerHelper(frame.getMapViewer());

            MapMarker office = new MapMarker(1, "Office", 55.7558, 37.6173);
            MapMarker clickable = new MapMarker(new MouseAdapter() {
                @Override
                public void mouseClicked(MouseEvent e) {
                    System.out.println("Marker clicked: " + e.getSource());
                }
            }, 55.7700, 37.5800);

            MapMarker a = new MapMarker(55.7400, 37.5600);
            MapMarker b = new MapMarker(55.7300, 37.6300);
            MapMarker c = new MapMarker(55.7650, 37.6700);
            helper.setTrackToBetweenPoints(List.of(new PointPair(a, b), new PointPair(b, c)));
            helper.addItemsToMap(List.of(office, clickable));
            helper.addTrackToMap(new MapTrack(List.of(new MapMarker(55.7800, 37.6000), new MapMarker(55.7750, 37.6500),
                    new MapMarker(55.7500, 37.6900)), e -> System.out.println("Track clicked at " + e.getPoint())));

            helper.setZoom(6);
            frame.setFocusOnItem(office);
        });
    }
}
