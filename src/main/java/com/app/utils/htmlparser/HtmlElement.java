package com.app.utils.htmlparser;

/**
 * 解析后的一段 html 内容：type 为 "text"、"img" 等，value 为文字或地址
 */
public class HtmlElement {
    public String type;
    public String value;

    public HtmlElement() {
    }

    public HtmlElement(String type, String value) {
        this.type = type;
        this.value = value;
    }
}
