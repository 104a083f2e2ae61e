/*
 * Collects static constants shared across the app: a WeChat app id, an id string, web page
 * addresses and two integer settings.
 */
package com.pelnerix.android.contant;

public class Contants {

    //微信appid
    public static final String APP_ID = "YOUR_WECHAT_APP_ID";

    public static final String VITUALID = "55225565";
    /**
     * GAME_URL and LUCK_URL end with an open uid= parameter, so a value has to be concatenated
     * after them; the other two addresses take none.
     */
    public static final String GAME_URL = "https://www.shop.example/index.php/home/index/wakuang?uid=";
    public static final String NEW_PLAYER_URL = "https://www.shop.example/index.php/home/Index/element";
    public static final String LUCK_URL = "https://www.shop.example/index.php/home/index/choujiang?uid=";
    public static final String RULES_URL = "https://www.shop.example/index.php/home/Index/rules";

    public static final int IMAGE_SIZE = 110768;
    public static final int SHOW_TIME = 800;
}
