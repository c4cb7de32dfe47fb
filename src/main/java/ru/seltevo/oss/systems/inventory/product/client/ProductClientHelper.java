/*
 * Gives client code a ProductService web-service proxy obtained from the ClientContext, always
 * requested with a second argument of 0.
 */
package ru.seltevo.oss.systems.inventory.product.client;

import ru.seltevo.bgbilling.client.common.ClientContext;
import ru.seltevo.oss.systems.inventory.product.common.service.ProductService;

public class ProductClientHelper {

    /**
     * Создание web service из удаленного адресата.
     * @return удаленный сервис для работы с заказами услуг
     */
    public static ProductService getProductService( ClientContext clientContext){
        return clientContext.getWebService( ProductService.class, 0);
    }
}
