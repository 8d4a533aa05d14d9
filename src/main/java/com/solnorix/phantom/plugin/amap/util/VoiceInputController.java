/*
 * Runs voice address input for a host screen. showVoiceDialog opens the voice widget, a recognized
 * phrase is sent as a voice identification request, and the returned address goes to the listener.
 * Weak network, empty recognition and request failures each show a dialog, and the retry dialog
 * restarts the flow by calling showVoiceDialog again. Errors reach onVoiceError with code 100 for
 * a cancel and code 4 otherwise. The listener may be null at every step.
 */
package com.solnorix.phantom.plugin.amap.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.mb.lib.network.core.Call;
import com.mb.lib.network.error.ErrorInfo;
import com.mb.lib.nav.lib.base.locator.callback.CallbackAdapter;
import com.tencent.matrix.trace.core.AppMethodBeat;
import com.solnorix.phantom.plugin.amap.R;
import com.solnorix.phantom.plugin.amap.base.ActivationUtils;
import com.solnorix.phantom.plugin.amap.base.track.EventTracker;
import com.solnorix.phantom.plugin.amap.nav_net.MapOkApi;
import com.solnorix.phantom.plugin.amap.nav_net.VoiceRequest;
import com.solnorix.phantom.plugin.amap.nav_net.model.VoiceModel;
import com.solnorix.phantom.plugin.amap.navigation.view.VoiceFailedDialog;
import com.solnorix.utils.AppContext;
import com.solnorix.utils.network.NetworkUtils;
import com.lorvonix.lib.voice.widget.ResultCallBack;
import com.lorvonix.lib.voice.widget.VoiceWidgetManager;

public class VoiceInputController {

    private Context hostContext;
    private VoiceInputListener listener;
    /**
     * Passed unchanged to every tracked event; stays null until setTrackingTag is called.
     */
    private String trackingTag;

    public interface VoiceInputListener {
        void onVoiceError(int code, String message);

        void onAddressResult(String address);
    }

    public VoiceInputController(Context context, VoiceInputListener listener) {
        this.hostContext = context;
        this.listener = listener;
    }

    /**
     * 埋点tag
     */
    public void setTrackingTag(String trackingTag) {
        this.trackingTag = trackingTag;
    }

    /**
     * 显示语音输入信息
     */
    public void showVoiceDialog() {

        AppMethodBeat.i(517735);
        // The host activity is checked before the widget is shown and again when a result arrives,
        // since the screen can close while the user speaks. Either failed check reports code 4.
        if (!ActivationUtils.ActivationChecker.isActivityAlive(hostContext)) {
            if (listener != null) {
                listener.onVoiceError(4, "Activity isNotActivate");
            }
            AppMethodBeat.o(517735);
            return;
        }

        VoiceWidgetManager.getInstance().showFindCargoDialog(hostContext, new ResultCallBack() {
            @Override
            public void onResult(String words) {
                AppMethodBeat.i(518581);
                if (!ActivationUtils.ActivationChecker.isActivityAlive(hostContext)) {
                    if (listener != null) {
                        listener.onVoiceError(4, "Activity isNotActivate");
                    }
                    AppMethodBeat.o(518581);
                    return;
                }
                // An offline user gets the weak network dialog instead of a request; closing that
                // dialog reports code 4.
                if (!NetworkUtils.isNetworkAvailable(hostContext)) {
                    showWeakNetworkDialog();
                    VoiceWidgetManager.getInstance().dismissDialog();
                    AppMethodBeat.o(518581);
                    return;
                }

                // An empty recognition closes the voice widget and offers the retry dialog rather
                // than sending a request.
                if (TextUtils.isEmpty(words)) {
                    showRetryDialog();
                    VoiceWidgetManager.getInstance().dismissDialog();
                    AppMethodBeat.o(518581);
                    return;
                }
                // 语音识别成功
                EventTracker.trackEvent(trackingTag, "voiceInput");
                // The voice widget is left open here; the request's onComplete dismisses it.
                recognizeVoice(words);
                AppMethodBeat.o(518581);

            }

            @Override
            public void onPreCanceled() {
                AppMethodBeat.i(518582);
                if (listener != null) {
                    // Cancelling before speech reports code 100, the only code distinct from the
                    // failure code 4, and records the cancel event.
                    listener.onVoiceError(100, "取消自动语音输入");
                }
                // 取消了
                EventTracker.trackEvent(trackingTag, "cancelAutoSpeech");
                AppMethodBeat.o(518582);

            }
        }, "你可以说：\n浦东国际机场", "你可以说：\n浦东国际机场", 15*1000, 1000);
        AppMethodBeat.o(517735);

    }

    /**
     * 显示弱网络弹窗
     */
    private void showWeakNetworkDialog() {
        AppMethodBeat.i(517736);
        final AlertDialog dialog = new AlertDialog.Builder(hostContext).create();
        dialog.show();
        Window window = dialog.getWindow();
        if (window == null) {
            AppMethodBeat.o(517736);
            return;
        }

        window.setContentView(LayoutInflater.from(AppContext.getContext()).inflate(R.layout.alertdialog_voice_weak_network, null));
        TextView networkTextView = (TextView)window.findViewById(R.id.tv_voice_weak_network);
        networkTextView.setText("当前网络较差\n请切换网络再试");
        TextView confirmTextView = (TextView)window.findViewById(R.id.tv_voice_confirm);
        confirmTextView.setText("好的");
        confirmTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppMethodBeat.i(518082);
                dialog.dismiss();
                AppMethodBeat.o(518082);
            }
        });
        // Any dismissal, by the confirm button or otherwise, reports code 4 to the listener.
        dialog.setOnDismissListener(dialog1 -> VoiceInputController.this.onWeakNetworkDismiss(dialog1));
        AppMethodBeat.o(517736);
    }

    /**
     * 弱网络弹窗关闭回调
     */
    private void onWeakNetworkDismiss(DialogInterface dialog) {
        AppMethodBeat.i(517740);
        if (listener != null) {
            listener.onVoiceError(4, "当前网络较差请切换网络再试");
        }
        AppMethodBeat.o(517740);

    }

    /**
     * 显示自动语音重试界面
     */
    private void showRetryDialog() {
        AppMethodBeat.i(517737);
        // Retry reopens the voice flow from the start, including the activity check.
        final VoiceFailedDialog dialog = new VoiceFailedDialog(hostContext, new VoiceFailedDialog.VoiceFailedListener() {
            @Override
            public void onRetry() {
                AppMethodBeat.i(517765);
                showVoiceDialog();
                AppMethodBeat.o(517765);

            }
        });

        // Dismissal reports code 4 only when the dialog's speakAgain flag is false.
        dialog.setOnDismissListener(dialog1 -> VoiceInputController.this.onListeningDismiss(dialog, dialog1));
        dialog.show();
        AppMethodBeat.o(517737);
    }

    /**
     * 语音报错弹窗
     */
    private void onListeningDismiss(VoiceFailedDialog dialog, DialogInterface dialog1) {
        AppMethodBeat.i(517739);
        if (!dialog.speakAgain && listener != null) {
            listener.onVoiceError(4, "没有听清的取消");
        }
        AppMethodBeat.o(517739);

    }

    /**
     * 将语音识别接口
     */
    private void recognizeVoice(final String words) {
        AppMethodBeat.i(517738);
        // Repeats the emptiness check from onResult, so no request is sent for an empty phrase.
        if (TextUtils.isEmpty(words)) {
            AppMethodBeat.o(517738);
            return;
        }
        VoiceRequest request = new VoiceRequest();
        request.words = words;
        Call<VoiceModel> voiceModelCall = MapOkApi.voiceIdentifyRequest(request);
        voiceModelCall.enqueue(new CallbackAdapter<VoiceModel>(hostContext) {
            @Override
            public void onSuccess(VoiceModel result) {
                AppMethodBeat.i(519230);
                handleResult(result);
                AppMethodBeat.o(519230);

            }

            private void handleResult(VoiceModel result) {
                AppMethodBeat.i(519227);
                // A response without content counts as failed recognition and opens the retry
                // dialog. Otherwise the address is passed on as it is, even when null.
                if (result != null && result.content != null) {
                    // 语音识别成功返回
                    if (listener != null) {
                        listener.onAddressResult(result.content.address);
                    }

                } else {
                    showRetryDialog();
                }
                AppMethodBeat.o(519227);

            }

            @Override
            public void onError(Call<VoiceModel> call, ErrorInfo error) {
                AppMethodBeat.i(519228);
                // The adapter's own error handling runs first. The listener then gets code 4 with
                // the message, or an empty string when the message is null, and the retry dialog
                // opens.
                super.onError(call, error);
                if (listener != null) {
                    listener.onVoiceError(4, error.getMessage() == null ? "" : error.getMessage());
                }
                showRetryDialog();
                AppMethodBeat.o(519228);

            }

            @Override
            public void onComplete(Call<VoiceModel> call) {
                AppMethodBeat.i(519229);
                VoiceWidgetManager.getInstance().dismissDialog();
                AppMethodBeat.o(519229);

            }
        });
        AppMethodBeat.o(517738);

    }

}
