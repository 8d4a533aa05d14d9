/*
 * Wraps six parts of one order's navigation in content: destination, settings, the map's order
 * buttons with their pop-up, the unload count, the look-order button and the call button. Each
 * part is a nested object that may be absent. Only content has a getter, and everything below it
 * is read through public fields.
 */
package com.mb.lib.shortdistance.nav.model.response;

import com.mb.lib.network.response.BaseResponse;
import com.mb.lib.shortdistance.nav.api.rsp.CallTelephoneDTO;
import com.mb.lib.shortdistance.nav.bean.DestinationDTO;

import java.util.List;

/**
 * An order's navigation texts: its destination, the order buttons of its stage, the operation,
 * the call and look-order buttons and the end page's trigger distance.
 */
public class QueryShotDistanceNavResponse extends BaseResponse {
    public Content content;

    public Content getContent() {
        return content;
    }

    public static class Content {
        public DestinationDTO destinationDTO;
        public ConfDTO confDTO;
        public DriverMapDTO driverMapDTO;
        public ActionDTO actionDTO;
        public CheckOrderDTO checkOrderDTO;
        public CallTelephoneDTO callTelephoneDTO;
    }

    public static class ConfDTO {
        public int endPageTriggerDistance;
    }

    public static class DriverMapDTO {
        public List<OrderDetailButtonDTO> list;
        /** 2: the place is a range, not a precise address. */
        public int addressType;
        /**
         * popTime and popTxt belong together and describe the same pop-up.
         */
        public int popTime;
        public String popTxt;
    }

    public static class OrderDetailButtonDTO {
        public String text;
        public String buttonType;
        /**
         * type is an integer code and buttonType is text; both describe the same button.
         */
        public int type;
        public String url;
        public String remindEnableGPSText;
    }

    public static class ActionDTO {
        /**
         * Has the same name as currentUnloadNum in the location check and waybill operation
         * requests.
         */
        public int currentUnloadNum;
    }

    public static class CheckOrderDTO {
        public String text;
        public String schmaUrl;
    }
}
