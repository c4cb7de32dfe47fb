/*
 * Rebuilds the viewer's whole overlay whenever markers or routes change. Markers become
 * BGWaypoints drawn by one BGWaypointPainter, with visible ones also added as child components,
 * and route painters are wrapped together in one CachedRoutePainter; both go into a
 * CompoundPainter that is set as the overlay. The overlay is the only state kept: the add methods
 * read the current markers and routes back out of it and rebuild with the new ones appended, while
 * the set methods replace it. Route clicks are tested against the same painters read from the
 * overlay.
 */
package ru.seltevo.bgbilling.kernel.map.kernel;

import java.awt.Component;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;
import java.util.function.Consumer;

import org.jxmapviewer.JXMapViewer;
import org.jxmapviewer.painter.CompoundPainter;
import org.jxmapviewer.painter.Painter;
import org.jxmapviewer.viewer.GeoPosition;

import ru.seltevo.bgbilling.kernel.map.bean.MapMarker;
import ru.seltevo.bgbilling.kernel.map.bean.MapTrack;
import ru.seltevo.bgbilling.kernel.map.bean.PointPair;
import ru.seltevo.bgbilling.kernel.map.graphics.AbstractRoutePainter;
import ru.seltevo.bgbilling.kernel.map.graphics.BGWaypoint;
import ru.seltevo.bgbilling.kernel.map.graphics.BGWaypointPainter;
import ru.seltevo.bgbilling.kernel.map.graphics.CachedRoutePainter;
import ru.seltevo.bgbilling.kernel.map.graphics.MapTrackRoutePainter;
import ru.seltevo.bgbilling.kernel.map.graphics.PointPairsRoutePainter;

public class MapViewerHelper {

    private final DefaultMapViewer mapViewer;

    public MapViewerHelper(DefaultMapViewer mapViewer) {
        this.mapViewer = mapViewer;
        this.mapViewer.setHelper(this);
    }

    /**
     * Рисует между точками в каждой паре прямую, обозначающую трассу между точками
     *
     * @param list - список пар точек
     */
    public void setTrackToBetweenPoints(List<PointPair> list) {
        // The markers are the distinct endpoints of all pairs, so each shared point gets a single
        // waypoint.
        applyOverlay(List.of(new PointPairsRoutePainter(list)), pointPairsToMapMarkerList(list));
    }

    private List<MapMarker> pointPairsToMapMarkerList(List<PointPair> list) {
        List<MapMarker> mapMarkers = new ArrayList<>();
        // Identity, not equals, decides duplicates: pairs (A,B),(B,C) give [A,B,C] when B is one
        // object, but two equal copies of B are both kept; null endpoints are skipped.
        Set<MapMarker> processedMarkers = Collections.newSetFromMap(new IdentityHashMap<>());

        for (PointPair pair : list) {
            addPointMarker(mapMarkers, processedMarkers, pair.getFirstPoint());
            addPointMarker(mapMarkers, processedMarkers, pair.getSecondPoint());
        }
        return mapMarkers;
    }

    private void addPointMarker(List<MapMarker> mapMarkers, Set<MapMarker> processedMarkers, MapMarker point) {
        if (point != null && processedMarkers.add(point)) {
            mapMarkers.add(point);
        }
    }

    public void addTrackToMap(final MapTrack track) {
        if (track == null) {
            return;
        }

        // Existing markers come first and the track's points are appended without any duplicate
        // check, so a point already on the map gets a second waypoint.
        List<MapMarker> markers = new ArrayList<>(getMapItems());
        markers.addAll(track.getPoints());

        // Routes already shown are unwrapped from their CachedRoutePainter here and wrapped again
        // together with the new one in applyOverlay.
        List<Painter<JXMapViewer>> routePainters = getRoutePainters();
        routePainters.add(createTrackRoutePainter(track));

        applyOverlay(routePainters, markers);
    }

    public void setTrackToMap(MapTrack track) {
        // Replaces every marker and route with this single track.
        applyOverlay(List.of(createTrackRoutePainter(track)), track.getPoints());
    }

    public void setRoutesToMap(List<AbstractRoutePainter> routePainters, List<MapMarker> markers) {
        List<Painter<JXMapViewer>> painters = new ArrayList<>();
        if (routePainters != null) {
            painters.addAll(routePainters);
        }
        // Null lists count as empty; with no route painters the overlay holds only the waypoint
        // painter.
        applyOverlay(painters, markers == null ? List.of() : markers);
    }

    private MapTrackRoutePainter createTrackRoutePainter(MapTrack track) {
        MapTrackRoutePainter routePainter = new MapTrackRoutePainter(track);
        // The track's click listener is copied to the painter so handleRouteClick can reach it.
        routePainter.setClickListener(track.getClickListener());
        return routePainter;
    }

    public void addItemsToMap(final List<MapMarker> items) {
        if (items == null) {
            return;
        }

        List<MapMarker> markers = new ArrayList<>(getMapItems());
        markers.addAll(items);

        // Routes are kept as they are; only the marker set grows.
        applyOverlay(getRoutePainters(), markers);
    }

    public void setItemsToMap(final List<MapMarker> items) {
        if (items == null) {
            return;
        }
        // An empty route list drops every route currently shown.
        applyOverlay(new ArrayList<>(), items);
    }

    private void applyOverlay(List<Painter<JXMapViewer>> routePainters, List<MapMarker> markers) {

        BGWaypointPainter waypointPainter = new BGWaypointPainter();
        List<BGWaypoint> waypoints = markers.stream().map(BGWaypoint::new).toList();
        waypointPainter.setWaypoints(waypoints);

        List<Painter<JXMapViewer>> painters = new ArrayList<>();

        // Waypoints come first and CompoundPainter paints in list order, so routes are drawn over
        // the waypoint painter's output.
        painters.add(waypointPainter);

        if (!routePainters.isEmpty()) {
            painters.add(new CachedRoutePainter(routePainters));
        }

        revalidateMapViewer(new CompoundPainter(painters), markers, waypoints);
    }

    private void revalidateMapViewer(Painter<? super JXMapViewer> painter, List<MapMarker> mapMarkers, List<BGWaypoint> waypoints) {
        // Old marker components are removed because every rebuild adds fresh ones for the new
        // waypoints.
        for (Component component : mapViewer.getComponents()) {
            mapViewer.remove(component);
        }
        mapViewer.setOverlayPainter(painter);

        // Fitting happens only at zoom 0, so later rebuilds keep the current view; when it runs,
        // the markers fill at most 70% of the view.
        if (mapViewer.getZoom() == 0) {
            mapViewer.zoomToBestFit(new HashSet<>(mapMarkers), 0.7);
        }

        for (BGWaypoint w : waypoints) {
            // Invisible markers stay in the waypoint list, so getMapItems still returns them, but
            // they get no component.
            if (w.getMapMarker().isVisible()) {
                mapViewer.add(w.getViewComponent());
            }
        }

        mapViewer.revalidate();
        mapViewer.repaint();
    }

    public List<MapMarker> getMapItems() {
        // Returns a new list on each call; an overlay without a BGWaypointPainter gives an empty
        // list.
        List<MapMarker> result = new ArrayList<>();
        BGWaypointPainter bgWaypointPainter = findBGWaypointPainter();
        if (bgWaypointPainter != null) {
            result.addAll(bgWaypointPainter.getWaypointList().stream().map(BGWaypoint::getMapMarker).toList());
        }
        return result;
    }

    public List<BGWaypoint> getWaypoints() {
        List<BGWaypoint> result = new ArrayList<>();
        BGWaypointPainter bgWaypointPainter = findBGWaypointPainter();
        if (bgWaypointPainter != null) {
            result.addAll(bgWaypointPainter.getWaypointList());
        }
        return result;
    }

    private List<Painter<JXMapViewer>> getRoutePainters() {
        List<Painter<JXMapViewer>> routePainters = new ArrayList<>();

        Painter<? super JXMapViewer> painter = mapViewer.getOverlayPainter();
        if (painter instanceof CompoundPainter) {
            for (Painter<?> p : ((CompoundPainter<?>) painter).getPainters()) {
                // Unwrapping keeps rebuilds from nesting caches inside caches, and any other
                // painter except the waypoint painter is taken as a route; an overlay that is not
                // a CompoundPainter yields no routes.
                if (p instanceof CachedRoutePainter cachedPainter) {
                    routePainters.addAll(cachedPainter.getWrappedPainters());
                } else if (!(p instanceof BGWaypointPainter)) {
                    routePainters.add((Painter<JXMapViewer>) p);
                }
            }
        }

        return routePainters;
    }

    public boolean handleRouteClick(final MouseEvent e) {
        // The first painter in overlay order that has a click listener and lies under the point
        // gets the event; painters without a listener are never hit-tested.
        for (Painter<JXMapViewer> painter : getRoutePainters()) {
            if (painter instanceof AbstractRoutePainter) {
                AbstractRoutePainter routePainter = (AbstractRoutePainter)painter;
                final Consumer<MouseEvent> clickListener = routePainter.getClickListener();
                if (clickListener != null) {
                    if (routePainter.onRoute(e.getPoint(), mapViewer)) {
                        clickListener.accept(e);
                        return true;
                    }
                }
            }
        }
        // Reached when no route under the point has a click listener.
        return false;
    }

    private BGWaypointPainter findBGWaypointPainter() {
        Painter<? super JXMapViewer> painter = mapViewer.getOverlayPainter();
        // Handles both a bare waypoint painter and one inside a compound, where the first one
        // found wins.
        if (painter instanceof BGWaypointPainter) {
            return (BGWaypointPainter) painter;
        } else if (painter instanceof CompoundPainter) {
            for (Painter<?> p : ((CompoundPainter<?>) painter).getPainters()) {
                if (p instanceof BGWaypointPainter) {
                    return (BGWaypointPainter) p;
                }
            }
        }
        return null;
    }

    public JXMapViewer getMapViewer() {
        return mapViewer;
    }

    /**
     * Задаёт значение <code>zoom</code> панели.
     *
     * @param zoom - значение <code>zoom</code> карты
     */
    public void setZoom(int zoom) {
        mapViewer.setZoom(zoom);
    }

    /**
     * Задаёт координаты объекта на адресной панели. Точка с заданными
     * координатами попадет в центр панели.
     *
     * @param location - точка, которая получит фокус
     */
    public void setAddressLocation(GeoPosition location) {
        mapViewer.setAddressLocation(location);
    }
}
