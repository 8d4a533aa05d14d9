/*
 * Response holding one page's operation settings. The nested classes group related values such as
 * the ask-way entry, the vehicle-edit prompt, message templates, quick-entrance buttons and resume
 * limits. Every field keeps its Java default (false, 0 or null) unless set, so readers must treat
 * a missing group as absent.
 */
package com.mb.lib.nav.lib.common.api.rsp;

import com.mb.lib.nav.lib.common.dialog.nav.FastEntranceBean;
import com.mb.lib.network.response.BaseResponse;

import java.io.Serializable;
import java.util.List;

/** A page's operation settings (switches, texts, templates), set up on the server per page. */
public class PgcSettingResponse extends BaseResponse {
    /**
     * Null when the server sends no settings, so callers check it before reading any field.
     */
    public SettingResult content;

    public static class SettingResult implements Serializable {
        public AskWayConfig askWayConfig;
        public boolean reviewPlanAddressSwitch;
        public CarInfoEdit carInfoEdit;
        public RouteStartEndIconConfig routeStartEndIconConfig;
        public String launchSpeech;
        public boolean voiceSwitch;
        /**
         * A zoom level carried as text; it has to be parsed and may be empty.
         */
        public String limitedWHMarkerShowZoomLevel;
        public boolean restrictedAreaSpeechSwitch;
        public boolean carSizeLimitsSwitch;
        public boolean naviDriverCarInfoRequired;
        public boolean showWeatherButtonSwitch;
        public MessageTemplate tiedNoticeRouteTemp;
        public int tiedNoticeTimesPerDay;
        public RechooseDestination rechooseDestination;
        /**
         * Reasons offered when leaving navigation, in the order sent; may be null.
         */
        public List<String> exitNaviReasons;
        public boolean showNavInMainTab;
        public boolean showNavInService;
        public FastEntrance fastEntrance;
        public int tiedNoticeSpace;
        public MessageTemplate tiedNoticeContent;
        public int tiedNoticeAlertTime;
        public int manualExitNaviTrackTime;
        public int remindOilStaPeriodSecond;
        public ResumeLimitTime resumeLimitTime;
    }

    public static class AskWayConfig implements Serializable {
        public boolean isShow;
        public String askUrl;
    }

    public static class CarInfoEdit implements Serializable {
        /** Milliseconds between two prompts to edit the vehicle. */
        public String timeInterval;
    }

    public static class RouteStartEndIconConfig implements Serializable {
        public int showIconConfig;
    }

    public static class RechooseDestination implements Serializable {
        /**
         * A distance carried as text, parsed by whoever uses it.
         */
        public String startPointMinimumDistance;
    }

    public static class MessageTemplate implements Serializable {
        public String title;
        public String head;
        public String tips;
        public String content;
    }

    public static class FastEntrance implements Serializable {
        public String title;
        public String message;
        public List<FastEntranceBean> buttons;
    }

    public static class ResumeLimitTime implements Serializable {
        /**
         * Both limits arrive as text and must be parsed, and either may be empty.
         */
        public String resumeLimitTime;
        public String resumeLimitDistance;
    }
}
