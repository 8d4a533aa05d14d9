/*
 * Bottom-sheet fragment for a tapped route point during navigation planning: it shows the point's
 * address, its driving distance and time, and buttons to add it as a waypoint, make it the
 * destination or delete it. The host registers a PassPointCallback, then calls
 * setDataWithPointTitle. That call waits briefly before filling the views, picks the button layout
 * in revertStatus and fills the address in wrapContent. Clicks in onClick go back to the host
 * through the callback. The inflated root is kept across view recreations, and onDetach resets its
 * visibility so the next showing starts clean.
 */
package com.solnorix.phantom.plugin.amap.navigation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mb.lib.nav.lib.common.api.rsp.PassWayPoint;
import com.mb.lib.nav.lib.common.bean.VehicleInfo;
import com.mb.lib.nav.lib.common.config.VehicleConfig;
import com.mb.lib.nav.lib.common.frame.base.BaseTrackFragment;
import com.mb.lib.nav.lib.common.manager.MapFacade;
import com.mb.lib.nav.lib.common.tracking.DialogTracker;
import com.solnorix.phantom.plugin.amap.R;
import com.solnorix.phantom.plugin.amap.base.analytics.EventTracker;
import com.solnorix.phantom.plugin.amap.common.widget.AddPassPointWidget;
import com.solnorix.phantom.plugin.amap.common.widget.BaseWidget;
import com.solnorix.phantom.plugin.amap.common.widget.ForbiddenWidget;
import com.solnorix.phantom.plugin.amap.service.bean.MBLatLng;
import com.solnorix.phantom.plugin.amap.service.bean.MBVehicleInfo;
import com.solnorix.phantom.plugin.amap.service.bean.services.geocoder.MBRegeocodeAddress;
import com.solnorix.phantom.plugin.amap.service.interfaces.IMapUtil;
import com.solnorix.utils.MainThreadUtils;

public class AddPassPointragment extends BaseTrackFragment implements View.OnClickListener {

    /**
     * Widget whose title is passed as the address in add and set-destination callbacks;
     * wrapContent sets it to mPassWidget, and while it is null an empty string is passed instead.
     */
    private BaseWidget mCurrentWidget;

    private ImageView mCloseIv;

    private ForbiddenWidget mForbiddenWidget;
    private AddPassPointWidget mPassWidget;

    private TextView mAddPasTv;
    private TextView mAddEndTv;
    private View mBottomDividerView;
    private LinearLayout mBottomActonLayout;

    private PassPointCallback callBack;

    /**
     * Chooses the role of mAddEndTv: when true it deletes the point, otherwise it sets the point
     * as destination.
     */
    private boolean isDelete;

    /**
     * End coordinate from the last setDataWithPointTitle call, returned by onDelete.
     */
    private MBLatLng latLng;

    private PassWayPoint passWayPoint;

    /*------------------------------------------bi-----------------------------------------*/
    private int popupCode = -1;

    public interface PassPointCallback {

        void onClose();

        /**
         * Receives the coordinate stored by setDataWithPointTitle, not a value read from the
         * views.
         */
        void onDelete(MBLatLng latLng);

        void onAddPassPoint(String address, PassWayPoint passWayPoint);

        void onSetDestination(String address, PassWayPoint passWayPoint);
    }

    public AddPassPointragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is kept and reused across onCreateView calls, so findViewById in
        // initView always resolves against the same tree.
        if (mParent == null) {
            mParent = inflater.inflate(R.layout.map_dialog_addpaspoint, container, false);
        }

        // A reused root may still be attached to the previous container; without detaching it,
        // returning it would fail because a view can have only one parent.
        ViewGroup parent = (ViewGroup) mParent.getParent();
        if (parent != null) {
            parent.removeView(mParent);
        }
        initView();
        /*------------------------------------------bi-----------------------------------------*/
        EventTracker.trackView("navigation_guihua", "circuitPOI_add");

        return mParent;
    }

    private void initView() {
        mCloseIv = mParent.findViewById(R.id.map_add_close);

        mAddPasTv = mParent.findViewById(R.id.map_add_paspoint);
        mAddEndTv = mParent.findViewById(R.id.map_add_endoint);
        mBottomDividerView = mParent.findViewById(R.id.map_add_bottom_divider_view);
        mBottomActonLayout = mParent.findViewById(R.id.map_add_bottom_action);

        mForbiddenWidget = mParent.findViewById(R.id.map_forbidden_widget);

        mPassWidget = mParent.findViewById(R.id.map_add_pass_widget);
        mCloseIv.setOnClickListener(this);
        mAddPasTv.setOnClickListener(this);
        mAddEndTv.setOnClickListener(this);
        // The callback is read at this moment, so setCallback must run before the view is created
        // or the forbidden widget keeps the earlier value.
        mForbiddenWidget.setCloseListener(callBack);
    }

    public void setDataWithPointTitle(final MBLatLng startLatLng, final MBLatLng endLatLng, final MBRegeocodeAddress address, boolean isDelete, final PassWayPoint passWayPoint) {

        this.isDelete = isDelete;

        this.latLng = endLatLng;
        this.passWayPoint = passWayPoint;

        // The 50 ms post runs the view work on the main thread, after onCreateView has had a
        // chance to assign the fields. The null checks below cover a call made before the views
        // exist.
        MainThreadUtils.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mForbiddenWidget != null) {
                    mForbiddenWidget.setVisibility(View.GONE);
                }

                if (mCloseIv != null) {
                    mCloseIv.setVisibility(View.VISIBLE);
                }

                // revertStatus runs before wrapContent so the buttons are set first. If the
                // activity is gone, revertStatus stops early but the address is still filled in.
                revertStatus();

                wrapContent(passWayPoint, address);

                VehicleInfo vehicleInfo = ((VehicleConfig) null).getVehicleInfo("1");
                MBVehicleInfo mapVehicleInfo = new MBVehicleInfo();
                if (vehicleInfo != null) {
                    mapVehicleInfo.truckType = vehicleInfo.truckType;
                    mapVehicleInfo.carType = vehicleInfo.carType;
                    mapVehicleInfo.load = vehicleInfo.load;
                    mapVehicleInfo.plateNumber = vehicleInfo.plateNumber;
                    mapVehicleInfo.plateNumberType = vehicleInfo.plateNumberType;
                    mapVehicleInfo.totalWeight = vehicleInfo.totalWeight;
                    mapVehicleInfo.vehicleAxis = vehicleInfo.vehicleAxis;
                    mapVehicleInfo.vehicleLength = vehicleInfo.vehicleLength;
                    mapVehicleInfo.vehicleWidth = vehicleInfo.vehicleWidth;
                }
                ((MapFacade) null).getMapUtil2("navigation_guihua").calculateRouteDistance(mapVehicleInfo, startLatLng, endLatLng, new IMapUtil.CalculateDistanceCallback() {

                    @Override
                    public void onCalculationSuccess(float distance, long useTime) {
                        // The result can arrive after the widget has been hidden by onDetach, so
                        // it is only applied while the widget is still shown.
                        if (mPassWidget != null && mPassWidget.getVisibility() == View.VISIBLE) {
                            mPassWidget.updateDistance(distance, useTime);
                        }
                    }

                    @Override
                    public void onCalculationFailure() {

                    }
                });
            }
        }, 50L);

    }

    private void wrapContent(PassWayPoint passWayPoint, MBRegeocodeAddress address) {
        if (mPassWidget != null) {
            mPassWidget.setVisibility(View.VISIBLE);
            mPassWidget.setAddressAndPoint(address, passWayPoint);
        }

        // Assigned even when mPassWidget is null, and in that case onClick passes an empty title.
        mCurrentWidget = mPassWidget;

        /*------------------------------------------bi-----------------------------------------*/
        EventTracker.trackView("navigation_guihua", "circuitPOIdetail");
    }

    private void revertStatus() {
        // Skips all view changes once the host activity is finishing or the fragment is detached.
        if (getActivity() == null || getActivity().isFinishing() || isDetached()) {
            return;
        }

        // An end point gets no action buttons at all. This check runs before isDelete, so an end
        // point never shows the delete button even when isDelete is true.
        if (passWayPoint != null && passWayPoint.isEnd) {
            mBottomActonLayout.setVisibility(View.GONE);

            /*------------------------------------------bi-----------------------------------------*/
            popupCode = 200927;
            DialogTracker.trackDialogPv(200927);

            return;
        }

        if (isDelete) {
            /*------------------------------------------bi-----------------------------------------*/
            popupCode = 200926;
            DialogTracker.trackDialogPv(200926);

            mBottomActonLayout.setVisibility(View.VISIBLE);

            if (mBottomDividerView != null) {
                mBottomDividerView.setVisibility(View.GONE);
            }

            if (mAddEndTv != null) {
                // The end-point case has already returned above, so only a null passWayPoint hides
                // the button here. For example, isDelete true with a null point leaves the whole
                // bottom bar visible but empty.
                mAddEndTv.setVisibility((passWayPoint == null || passWayPoint.isEnd) ? View.GONE : View.VISIBLE);
                mAddEndTv.setText("删除途经点");
            }

            if (mAddPasTv != null) {
                mAddPasTv.setVisibility(View.GONE);
            }
        } else {
            /*------------------------------------------bi-----------------------------------------*/
            popupCode = 200925;
            DialogTracker.trackDialogPv(200925);

            mBottomActonLayout.setVisibility(View.VISIBLE);

            if (mAddEndTv != null) {
                mAddEndTv.setVisibility(View.VISIBLE);
                mAddEndTv.setText("设置为终点");
            }

            if (mAddPasTv != null) {
                mAddPasTv.setVisibility(View.VISIBLE);
            }

            if (mBottomDividerView != null) {
                mBottomDividerView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Without a registered callback every button does nothing, including close.
        if (callBack == null) {
            return;
        }

        if (v == mCloseIv) {
            /*------------------------------------------bi-----------------------------------------*/
            EventTracker.trackClick("navigation_guihua", "close_circuitPOIdetail");
            // popupCode is reset to -1 after reporting, so a second close without a new
            // setDataWithPointTitle does not report the same popup twice.
            if (popupCode != -1) {
                DialogTracker.trackDialogClose(popupCode, 1);
                popupCode = -1;
            }

            callBack.onClose();
        } else if (v == mAddPasTv) {
            /*------------------------------------------bi-----------------------------------------*/
            EventTracker.trackClick("navigation_guihua", "tianjiatujingdian");
            callBack.onAddPassPoint(mCurrentWidget != null ? mCurrentWidget.getTitle() : "", passWayPoint);
        } else if (v == mAddEndTv) {
            // The same button serves both roles, and revertStatus relabels it for whichever one
            // isDelete selects.
            if (isDelete) {
                callBack.onDelete(latLng);
            } else {
                /*------------------------------------------bi-----------------------------------------*/
                EventTracker.trackClick("navigation_guihua", "setting_destination");

                callBack.onSetDestination(mCurrentWidget != null ? mCurrentWidget.getTitle() : "", passWayPoint);
            }

        }
    }

    @Override
    public void onDetach() {
        // The root view outlives the fragment's attachment, so visibility is reset here. Hiding
        // the pass widget also stops late distance results from updating it.
        super.onDetach();

        if (mPassWidget != null) {
            mPassWidget.setVisibility(View.GONE);
        }

        if (mBottomActonLayout != null) {
            mBottomActonLayout.setVisibility(View.VISIBLE);
        }

        if (mForbiddenWidget != null) {
            mForbiddenWidget.setVisibility(View.GONE);
        }
    }

    public void setCallback(PassPointCallback callback) {
        this.callBack = callback;
    }
}
