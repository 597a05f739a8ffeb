/* Stand-in for the WeChat OpenSDK's WXMiniProgramObject: a mini program page to share. */
package com.tencent.mm.opensdk.modelmsg;

public class WXMiniProgramObject implements WXMediaMessage.IMediaObject {
    public String webpageUrl;
    public String userName;
    public String path;
    public int miniprogramType;
    public boolean withShareTicket;
}
