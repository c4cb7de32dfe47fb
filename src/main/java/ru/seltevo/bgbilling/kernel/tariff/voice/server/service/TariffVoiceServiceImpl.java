/*
 * Implements the voice tariff web service on top of the zone, zone map, map item and geographic
 * code managers and DAOs. Each operation first rejects a missing module id or bad arguments with
 * an exception. It then opens the managers on getConnection() inside tryReturn or tryCall and
 * turns their beans into IdTitle lists, strings or XML text. The recursive build helper turns the
 * geographic code tree into nested n elements. Operations share no state except the inherited
 * moduleId and connection.
 */
package ru.seltevo.bgbilling.kernel.tariff.voice.server.service;

import seltevo.billing.server.tariff.voice.bean.GeographicCode;
import seltevo.billing.server.tariff.voice.bean.Zone;
import seltevo.billing.server.tariff.voice.bean.ZoneManager;
import seltevo.billing.server.tariff.voice.bean.ZoneMap;
import seltevo.billing.server.tariff.voice.bean.ZoneMapItem;
import seltevo.billing.server.tariff.voice.bean.ZoneMapManager;
import seltevo.billing.server.tariff.voice.dao.GeographicCodeDao;
import seltevo.billing.server.tariff.voice.dao.ZoneMapItemDao;

import jakarta.jws.WebService;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

import ru.seltevo.bgbilling.common.BGException;
import ru.seltevo.bgbilling.common.BGIllegalArgumentException;
import ru.seltevo.bgbilling.common.BGMessageException;
import ru.seltevo.bgbilling.kernel.container.service.server.AbstractService;
import ru.seltevo.bgbilling.kernel.tariff.voice.common.service.TariffVoiceService;
import ru.seltevo.bgbilling.modules.voice.server.bean.enums.ModuleSetupKeys;
import ru.seltevo.common.Utils;
import ru.seltevo.common.XMLUtils;
import ru.seltevo.common.model.IdTitle;

@WebService(endpointInterface = "ru.seltevo.bgbilling.kernel.tariff.voice.common.service.TariffVoiceService")
public class TariffVoiceServiceImpl
    extends AbstractService
    implements TariffVoiceService
{
    @Override
    public List<IdTitle> zoneList() throws BGException
    {
        // A moduleId of 0 or less means no module is set, so the call fails before any connection
        // is opened.
        if(moduleId <= 0)
        {
            throw new BGIllegalArgumentException();
        }

        return tryReturn(() -> {
            List<IdTitle> list = new ArrayList<>();
            // A fixed entry with id 0 always comes first, matching build and zoneMapItemUpdate,
            // which both treat a zone id of 0 as no zone.
            list.add(new IdTitle(0, "Без зоны"));
            for(Zone zone : new ZoneManager(getConnection(), moduleId).getZoneList())
            {
                list.add(new IdTitle(zone.getId(), zone.getTitle()));
            }
            return list;
        });
    }

    @Override
    public String geographicCodeTreeXml(int mapId) throws BGException
    {
        if (moduleId <= 0 || mapId <= 0)
            throw new BGIllegalArgumentException();

        return tryReturn(() -> {
            Document doc = XMLUtils.newDocument();
            Element root = doc.createElement("root");
            doc.appendChild(root);

            // The root code of the given map is the top of the tree, and build walks it depth
            // first, appending one n element per code under root.
            GeographicCode parent = new GeographicCodeDao(getConnection(), moduleId).getRootCode(mapId);
            build(parent, root, doc);

            return XMLUtils.serializeToString(root, false);
        });
    }

    /**
     * Appends an n element for code under parent and then recurses into each child, so the XML
     * mirrors the code tree and the recursion goes as deep as the tree. Attribute c holds the code
     * and t its destination. Attributes z and i are added only for a positive zone id, so a code
     * with zone id 5 gets i="5" plus z, while a code with zone id 0 gets neither.
     */
    private void build(final GeographicCode code,
                       final Element parent,
                       final Document doc)
    {
        final Element curr= doc.createElement("n");
        parent.appendChild(curr);

        curr.setAttribute("c", code.getCode());
        curr.setAttribute("t", code.getDest());
        if (code.getZoneId() > 0)
        {
            curr.setAttribute("z", code.getZone());
            curr.setAttribute("i", String.valueOf(code.getZoneId()));
        }

        List<GeographicCode> list = code.getSubList();

        // A null child list marks a leaf and ends the recursion there.
        if (list != null)
        {
            for (GeographicCode c : list)
            {
                build(c, curr, doc);
            }
        }
    }

    @Override
    public IdTitle zoneMapItemUpdate(int mapId,
                               List<String> codes,
                               int zoneId,
                               int levelStart,
                               int levelEnd)
        throws BGException
    {
        if (moduleId <= 0 || mapId <= 0)
        {
            throw new BGIllegalArgumentException();
        }

        // With no codes there is nothing to update, so the method returns null without opening a
        // connection.
        if (Utils.isEmptyCollection(codes))
        {
            return null;
        }

        return tryReturn(() -> {
            IdTitle result = null;
            ZoneMapItemDao man = new ZoneMapItemDao(getConnection(), moduleId);
            // One item bean is reused for all codes and all three steps. Each loop resets the
            // geographic code before every DAO call, and values set in earlier steps stay on the
            // bean.
            ZoneMapItem item = new ZoneMapItem();
            item.setMapId(mapId);

            // Each of the three steps runs only when its value is 0 or more, so a caller passes -1
            // to leave that property alone. For example, with zoneId -1, levelStart 2 and levelEnd
            // -1, only updateItemLevel with true runs for each code, and the result is null.
            if (zoneId >= 0)
            {
                item.setZoneId(zoneId);
                for (String code : codes)
                {
                    item.setGCode(code);
                    man.updateItem(item);
                }

                // Zone 0 is written to the items but has no zone record to look up, so only a
                // positive id gives a non-null result.
                if (zoneId > 0)
                {
                    ZoneManager zoneMan = new ZoneManager(getConnection(), moduleId);
                    Zone zone = zoneMan.getZone(zoneId);
                    result = new IdTitle(zone.getId(), zone.getTitle());
                }
            }

            if (levelStart >= 0)
            {
                item.setLevelStart(levelStart);
                for (String code : codes)
                {
                    item.setGCode(code);
                    // The boolean selects which level is written: true for the start level here,
                    // false for the end level below.
                    man.updateItemLevel(item, true);
                }
            }

            if (levelEnd >= 0)
            {
                item.setLevelEnd(levelEnd);
                for (String code : codes)
                {
                    item.setGCode(code);
                    man.updateItemLevel(item, false);
                }
            }

            return result;
        });
    }

    @Override
    public String zoneMapItemExportXml(int mapId) throws BGException
    {
        if(moduleId <= 0 || mapId <= 0)
        {
            throw new BGIllegalArgumentException();
        }

        return tryReturn(() -> {
            Document doc = XMLUtils.newDocument();
            Element root = doc.createElement("root");
            doc.appendChild(root);

            // The DAO writes its output into root, but only the zones element found in the
            // document afterwards is serialized, so the returned text starts at zones, not at
            // root.
            new ZoneMapItemDao(getConnection(), moduleId).exportToFile(mapId, root);

            return XMLUtils.serializeToString(XMLUtils.selectElement(doc, "//zones"), false);
        });
    }

    @Override
    public void zoneMapItemImport(int mapId, String data) throws BGException
    {
        // Blank import data is refused up front, and the text is passed to the DAO unchanged for
        // map mapId.
        if (moduleId <= 0 || Utils.isEmptyString(data) || mapId <= 0)
        {
            throw new BGIllegalArgumentException();
        }

        tryCall(() -> {
            new ZoneMapItemDao(getConnection(), moduleId).importFromFile(mapId, data);
        });
    }

    @Override
    public String zoneMapTitle(int mapId) throws BGException
    {
        if (moduleId <= 0 || mapId <= 0)
            throw new BGIllegalArgumentException();

        return tryReturn(() -> {
            ZoneMap map = new ZoneMapManager(getConnection(), moduleId).getZoneMap(mapId);
            // A missing map gives null instead of an exception.
            return map != null ? map.getTitle() : null;
        });
    }

    @Override
    public void zoneMapUpdate(int mapId, String title) throws BGException
    {
        if (moduleId <= 0)
            throw new BGIllegalArgumentException();
        // A missing title raises a message exception carrying text for the user instead of the
        // bare argument exception.
        if (Utils.isEmptyString(title))
            throw new BGMessageException("Введите название!");

        tryCall(() -> {
            // A new ZoneMap holding only the id and title goes to updateMap, so no existing map
            // fields are read first.
            ZoneMap map = new ZoneMap();
            map.setId(mapId);
            map.setTitle(title);
            new ZoneMapManager(getConnection(), moduleId).updateMap(map);
        });
    }

    @Override
    public void zoneMapDelete(int mapId) throws BGException
    {
        if (moduleId <= 0 || mapId <= 0)
            throw new BGIllegalArgumentException();

        tryCall(() -> {
            new ZoneMapManager(getConnection(), moduleId).deleteMap(mapId);
        });
    }

    @Override
    public List<IdTitle> zoneMapList() throws BGException
    {
        if (moduleId <= 0)
            throw new BGIllegalArgumentException();

        return tryReturn(() -> {
            List<IdTitle> list = new ArrayList<>();
            // Each map becomes an IdTitle of its id and title.
            for(ZoneMap zoneMap : new ZoneMapManager(getConnection(), moduleId).getZoneMapList())
            {
                list.add(new IdTitle(zoneMap.getId(), zoneMap.getTitle()));
            }
            return list;
        });
    }

    @Override
    public String geographicCodeExport(String fromPrefix) throws BGException
    {
        if (moduleId <= 0)
        {
            throw new BGIllegalArgumentException();
        }

        return tryReturn(() -> new GeographicCodeDao(getConnection(), moduleId).exportToFile(fromPrefix));
    }

    @Override
    public void geographicCodeImport(String data, String prefix, boolean addNew, boolean updateExist) throws BGException
    {
        if (moduleId <= 0 || data == null || data.trim().length() == 0)
        {
            throw new BGIllegalArgumentException();
        }

        // The compact setting is read from the module setup before the work starts and is passed
        // on to the import.
        boolean compact = getModuleSetup().getBoolean(ModuleSetupKeys.GEOCODE_IMPORT_COMPACT);

        tryCall(() -> {
            // The fully qualified name selects a GeographicCodeDao from a different package than
            // the imported one used elsewhere in this class.
            new ru.seltevo.bgbilling.kernel.base.phone.server.dao.GeographicCodeDao(getConnection(), moduleId).importFromFile(data, prefix, addNew, updateExist, compact);
        });
    }

    @Override
    public void geographicCodeUpdate(String code,
                                     int destId,
                                     int startLevel,
                                     int endLevel) throws BGException
    {
        if (moduleId <= 0)
            throw new BGIllegalArgumentException();
        if (Utils.isEmptyString(code))
            throw new BGMessageException("Введите код");
        // Code and destination are checked with user messages, while the start and end levels go
        // to updateCode unchecked.
        if (destId <= 0)
            throw new BGMessageException("Выберите направление");

        tryCall(() -> {
            GeographicCode c = new GeographicCode();
            c.setDestId(destId);
            c.setCode(code);
            c.setStartLevel(startLevel);
            c.setEndLevel(endLevel);
            new GeographicCodeDao(getConnection(), moduleId).updateCode(c);
        });
    }

    @Override
    public void geographicCodeDelete(String code, boolean deleteAll) throws BGException
    {
        if (moduleId <= 0)
        {
            throw new BGIllegalArgumentException();
        }
        // An empty code is allowed only when deleteAll is set, because that branch never reads the
        // code.
        if (Utils.isEmptyString(code) && !deleteAll)
        {
            throw new BGIllegalArgumentException();
        }

        tryCall(() -> {
            GeographicCodeDao man = new GeographicCodeDao(getConnection(), moduleId);
            ZoneMapItemDao mapItemManager = new ZoneMapItemDao(getConnection(), moduleId);

            // Each branch deletes from the geographic codes first and then from the zone map
            // items, through two DAOs opened on getConnection().
            if (!deleteAll)
            {
                man.deleteCode(code);
                mapItemManager.deleteCode(code);
            }
            else
            {
                man.deleteAllCodes();
                mapItemManager.deleteAllCodes();
            }
        });
    }
}
