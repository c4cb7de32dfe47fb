/*
 * Declares the SOAP web service for telephone zones, zone maps and geographic codes. Each
 * operation has a request class of the same name, and a class with a Response suffix, in the jaxws
 * package, whose element names repeat the @WebParam names here. @XmlSeeAlso registers IdTitle with
 * JAXB for the List<IdTitle> results of zoneList and zoneMapList.
 */
package ru.seltevo.bgbilling.kernel.tariff.voice.common.service;

import jakarta.jws.WebMethod;
import jakarta.jws.WebParam;
import jakarta.jws.WebService;
import jakarta.xml.bind.annotation.XmlSeeAlso;

import java.util.List;

import ru.seltevo.bgbilling.common.BGException;
import ru.seltevo.common.model.IdTitle;

/**
 * Интерфейс веб-сервиса телефонных зон и кодов.
 */
@WebService
@XmlSeeAlso({IdTitle.class})
public interface TariffVoiceService {
    /**
     * Получает список телефонных зон.
     *
     * @return список зон.
     */
    @WebMethod
    List<IdTitle> zoneList() throws BGException;

    /**
     * Получает дерево телефонных кодов.
     * @param mapId
     * @return дерево телефонных кодов
     */
    @WebMethod
    String geographicCodeTreeXml(@WebParam(name="mapId") int mapId) throws BGException;


    // levelStart and levelEnd are spelled differently from startLevel and endLevel in
    // geographicCodeUpdate. Each name is part of the XML contract, so neither may be renamed on
    // one side only.
    @WebMethod
    IdTitle zoneMapItemUpdate(@WebParam(name="mapId")int mapId, @WebParam(name="codes")List<String> codes, @WebParam(name="zoneId")int zoneId, @WebParam(name="levelStart")int levelStart, @WebParam(name="levelEnd")int levelEnd) throws BGException;

    // The result is a single XML string, carried in the return element of
    // ZoneMapItemExportXmlResponse.
    @WebMethod
    public String zoneMapItemExportXml(
            @WebParam(name="mapId") int mapId) throws BGException;

    // ZoneMapItemImport lists mapId before data in its propOrder, the same order as these
    // parameters.
    @WebMethod
    public void zoneMapItemImport(
            @WebParam(name="mapId") int mapId,
            @WebParam(name="data") String data) throws BGException;

    @WebMethod
    String zoneMapTitle(@WebParam(name="mapId") int mapId)throws BGException;

    @WebMethod
    void zoneMapUpdate(@WebParam(name="mapId") int mapId, @WebParam(name="title")String title) throws BGException;

    // Returns void, so its response is the empty ZoneMapDeleteResponse element.
    @WebMethod
    void zoneMapDelete(@WebParam(name="mapId") int mapId) throws BGException;

    @WebMethod
    List<IdTitle> zoneMapList() throws BGException;

    // fromPrefix is a String, so it reaches the service as null when the client omits the element.
    @WebMethod
    public String geographicCodeExport(
            @WebParam(name="fromPrefix") String fromPrefix) throws BGException;

    // addNew and updateExist are independent primitive flags, so each is false when omitted.
    @WebMethod
    void geographicCodeImport(@WebParam(name = "data") String data,
                              @WebParam(name = "prefix") String prefix,
                              @WebParam(name = "addNew") boolean addNew,
                              @WebParam(name = "updateExist") boolean updateExist) throws BGException;

    // The propOrder of GeographicCodeUpdate matches this parameter order: code, destId,
    // startLevel, endLevel.
    @WebMethod
    void geographicCodeUpdate(@WebParam(name = "code") String code,
                              @WebParam(name = "destId") int destId,
                              @WebParam(name = "startLevel") int startLevel,
                              @WebParam(name = "endLevel") int endLevel) throws BGException;

    @WebMethod
    void geographicCodeDelete(@WebParam(name = "code") String code,
                              @WebParam(name = "deleteAll") boolean deleteAll) throws BGException;
}
