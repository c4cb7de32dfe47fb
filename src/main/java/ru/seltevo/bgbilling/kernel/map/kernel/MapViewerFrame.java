/*
 * Wraps a DefaultMapViewer in a hide-on-close JFrame with a combo box above the map that switches
 * between one OpenStreetMap and two VirtualEarth tile sources. Any change to the viewer's zoom or
 * center rewrites the window title with the current center and zoom. The frame is built in the
 * constructor, and the visibility flag is applied before the title listeners are attached.
 */
package ru.seltevo.bgbilling.kernel.map.kernel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ItemEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

import org.jxmapviewer.JXMapViewer;
import org.jxmapviewer.OSMTileFactoryInfo;
import org.jxmapviewer.VirtualEarthTileFactoryInfo;
import org.jxmapviewer.viewer.GeoPosition;
import org.jxmapviewer.viewer.TileFactory;

import ru.seltevo.common.client.BGSwingUtilites;

public class MapViewerFrame {

    private final JFrame frame;
    private final DefaultMapViewer mapViewer;
    private final JPanel rootPanel = new JPanel(new BorderLayout());

    /**
     * Field initializers run before the constructor body, so this panel is built before mapViewer
     * is assigned; its listener reads the viewer only when the selection changes.
     */
    private final SelectTileFactoryPanel selectTileFactoryPanel = new SelectTileFactoryPanel();

    public MapViewerFrame() {
        // The no-arg form creates the window hidden; call setVisible(true) to show it.
        this("MapViewer", false);
    }

    public MapViewerFrame(boolean isVisible) {
        this("MapViewer", isVisible);
    }

    public MapViewerFrame(final String title, boolean isVisible) {
        mapViewer = new DefaultMapViewer();
        frame = initFrame(title);
        setVisible(isVisible);

        initPropertyChangeListener();
    }

    private void initPropertyChangeListener() {
        // Each event rebuilds the whole title, so the title passed to the constructor is shown
        // only until the first zoom or center change.
        mapViewer.addPropertyChangeListener("zoom", (evt) -> updateWindowTitle(frame, mapViewer));
        mapViewer.addPropertyChangeListener("center", (evt) -> updateWindowTitle(frame, mapViewer));
    }

    private void updateWindowTitle(JFrame frame, JXMapViewer mapViewer) {
        // Formatted with the default locale: center 55.75, 37.62 at zoom 12 gives "MapViewer(55.75
        // / 37.62) - Zoom: 12", with commas as decimal separators in some locales.
        frame.setTitle(String.format("MapViewer(%.2f / %.2f) - Zoom: %d",
                mapViewer.getCenterPosition().getLatitude(),
                mapViewer.getCenterPosition().getLongitude(),
                mapViewer.getZoom()));
    }

    public void setFocusOnItem(GeoPosition focusPosition) {
        if (focusPosition != null) {
            // Null positions are ignored; setAddressLocation also centers the map on the position.
            mapViewer.setAddressLocation(focusPosition);
        }
    }

    public void setVisible(boolean visible) {
        frame.setVisible(visible);
    }

    private JFrame initFrame(String frameTitle) {
        this.rootPanel.add(this.selectTileFactoryPanel, BorderLayout.NORTH);
        this.rootPanel.add(mapViewer, BorderLayout.CENTER);

        JFrame frame = new JFrame(frameTitle);
        frame.getContentPane().add(rootPanel);
        frame.setSize(1000, 600);
        // Closing only hides the window, so the same instance can be shown again with setVisible.
        frame.setDefaultCloseOperation(JFrame.HIDE_ON_CLOSE);
        // A null reference component centers the window on the screen.
        frame.setLocationRelativeTo(null);

        return frame;
    }

    public JFrame getFrame() {
        return frame;
    }

    public DefaultMapViewer getMapViewer() {
        return mapViewer;
    }

    public JPanel getRootPanel() {
        return rootPanel;
    }

    private final class SelectTileFactoryPanel extends JPanel {

        /**
         * The order must match the combo box labels, since the selected index picks the factory.
         * These instances are created once per panel and reused on every switch, separately from
         * the factory the viewer creates for itself.
         */
        private final List<TileFactory> factories = new ArrayList<>(List.of(
                new BGTileFactory(new OSMTileFactoryInfo()),
                new BGTileFactory(new VirtualEarthTileFactoryInfo(VirtualEarthTileFactoryInfo.MAP)),
                new BGTileFactory(new VirtualEarthTileFactoryInfo(VirtualEarthTileFactoryInfo.HYBRID))));

        private final JComboBox<String> factoriesComboBox;

        public SelectTileFactoryPanel() {
            this.setLayout(new GridBagLayout());

            factoriesComboBox = new JComboBox<>(new String[]{"OpenStreetMap", "VirtualEarth", "VirtualEarth (Hybrid)"});
            factoriesComboBox.setBackground(Color.WHITE);

            this.add(new JLabel("Вид: "), new GridBagConstraints(0, 0, 1, 1, 0, 1, GridBagConstraints.WEST,
                    GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
            // Weight 1 and horizontal fill give the combo box the remaining width, while the label
            // keeps its preferred size.
            this.add(factoriesComboBox, new GridBagConstraints(1, 0, 1, 1, 1, 1, GridBagConstraints.WEST,
                    GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));

            this.setOpaque(false);
            BGSwingUtilites.wrapEmptyBorder(this);
            factoriesComboBox.addItemListener((event) -> {
                if (event.getStateChange() == ItemEvent.SELECTED) {
                    TileFactory factory = factories.get(factoriesComboBox.getSelectedIndex());
                    if (factory == null) {
                        return;
                    }
                    // Setting a factory can move the zoom to that factory's default level, so the
                    // current zoom is saved, made the default, and applied again after the switch.
                    int zoom = mapViewer.getZoom();
                    factory.getInfo().setDefaultZoomLevel(zoom);
                    mapViewer.setTileFactory(factory);
                    mapViewer.setZoom(zoom);
                    mapViewer.revalidate();
                    mapViewer.repaint();
                }
            });
            // Index 0 is already selected, so no item event is expected here, and the viewer keeps
            // its own OpenStreetMap factory until the selection changes.
            factoriesComboBox.setSelectedIndex(0);
        }
    }
}
