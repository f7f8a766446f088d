/* Stand-in for the camera vendor SDK's ability checks: asks the camera in the in-memory MNCloud. */
package com.mn.tools;

import MNSDK.MNCloud;

import com.mn.bean.restfull.DevicesBean;

public class AbilityTools {
    public static boolean isSupportPTZControl(DevicesBean device) {
        MNCloud.Camera c = device == null ? null : MNCloud.camera(device.getSn());
        return c != null && c.ptz;
    }
}
