/*
 * Declares the mail settings service: the settings as key/value pairs, and the change of one value.
 */
package ru.seltevo.bgbilling.kernel.admin.mail.common.service;

import jakarta.jws.WebMethod;
import jakarta.jws.WebParam;
import jakarta.jws.WebService;

import java.util.List;

import ru.seltevo.bgbilling.common.BGException;
import ru.seltevo.bgbilling.common.model.KeyValue;

@WebService
public interface MailService
{
    @WebMethod
    List<KeyValue> configList()
        throws BGException;

    /**
     * Sets the value of the setting named by the key.
     */
    @WebMethod
    void configParamUpdate( @WebParam( name = "param" ) KeyValue param )
        throws BGException;
}
