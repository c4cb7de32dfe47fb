/*
 * MapViewerHelper on a DefaultMapViewer: markers, routes, route clicks and view moves. Needs no
 * display: the viewer is sized, painted and clicked off screen.
 */
package ru.seltevo.bgbilling.kernel.map.kernel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.awt.geom.Point2D;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.jxmapviewer.viewer.GeoPosition;

import ru.seltevo.bgbilling.kernel.map.bean.MapMarker;
import ru.seltevo.bgbilling.kernel.map.bean.MapTrack;
import ru.seltevo.bgbilling.kernel.map.bean.PointPair;

/**
 * Each test method runs on a new instance of the class, so each gets its own viewer and helper,
 * built by the constructor below.
 */
class MapViewerHelperTest {

    /**
     * Only a carries an id and a title; the tests read pixels at and between these points, so all
     * four must fall inside the 800 by 600 view at the zoom and centre set below.
     */
    private final MapMarker a = new MapMarker(1, "A", 55.74, 37.56);
    private final MapMarker b = new MapMarker(55.73, 37.63);
    private final MapMarker c = new MapMarker(55.765, 37.67);
    private final MapMarker d = new MapMarker(55.78, 37.60);

    private final DefaultMapViewer viewer = new DefaultMapViewer();
    private final MapViewerHelper helper = new MapViewerHelper(viewer);

    /**
     * Fixes the view size, the zoom and the centre before any test runs, so that pixel() works on
     * a known viewport whose middle is 400, 300.
     */
    MapViewerHelperTest() {
        viewer.setSize(800, 600);
        helper.setZoom(6);
        helper.setAddressLocation(new GeoPosition(55.75, 37.62));
    }

    /**
     * Converts the position to a world pixel at the viewer's current zoom, then subtracts the
     * viewport's top-left corner to get component coordinates, rounded to the nearest pixel.
     */
    private Point pixel(GeoPosition position) {
        Point2D world = viewer.getTileFactory().geoToPixel(position, viewer.getZoom());
        Rectangle view = viewer.getViewportBounds();
        return new Point((int) Math.round(world.getX() - view.x), (int) Math.round(world.getY() - view.y));
    }

    /**
     * Midpoint of the straight segment between the two screen points; integer division truncates,
     * for example (101 + 104) / 2 = 102.
     */
    private Point middle(GeoPosition from, GeoPosition to) {
        Point p = pixel(from), q = pixel(to);
        return new Point((p.x + q.x) / 2, (p.y + q.y) / 2);
    }

    private void click(Point point) {
        // A single left click at the point, dispatched straight to the viewer's listeners.
        viewer.dispatchEvent(new MouseEvent(viewer, MouseEvent.MOUSE_CLICKED, 0, 0, point.x, point.y, 1, false, MouseEvent.BUTTON1));
    }

    @Test
    void markersAreSetThenAdded() {
        helper.setItemsToMap(List.of(a));
        helper.addItemsToMap(List.of(b));
        assertEquals(List.of(a, b), helper.getMapItems());
        // The two markers show as two child components of the viewer.
        assertEquals(2, viewer.getComponentCount());
    }

    @Test
    void pointPairsAndTrackAreDrawnAsRoutes() {
        helper.setTrackToBetweenPoints(List.of(new PointPair(a, b), new PointPair(b, c)));
        helper.addTrackToMap(new MapTrack(List.of(d, c), null));
        // The pairs a-b and b-c give a, b, c with the shared b only once; the track then appends d
        // and c even though c is already there.
        assertEquals(List.of(a, b, c, d, c), helper.getMapItems());

        BufferedImage image = new BufferedImage(800, 600, BufferedImage.TYPE_INT_ARGB);
        // Paints only the overlay into a transparent image; the top byte of each pixel, taken with
        // >>> 24, is its alpha, and non-zero means something was drawn there.
        viewer.getOverlayPainter().paint(image.createGraphics(), viewer, 800, 600);
        for (Point p : List.of(middle(a, b), middle(b, c), middle(d, c))) {
            assertNotEquals(0, image.getRGB(p.x, p.y) >>> 24, "route drawn at " + p);
        }
        // The midpoint of a and d lies off every drawn segment, so its alpha must stay 0.
        Point off = middle(a, d);
        assertEquals(0, image.getRGB(off.x, off.y) >>> 24, "nothing drawn off the routes");
    }

    @Test
    void routeClickReachesOnlyTheRouteListener() {
        List<MouseEvent> routeClicks = new ArrayList<>();
        List<MouseEvent> mapClicks = new ArrayList<>();
        helper.setTrackToMap(new MapTrack(List.of(a, c), routeClicks::add));
        viewer.setMouseClickListener(mapClicks::add);

        click(middle(a, c));
        click(middle(a, d));
        // The click on the a-c route reaches only the track's listener, and the click off it
        // reaches only the map listener.
        assertEquals(List.of(middle(a, c)), routeClicks.stream().map(MouseEvent::getPoint).toList());
        assertEquals(List.of(middle(a, d)), mapClicks.stream().map(MouseEvent::getPoint).toList());
    }

    @Test
    void zoomAndAddressLocationMoveTheView() {
        Point before = pixel(d);
        helper.setZoom(8);
        assertEquals(8, viewer.getZoom());
        // Zooming in moves d on screen while the view stays centred on the old position.
        assertNotEquals(before, pixel(d));
        helper.setAddressLocation(d);
        // Centring the view on d puts it at the middle of 800 by 600; one pixel of tolerance
        // covers rounding.
        assertTrue(pixel(d).distance(400, 300) <= 1, "d in the middle of the view");
    }
}
