/*
 * Builds a TariffVoiceService client proxy by asking the ClientContext for that web service under
 * the context's own module id.
 */
package ru.seltevo.bgbilling.kernel.tariff.voice.client;

import ru.seltevo.bgbilling.client.common.ClientContext;
import ru.seltevo.bgbilling.kernel.tariff.voice.common.service.TariffVoiceService;

public class TariffVoiceClientHelper {

    public static TariffVoiceService getTariffVoiceService( ClientContext context ) {
        return context.getWebService(TariffVoiceService.class, context.getModuleId());
    }
}
