/*
 * Shows a route warning popup under an anchor view that summarizes restriction and trespass
 * counts, optionally voices it, and closes itself after about six seconds. showRouteNotice() and
 * showMainNotice() build the text through buildNoticeText() and pass it to showNotice().
 * showNotice() inflates the layout, wires the close and body taps, starts speech or a bundled
 * clip, arms the timer and drops the popup. The isShouldShow flag blocks a second notice until
 * hideNotice() clears it. The close tap, the body tap and the timer's last tick post a
 * TrespassEvent on the default EventBus, and dismissNotice() also stops speech and releases the
 * media player.
 */
package com.mb.lib.nav.lib.common.util.popup;

import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.mb.lib.nav.lib.base.log.NavLog;
import com.mb.lib.nav.lib.common.R;
import com.mb.lib.nav.lib.common.event.TrespassEvent;
import com.mb.lib.nav.lib.common.refactor.NaviPageState;
import com.mb.lib.nav.lib.common.util.CountDownTimer2;
import com.solnorix.utils.AppContext;
import com.solnorix.utils.LogUtil;
import com.solnorix.utils.display.DensityUtils;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.EventBus;

public class TrespassPopup {
    private final WeakReference<FragmentActivity> activityRef;
    private PopupWindow popupWindow;
    /**
     * True from the moment a notice is scheduled until hideNotice(); showNotice() returns at once
     * while it is set.
     */
    private boolean isShouldShow;
    private CountDownTimer2 countDownTimer;
    /**
     * Created lazily by playVoice() and released by dismissNotice(), so a later playVoice()
     * creates a new one.
     */
    private MediaPlayer mediaPlayer;
    private ViewGroup anchorView;

    private boolean voiceEnabled = false;
    private String noticeText = null;
    /**
     * When voice is enabled, picks the bundled clip instead of text-to-speech.
     */
    private boolean preferMediaPlayer;
    /**
     * Set only by showRouteNotice(); showMainNotice() reuses whatever value the last route notice
     * left.
     */
    private boolean useAlternateOffset;

    public interface TrespassPopupListener {
        void onNoticeClick();
    }

    /**
     * True places a visible popup 66 dp below the anchor, false places it 4 dp above, matching the
     * offsets in showNotice().
     */
    public void refreshPosition(boolean needResetPos) {
        if (isShowing()) {
            int yOffset = DensityUtils.dpToPx(AppContext.getContext(), needResetPos ? 66 : -4);
            popupWindow.update(anchorView, 0, yOffset, -1, -2);
        }
    }

    public TrespassPopup(FragmentActivity activity) {
        this.activityRef = new WeakReference<>(activity);
    }

    public void setVoiceEnabled(boolean voiceEnabled) {
        this.voiceEnabled = voiceEnabled;
    }

    public void setPreferMediaPlayer(boolean preferMediaPlayer) {
        this.preferMediaPlayer = preferMediaPlayer;
    }

    public void setAnchorView(ViewGroup anchorView) {
        this.anchorView = anchorView;
    }

    public void playVoice() {
        // Once navigation data is ready the clip is never played.
        if (NaviPageState.getInstance().isNaviDataReady()) {
            return;
        }
        if (mediaPlayer == null && activityRef.get() != null) {
            // MediaPlayer.create() returns null on failure, and the next check tolerates that.
            mediaPlayer = MediaPlayer.create(activityRef.get(), R.raw.voice_truck_navi);
        }
        if (mediaPlayer != null) {
            mediaPlayer.start();
        }
    }

    public void releasePlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    private void showNotice(String noticeString, TrespassPopupListener listener) {
        NavLog.logDebug("TrespassPopupUtil showNotice");
        if (this.activityRef.get() == null) {
            return;
        }
        if (isShouldShow) {
            return;
        }
        View view = LayoutInflater.from(activityRef.get()).inflate(R.layout.nav_comm_popup_route_notice, anchorView, false);
        TextView tvPopupRouteInfo = view.findViewById(R.id.tv_popup_route_info);
        tvPopupRouteInfo.setText(noticeString);
        this.noticeText = noticeString;
        // The stored copy drops the trailing "，" plus the click hint appended by
        // buildNoticeText(), while the popup still shows the full string.
        this.noticeText = noticeText.replace("，" + AppContext.getContext().getString(R.string.label_popup_route_info_click_detail), "");

        LinearLayout ll_popup_notice = view.findViewById(R.id.ll_popup_notice);
        ImageView iv_close_popup_notice = view.findViewById(R.id.iv_close_popup_notice);
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setOutsideTouchable(false);

        iv_close_popup_notice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissNotice();
                EventBus.getDefault().post(new TrespassEvent());
            }
        });
        ll_popup_notice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissNotice();
                EventBus.getDefault().post(new TrespassEvent());
                if (listener != null) {
                    listener.onNoticeClick();
                }
            }
        });
        // Either speak the notice text or play the bundled voice clip
        if (voiceEnabled) {
            if (!preferMediaPlayer) {
                TtsSpeaker.getInstance().speak(noticeString);
            } else {
                playVoice();
            }
        }
        // Speech or the clip has already started here, even if the activity is finishing and the
        // popup never appears.
        if (activityRef.get() == null || activityRef.get().isFinishing()) {
            return;
        }
        if (!isShouldShow) {
            isShouldShow = true;
            // Six seconds, ticking each second. A tick reporting under one whole second (for
            // example 800 ms, since 800 / 1000 is 0) dismisses and posts the event, while onFinish
            // only dismisses.
            countDownTimer = new CountDownTimer2(6000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    if (millisUntilFinished / 1000 < 1) {
                        dismissNotice();
                        EventBus.getDefault().post(new TrespassEvent());
                    }
                }

                @Override
                public void onFinish() {
                    dismissNotice();
                }
            }.start();
            // -4 dp puts the popup slightly over the anchor's bottom edge; 66 dp moves it further
            // down.
            int yOffset = DensityUtils.dpToPx(AppContext.getContext(), useAlternateOffset ? 66 : -4);
            popupWindow.showAsDropDown(anchorView, 0, yOffset);
        }
    }

    public void showRouteNotice(boolean useAlternate, int trespassCount, int restrictionCount,
                                TrespassPopupListener listener) {

        // Cleared first so a skipped notice leaves getNoticeText() returning null.
        this.noticeText = null;
        // Only a notice with no restriction and no trespass is skipped; a negative count passes
        // but adds no text.
        if (restrictionCount == 0 && trespassCount <= 0) {
            return;
        }

        this.useAlternateOffset = useAlternate;
        String noticePrefix = AppContext.getContext().getString(R.string.label_popup_route_info_prefix);
        String noticeText = buildNoticeText(noticePrefix, trespassCount, restrictionCount);
        showNotice(noticeText, listener);
    }

    /**
     * With 2 restrictions and 3 trespasses the text is prefix, restriction part, "，", trespass
     * part, "，", hint. With only trespasses the separator before the trespass part is dropped, and
     * a count of zero or below adds nothing.
     */
    private String buildNoticeText(String prefix, int trespassCount, int restrictionCount) {
        StringBuilder text = new StringBuilder();
        text.append(prefix);

        if (restrictionCount > 0) {
            String restrictionInfo = AppContext.getContext().getString(
                    R.string.label_popup_route_info_has_restriction,
                    restrictionCount);
            text.append(restrictionInfo);
        }

        if (trespassCount > 0) {
            String trespassInfo = AppContext.getContext().getString(
                    R.string.label_popup_route_info_has_trespass,
                    trespassCount);
            text.append(restrictionCount > 0 ? "，" : "")
                    .append(trespassInfo);
        }

        String hint = AppContext.getContext().getString(R.string.label_popup_route_info_click_detail);
        text.append("，").append(hint);

        return text.toString();
    }

    public void showMainNotice(String prefix, int restrictionCount, TrespassPopupListener listener) {
        // Only zero is rejected; a negative count yields the prefix and hint with no restriction
        // part.
        if (restrictionCount == 0) {
            return;
        }

        // The caller's prefix is formatted into the main-notice template, and that result becomes
        // the prefix for buildNoticeText().
        String prefixText = AppContext.getContext().getString(
                R.string.label_popup_main_info_has_trespass, prefix);
        String noticeText = buildNoticeText(prefixText, 0, restrictionCount);
        showNotice(noticeText, listener);
    }

    public void dismissNotice() {
        // An exception in any step is logged and swallowed, skipping the steps after it.
        try {
            TtsSpeaker.getInstance().stop();
            this.hideNotice();
            this.releasePlayer();
        } catch (Exception e) {
            LogUtil.log("pop dismiss");
        }
    }

    /**
     * The guard is reset and the timer cancelled even when the activity is gone; the window is
     * dismissed only while the activity is alive and not finishing.
     */
    public void hideNotice() {
        this.isShouldShow = false;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (activityRef.get() != null && !activityRef.get().isFinishing()) {
            if (popupWindow != null && popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
        }
    }

    public void destroy() {
        dismissNotice();
        activityRef.clear();
    }

    public boolean isShowing(){
        return activityRef.get() != null && !activityRef.get().isFinishing() &&  popupWindow != null && popupWindow.isShowing();
    }

    /**
     * Returns the text without the click hint, or null before any notice and after a skipped route
     * notice.
     */
    public String getNoticeText() {
        return noticeText;
    }
}
