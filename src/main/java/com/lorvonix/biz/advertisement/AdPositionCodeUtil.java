/*
 * Translates generic ad position codes into alternate codes. Inside the YMM app (Utils.isYMMApp),
 * the input array is returned unchanged. Otherwise each code goes through getHcbPosCode into a new
 * array of the same length and order. The mapping is a fixed switch over AdPositionCodes
 * constants. Positions without a counterpart, and any code not listed, map to -1. One branch
 * depends on the app client type, and the literals 2013 and 2218 map to themselves.
 */
package com.lorvonix.biz.advertisement;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.lorvonix.lib.common_service.AppInfoService;
import com.lorvonix.lib.componentcore.ApiManager;

public class AdPositionCodeUtil {

    public static int[] adPosCodeConvert(int... positionCode) {
        AppMethodBeat.i(509605);
        // In the YMM app the caller's own array instance is returned, so whatever holds it shares
        // it with the caller.
        if (Utils.isYMMApp()) {
            AppMethodBeat.o(509605);
            return positionCode;
        }
        //其他应用逐个转换广告位
        int[] newPosCode = new int[positionCode.length];
        for (int i = 0; i < positionCode.length; i++) {
            newPosCode[i] = getHcbPosCode(positionCode[i]);
        }
        AppMethodBeat.o(509605);
        return newPosCode;
    }

    /**
     * Maps a single code. The result is a fixed replacement code, -1 for no counterpart, or -2 for
     * CONSIGNOR_TRUCK_FAMILIAR_MANKA_BANNER only.
     */
    private static int getHcbPosCode(int oldPosCode) {
        AppMethodBeat.i(509606);
        switch (oldPosCode) {
            case AdPositionCodes.DRIVER_SPLASH:
                AppMethodBeat.o(509606);
                return 22074;
            case AdPositionCodes.DRIVER_SERVICE_BANNER:
                //没有对应的广告位
                AppMethodBeat.o(509606);
                return -1;
            case AdPositionCodes.DRIVER_PERSONAL_CENTER_BANNER:
                AppMethodBeat.o(509606);
                return -1;
            case AdPositionCodes.DRIVER_SERVICE_SHORT_1:
                //没有对应的广告位
                AppMethodBeat.o(509606);
                return -1;
            case AdPositionCodes.DRIVER_SERVICE_SHORT_2:
                //没有对应的广告位
                AppMethodBeat.o(509606);
                return -1;
            case AdPositionCodes.DRIVER_SERVICE_LONG:
                AppMethodBeat.o(509606);
                return -1;
            case AdPositionCodes.DRIVER_DIALOG:
                AppMethodBeat.o(509606);
                return 22082;
            // DRIVER_CARGO_HEAD (113) and CONSIGNOR_FIND_CARGO_HEAD (209) share one branch that
            // asks AppInfoService for the client type on every call. Client type 7 yields 22015,
            // and any other type yields 20019.
            case AdPositionCodes.DRIVER_CARGO_HEAD:
            case AdPositionCodes.CONSIGNOR_FIND_CARGO_HEAD:
                if (((AppInfoService) ApiManager.getImpl(AppInfoService.class)).getAppClientType() == 7) {
                    AppMethodBeat.o(509606);
                    return 22015;
                }
                AppMethodBeat.o(509606);
                return 20019;
            case AdPositionCodes.DRIVER_CALL_DIALOG:
                AppMethodBeat.o(509606);
                return 22080;
            case AdPositionCodes.DRIVER_ORDER_FOOT:
                AppMethodBeat.o(509606);
                return 22025;
            case AdPositionCodes.DRIVER_CARGO_DETAIL_BID:
                AppMethodBeat.o(509606);
                return 22033;
            case AdPositionCodes.DRIVER_CARGO_SELECTION_BANNER:
                AppMethodBeat.o(509606);
                return -1;
            case AdPositionCodes.DRIVER_CARGO_DETAIL:
                AppMethodBeat.o(509606);
                return -1;
            case AdPositionCodes.DRIVER_SUBSCRIBE_TEXT_BANNER:
                AppMethodBeat.o(509606);
                return 22022;
            case AdPositionCodes.DRIVER_SUBSCRIBE_FLOAT_AD:
                AppMethodBeat.o(509606);
                return -1;
            case AdPositionCodes.DRIVER_AUTH_FAIL:
                AppMethodBeat.o(509606);
                return -1;
            case AdPositionCodes.DRIVER_CARGO_INFO_BOTTOM_BANNER:
                //没有对应的广告位
                AppMethodBeat.o(509606);
                return -1;
            case AdPositionCodes.DRIVER_TAB:
                AppMethodBeat.o(509606);
                return -1;
            case AdPositionCodes.DRIVER_TAB_MINE:
                //没有对应的广告位
                AppMethodBeat.o(509606);
                return -1;
            case AdPositionCodes.DRIVER_PAY_EARNEST_BANNER:
                AppMethodBeat.o(509606);
                return -1;
            case AdPositionCodes.DRIVER_VERIFY_SUCCESS_VIDEO:
                //没有对应的广告位
                AppMethodBeat.o(509606);
                return -1;

            case AdPositionCodes.CONSIGNOR_SPLASH:
                AppMethodBeat.o(509606);
                return 20026;
            case AdPositionCodes.CONSIGNOR_DIALOG:
                AppMethodBeat.o(509606);
                return 20034;
            case AdPositionCodes.CONSIGNOR_BLACKBOARD_TEXT_BANNER:
                AppMethodBeat.o(509606);
                return 20003;
            case AdPositionCodes.CONSIGNOR_BLACKBOARD_FLOAT_AD:
                AppMethodBeat.o(509606);
                return -1;
            case AdPositionCodes.CONSIGNOR_CALL_DIALOG:
                AppMethodBeat.o(509606);
                return 20032;
            case AdPositionCodes.CONSIGNOR_TRUCK_SOURCE_CALL_DIALOG:
                AppMethodBeat.o(509606);
                return -1;
            case AdPositionCodes.CONSIGNOR_FIND_CARGO_FLOAT:
                //没有对应的广告位
                AppMethodBeat.o(509606);
                return -1;
            case AdPositionCodes.CONSIGNOR_CARGO_DETAIL_FOOT:
                AppMethodBeat.o(509606);
                return 20014;
            // This is the only branch that returns -2. Every other position without a mapping
            // returns -1, so a caller checking for -1 does not catch this case.
            case AdPositionCodes.CONSIGNOR_TRUCK_FAMILIAR_MANKA_BANNER:
                AppMethodBeat.o(509606);
                return -2;
            case AdPositionCodes.CONSIGNOR_PUBLISH_NORMAL:
                //没有对应的广告位
                AppMethodBeat.o(509606);
                return -1;
            case AdPositionCodes.CONSIGNOR_PUBLISH_QUOTATION:
                //没有对应的广告位
                AppMethodBeat.o(509606);
                return -1;
            case AdPositionCodes.CONSIGNOR_CARGO_INFO_BOTTOM_BANNER:
                //没有对应的广告位
                AppMethodBeat.o(509606);
                return -1;
            case AdPositionCodes.CONSIGNOR_TAB_MINE:
                AppMethodBeat.o(509606);
                return -1;
            case AdPositionCodes.CONSIGNOR_AUTH_FAIL:
                //没有对应的广告位
                AppMethodBeat.o(509606);
                return -1;
            case AdPositionCodes.CONSIGNOR_UNREGISTER_CAR:
                //没有对应的广告位
                AppMethodBeat.o(509606);
                return -1;
            case AdPositionCodes.CONSIGNOR_TRADE_PAY_RESULT:
                //没有对应的广告位
                AppMethodBeat.o(509606);
                return -1;
            case AdPositionCodes.CONSIGNOR_VERIFY_SUCCESS_VIDEO:
                //没有对应的广告位
                AppMethodBeat.o(509606);
                return -1;
            // 2013 and 2218 are raw literals, not AdPositionCodes constants, and they pass through
            // unchanged.
            case 2013:
                AppMethodBeat.o(509606);
                return 2013;
            case 2218:
                AppMethodBeat.o(509606);
                return 2218;
            // Any code not listed maps to -1. This includes AdPositionCodes.UNKNOWN (0), the
            // HCB_DRIVER_PLUGIN_MAP codes and CONSIGNOR_CAR_YADRD_BANNER (216).
            default:
                AppMethodBeat.o(509606);
                return -1;
        }
    }

}
