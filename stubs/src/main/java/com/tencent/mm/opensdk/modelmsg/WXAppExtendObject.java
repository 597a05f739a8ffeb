/* Stand-in for the WeChat OpenSDK's WXAppExtendObject: app data carried in a WeChat message. */
package com.tencent.mm.opensdk.modelmsg;

public class WXAppExtendObject implements WXMediaMessage.IMediaObject {
}
