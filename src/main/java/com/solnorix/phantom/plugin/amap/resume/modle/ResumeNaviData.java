/*
 * Saved navigation record rebuilt by ResumeHelper from JSON; checkDataValid accepts it only with a
 * positive endTime and non-empty target name, latitude and longitude strings.
 */
package com.solnorix.phantom.plugin.amap.resume.modle;

import android.text.TextUtils;

import com.tencent.matrix.trace.core.AppMethodBeat;

import java.io.Serializable;

public class ResumeNaviData implements Serializable {
    public long endTime;
    public String targetName;
    public String latitude;
    public String longitude;

    public boolean checkDataValid() {
        AppMethodBeat.i(518124);
        boolean result = endTime > 0 && !TextUtils.isEmpty(targetName) && !TextUtils.isEmpty(latitude) && !TextUtils.isEmpty(longitude);
        AppMethodBeat.o(518124);
        return result;
    }
}
