// Stand-in for OPPO/HeyTap Push: the service base for data messages from older OPPO push services.
package com.heytap.msp.push.service;

public class CompatibleDataMessageCallbackService extends DataMessageCallbackService {
}
