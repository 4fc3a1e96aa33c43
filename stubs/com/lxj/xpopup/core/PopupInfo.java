// Replacement for XPopup (com.lxj.xpopup): the options a Builder gives a popup.
package com.lxj.xpopup.core;

import com.lxj.xpopup.interfaces.XPopupCallback;

public class PopupInfo {
    public Boolean hasShadowBg = true;
    public Boolean dismissOnBackPressed = true;
    public Boolean dismissOnTouchOutside = true;
    public int offsetY;
    public boolean isDestroyOnDismiss;
    public boolean isLightStatusBar;
    public XPopupCallback xPopupCallback;
}
